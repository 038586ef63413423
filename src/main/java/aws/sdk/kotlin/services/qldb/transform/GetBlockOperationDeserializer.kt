/*
 * Turns the HTTP reply to a GetBlock call into a GetBlockResponse or a thrown exception.
 * deserialize checks the status first. A failed status goes to throwGetBlockError, which reads the
 * body once, parses the restJson1 error code and hands a rewrapped call to the matching per-code
 * deserializer. A successful body goes to deserializeGetBlockOperationBody, which fills the
 * builder's block and proof from the JSON object through deserializeValueHolderDocument.
 */
package aws.sdk.kotlin.services.qldb.transform

import aws.sdk.kotlin.services.qldb.model.GetBlockResponse
import aws.sdk.kotlin.services.qldb.model.QldbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetBlockOperationDeserializer : HttpDeserialize<GetBlockResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetBlockResponse {
        val response = call.response
        // throwGetBlockError returns Nothing, so a failed status never reaches the builder below.
        if (!response.status.isSuccess()) throwGetBlockError(context, call)

        val builder = GetBlockResponse.Builder()
        val payload = response.body.readAll()
        // With no body, the response is still built, with block and proof left unset.
        if (payload != null) {
            deserializeGetBlockOperationBody(builder, payload)
        }

        return builder.build()
    }
}

internal suspend fun throwGetBlockError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream is consumed by readAll, so the bytes are reattached to a copied response so
    // that the per-code deserializers can read them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic QldbException carrying the cause is
        // thrown, with null error details in its metadata.
        throw QldbException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    val exception = when (errorDetails.code) {
        "ResourcePreconditionNotMetException" -> ResourcePreconditionNotMetExceptionDeserializer().deserialize(
            context,
            wrappedCall
        )
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> QldbException(errorDetails.message)
    }

    // Both the per-code exceptions and the fallback get the response and parsed error details
    // attached before being thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeGetBlockOperationBody(builder: GetBlockResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val blockDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Block"))
    val proofDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Proof"))
    // Field indexes come from the order of the field calls, so Block and Proof are matched by
    // these descriptors.
    val objDescriptor = SdkObjectDescriptor.build {
        field(blockDescriptor)
        field(proofDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        // Reads keys until findNextFieldIndex returns null at the end of the object; unrecognized
        // keys are skipped, not rejected.
        loop@while (true) {
            when (findNextFieldIndex()) {
                blockDescriptor.index -> builder.block = deserializeValueHolderDocument(deserializer)
                proofDescriptor.index -> builder.proof = deserializeValueHolderDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
