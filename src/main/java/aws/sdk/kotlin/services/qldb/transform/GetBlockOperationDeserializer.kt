package aws.sdk.kotlin.services.qldb.transform

import aws.sdk.kotlin.services.qldb.model.GetBlockResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetBlockOperationDeserializer : HttpDeserialize<GetBlockResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetBlockResponse {
        val response = call.response
        // Non-success statuses never reach the builder: throwGetBlockError always throws, so only
        // 2xx bodies are parsed below.
        if (!response.status.isSuccess()) throwGetBlockError(context, call)

        val builder = GetBlockResponse.Builder()
        val payload = response.body.readAll()
        // A null body gives a response with block and proof left unset rather than an error.
        if (payload != null) {
            deserializeGetBlockOperationBody(builder, payload)
        }

        return builder.build()
    }
}
