package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ListLedgersResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListLedgersOperationDeserializer : HttpDeserializer.NonStreaming<ListLedgersResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLedgersResponse {
        // Any non-2xx status throws before a builder exists, since the error helper never returns.
        if (!call.response.status.isSuccess()) throwListLedgersError(context, call, payload)

        val builder = ListLedgersResponse.Builder()
        // An absent body leaves ledgers and nextToken unset; correctErrors runs either way.
        if (payload != null) {
            deserializeListLedgersOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
