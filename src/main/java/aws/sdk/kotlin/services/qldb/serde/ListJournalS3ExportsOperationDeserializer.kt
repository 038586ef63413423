package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ListJournalS3ExportsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListJournalS3ExportsOperationDeserializer : HttpDeserializer.NonStreaming<ListJournalS3ExportsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListJournalS3ExportsResponse {
        // A non-2xx status always throws here, because the helper returns Nothing; the body
        // parsing below runs only for successful responses.
        if (!call.response.status.isSuccess()) throwListJournalS3ExportsError(context, call, payload)

        val builder = ListJournalS3ExportsResponse.Builder()
        // A null payload leaves every field unset, but correctErrors still runs before build.
        if (payload != null) {
            deserializeListJournalS3ExportsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
