/*
 * Decodes the HTTP reply of the GetDigest call. A success status fills a GetDigestResponse builder
 * from the JSON body, and any other status becomes a thrown exception. The class hands failures to
 * throwGetDigestError and body parsing to deserializeGetDigestOperationBody. The status check has
 * to run first: the error function returns Nothing, so nothing after it runs for a failed call.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.GetDigestResponse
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

/**
 * Turns a GetDigest HTTP call into a GetDigestResponse, or throws the matching service exception.
 */
class GetDigestOperationDeserializer : HttpDeserializer.NonStreaming<GetDigestResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetDigestResponse {
        if (!call.response.status.isSuccess()) throwGetDigestError(context, call, payload)
        val builder = GetDigestResponse.Builder()
        // A null payload leaves every builder field unset, but correctErrors and build still run
        // on the empty builder.
        if (payload != null) deserializeGetDigestOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Reads the error code from the headers and the raw payload, picks a matching exception, attaches
 * protocol error metadata and throws it; it never returns normally.
 */
internal fun throwGetDigestError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call holds the wrapped response, and this copy is what each per-code exception
    // deserializer receives.
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparsable error body still produces a QldbException, with the parse failure as its
        // cause and metadata carrying no error details.
        throw QldbException("Failed to parse response as 'restJson1' error", ex)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // For example, code ResourceNotFoundException goes to its own deserializer. An unknown or null
    // code falls to a plain QldbException built from the parsed message.
    val ex = when (errorDetails.code) {
        "ResourcePreconditionNotMetException" -> ResourcePreconditionNotMetExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidParameterException" -> InvalidParameterExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> QldbException(errorDetails.message)
    }

    // Metadata is attached to every branch's exception, including the generic fallback.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

private fun deserializeGetDigestOperationBody(builder: GetDigestResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val digestDescriptor = SdkFieldDescriptor(SerialKind.Blob, JsonSerialName("Digest"))
    val digestTipAddressDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DigestTipAddress"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(digestDescriptor)
        field(digestTipAddressDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        while (true) {
            // Fields are matched by descriptor index. A null index means the object has ended, and
            // any key not described above is skipped so that it cannot break parsing.
            when (findNextFieldIndex()) {
                digestDescriptor.index -> builder.digest = deserializeByteArray()
                digestTipAddressDescriptor.index -> builder.digestTipAddress = deserializeValueHolderDocument(deserializer)
                null -> break
                else -> skipValue()
            }
        }
    }
}
