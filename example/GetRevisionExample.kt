/*
 * Runs one GetRevision exchange with no network. A request built with the model DSL goes through
 * the operation serializer and is printed. Then hand-made HTTP responses go through the operation
 * deserializer, with one ExecutionContext serving every call. The 200 body should yield revision
 * and proof Ion text, and the 404 body should end in a thrown ResourceNotFoundException.
 */
package example

import aws.sdk.kotlin.services.qldb.model.GetRevisionRequest
import aws.sdk.kotlin.services.qldb.model.ResourceNotFoundException
import aws.sdk.kotlin.services.qldb.model.ValueHolder
import aws.sdk.kotlin.services.qldb.serde.GetRevisionOperationDeserializer
import aws.sdk.kotlin.services.qldb.serde.GetRevisionOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Serializes a GetRevision request, then reads a GetRevision response and an error response.
 */
fun main() {
    val context = ExecutionContext()
    val request = GetRevisionRequest {
        name = "vehicle-registration"
        blockAddress = ValueHolder { ionText = "{strandId: \"BlWVzxkX\", sequenceNo: 14}" }
        documentId = "3Qv67yjXEwB9SjmvkuG6Cp"
    }
    val http = GetRevisionOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path.encoded}")
    println("headers: ${http.headers}")
    // The cast expects an in-memory HttpBody.Bytes body; any other body kind throws
    // ClassCastException here.
    println("body: ${(http.body as HttpBody.Bytes).bytes.decodeToString()}")

    val deserializer = GetRevisionOperationDeserializer()
    val payload = """{"Revision": {"IonText": "{data: {VIN: \"1N4AL11D75C109151\"}}"}, "Proof": {"IonText": "[{{l9mU}}]"}}"""
    // The text is passed twice: as the body inside the fake HttpCall and as the payload bytes
    // argument.
    val response = deserializer.deserialize(context, call(200, emptyMap(), payload), payload.encodeToByteArray())
    println("revision: ${response.revision?.ionText}")
    println("proof: ${response.proof?.ionText}")

    val error = """{"Message": "Ledger not found", "ResourceName": "vehicle-registration", "ResourceType": "LEDGER"}"""
    try {
        // Only ResourceNotFoundException is caught, so any other exception type ends main, and a
        // normal return prints nothing.
        deserializer.deserialize(context, call(404, mapOf("X-Amzn-ErrorType" to "ResourceNotFoundException"), error), error.encodeToByteArray())
    } catch (ex: ResourceNotFoundException) {
        println("error: ${ex.message} (${ex.resourceType} ${ex.resourceName})")
    }
}

private fun call(status: Int, headers: Map<String, String>, body: String): HttpCall =
    HttpCall(HttpResponse(HttpStatusCode(status), Headers(headers), HttpBody.fromBytes(body.encodeToByteArray())))
