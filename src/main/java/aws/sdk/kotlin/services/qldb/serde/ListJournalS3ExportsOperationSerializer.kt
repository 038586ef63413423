/*
 * Builds the GET request that lists journal exports across all ledgers. It uses a fixed path with
 * no labels, so unlike the per-ledger variant it needs no null check. Only the optional paging
 * values vary, and they are added as query parameters when present.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ListJournalS3ExportsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListJournalS3ExportsOperationSerializer : HttpSerializer.NonStreaming<ListJournalS3ExportsRequest> {
    override fun serialize(context: ExecutionContext, input: ListJournalS3ExportsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The path is set already encoded because it is a constant with nothing to escape.
            path.encoded = "/journal-s3-exports"
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // A null maxResults or nextToken adds no parameter. A set maxResults is sent as
                // its decimal string, so 50 becomes max_results=50.
                input.maxResults?.let {
                    add("max_results", it.toString())
                }
                input.nextToken?.let {
                    add("next_token", it)
                }
            }
        }
        return builder
    }
}
