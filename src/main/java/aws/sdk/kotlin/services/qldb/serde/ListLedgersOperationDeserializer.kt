/*
 * Converts the reply of the ledger listing call into a ListLedgersResponse, or throws a
 * QldbException when the status is not a success. On success the JSON body is walked once: the
 * Ledgers array fills the builder's ledgers list and NextToken fills nextToken. Any other key is
 * skipped. On failure, throwListLedgersError parses the error code and message and attaches
 * response metadata before throwing.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.LedgerSummary
import aws.sdk.kotlin.services.qldb.model.ListLedgersResponse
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

class ListLedgersOperationDeserializer : HttpDeserializer.NonStreaming<ListLedgersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLedgersResponse {
        // The error path always throws, so a failed reply never reaches the builder.
        if (!call.response.status.isSuccess()) throwListLedgersError(context, call, payload)

        val builder = ListLedgersResponse.Builder()
        if (payload != null) {
            deserializeListLedgersOperationBody(builder, payload)
        }
        // This runs on the builder even when the body was absent or lacked some fields, and it
        // happens before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwListLedgersError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The body bytes were already consumed, so a response copy carrying them is what the metadata
    // setter receives.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // An unparseable error body is turned into a QldbException with the original exception as
        // its cause, and the metadata is set with null details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = QldbException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // There is no branch for a specific code, so the service error code only reaches the caller
    // through the metadata set below.
    val exception = when (errorDetails.code) {
        else -> QldbException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListLedgersOperationBody(builder: ListLedgersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Only these two JSON keys are recognised. The list descriptor lets the list reader below step
    // through the array elements.
    val LEDGERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Ledgers"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LEDGERS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If Ledgers appears more than once, the last array read replaces the earlier
                // list.
                LEDGERS_DESCRIPTOR.index -> builder.ledgers =
                    deserializer.deserializeList(LEDGERS_DESCRIPTOR) {
                        val ledgers = mutableListOf<LedgerSummary>()
                        while (hasNextElement()) {
                            // A JSON null element is read and discarded instead of being added, so
                            // the list holds only real summaries.
                            if (nextHasValue()) {
                                ledgers.add(deserializeLedgerSummaryDocument(deserializer))
                            } else {
                                deserializeNull()
                            }
                        }
                        ledgers
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // A null index marks the end of the object and ends the loop. Keys matching
                // neither descriptor have their values skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
