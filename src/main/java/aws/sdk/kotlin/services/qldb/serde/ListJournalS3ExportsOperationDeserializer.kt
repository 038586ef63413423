/*
 * Turns the HTTP reply of the journal-export listing call into a response object, or into a thrown
 * QldbException. deserialize checks the status first and hands any non-success reply to
 * throwListJournalS3ExportsError, which never returns. Successful bodies go through
 * deserializeListJournalS3ExportsOperationBody, which fills a response builder field by field. The
 * builder is then built.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.JournalS3ExportDescription
import aws.sdk.kotlin.services.qldb.model.ListJournalS3ExportsResponse
import aws.sdk.kotlin.services.qldb.model.QldbException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListJournalS3ExportsOperationDeserializer : HttpDeserializer.NonStreaming<ListJournalS3ExportsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListJournalS3ExportsResponse {
        // throwListJournalS3ExportsError returns Nothing, so code below this line only runs for a
        // success status.
        if (!call.response.status.isSuccess()) throwListJournalS3ExportsError(context, call, payload)

        val builder = ListJournalS3ExportsResponse.Builder()
        // With no payload the builder is built without any parsed fields.
        if (payload != null) {
            deserializeListJournalS3ExportsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListJournalS3ExportsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read into bytes, so it is attached to a copy of the response
    // for the error metadata to use.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // If the error body or headers cannot be parsed, the parse failure is kept as the cause
        // and metadata is set without error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = QldbException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // This `when` has only an else branch, so every error code, known or not, becomes a plain
    // QldbException with the parsed message.
    val exception = when (errorDetails.code) {
        else -> QldbException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListJournalS3ExportsOperationBody(builder: ListJournalS3ExportsResponse.Builder, payload: ByteArray) {
    // Descriptors are rebuilt on every call, and their indexes come from the order in which they
    // are registered in the object descriptor below.
    val deserializer = JsonDeserializer(payload)
    val JOURNALS3EXPORTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("JournalS3Exports"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOURNALS3EXPORTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields are matched in whatever order they appear. findNextFieldIndex returns null at the
        // end of the object, and unknown fields are skipped, so extra keys in the reply do no
        // harm.
        loop@while (true) {
            when (findNextFieldIndex()) {
                JOURNALS3EXPORTS_DESCRIPTOR.index -> builder.journalS3Exports =
                    deserializer.deserializeList(JOURNALS3EXPORTS_DESCRIPTOR) {
                        val exports = mutableListOf<JournalS3ExportDescription>()
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped. For example, an array
                            // of export, null, export yields a list of two.
                            if (nextHasValue()) {
                                exports.add(deserializeJournalS3ExportDescriptionDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        exports
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
