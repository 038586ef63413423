/*
 * Builds the HTTP request for a GetBlock call. It sends a POST to a path holding the ledger name,
 * with a JSON body from serializeGetBlockOperationBody, and sets a JSON content type.
 */
package aws.sdk.kotlin.services.qldb.transform

import aws.sdk.kotlin.services.qldb.model.GetBlockRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetBlockOperationSerializer : HttpSerialize<GetBlockRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetBlockRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            // For a name of "ledger1", the path becomes "/ledgers/ledger1/block"; encodeLabel
            // escapes characters in the name that are not allowed in a path segment.
            val segments = listOf("ledgers", input.name.toString().encodeLabel(), "block")
            path = segments.joinToString("/", prefix = "/")
        }

        val payload = serializeGetBlockOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves any Content-Type already set on the builder unchanged.
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
