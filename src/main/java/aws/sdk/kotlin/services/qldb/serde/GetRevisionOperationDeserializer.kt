/*
 * Decodes the HTTP reply of the GetRevision call into a GetRevisionResponse, or throws for a
 * non-success status. The deserializer class checks the status first and hands failures to
 * throwGetRevisionError, which never returns. Otherwise deserializeGetRevisionOperationBody reads
 * the Proof and Revision objects into the builder before it is built.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.GetRevisionResponse
import aws.sdk.kotlin.services.qldb.model.QldbException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetRevisionOperationDeserializer : HttpDeserializer.NonStreaming<GetRevisionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRevisionResponse {
        // Because the error function returns Nothing, the builder below is never created for a
        // failed status.
        if (!call.response.status.isSuccess()) throwGetRevisionError(context, call, payload)
        val builder = GetRevisionResponse.Builder()
        if (payload != null) deserializeGetRevisionOperationBody(builder, payload)
        // correctErrors runs after the body has been read and before build, whether or not there
        // was a payload.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Turns a failed reply into an exception: it parses the restJson1 error details, maps the code to
 * a specific exception and throws it with metadata attached.
 */
internal fun throwGetRevisionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The error code and message are read from both the response headers and the payload.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error details cannot be parsed, the thrown QldbException keeps the parse
        // exception as its cause, and its metadata has null details.
        throw QldbException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Three codes get dedicated deserializers, each given the wrapped call. Any other code,
    // including a null one, yields a QldbException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "ResourcePreconditionNotMetException" -> ResourcePreconditionNotMetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> QldbException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeGetRevisionOperationBody(builder: GetRevisionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val proofDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Proof"))
    val revisionDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Revision"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(proofDescriptor)
        field(revisionDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        while (true) {
            // Loops until findNextFieldIndex returns null at the end of the object. Both known
            // fields go through the value-holder document reader, and unknown keys are skipped.
            when (findNextFieldIndex()) {
                proofDescriptor.index -> builder.proof = deserializeValueHolderDocument(deserializer)
                revisionDescriptor.index -> builder.revision = deserializeValueHolderDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
