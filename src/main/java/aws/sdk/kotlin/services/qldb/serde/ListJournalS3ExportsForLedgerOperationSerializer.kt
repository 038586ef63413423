/*
 * Builds the GET request that lists journal exports for one ledger. The request's name is placed
 * as the middle path segment between two fixed segments, and the optional paging values become
 * query parameters. The serializer holds no state, so one instance can serve any number of
 * requests.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ListJournalS3ExportsForLedgerRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListJournalS3ExportsForLedgerOperationSerializer : HttpSerializer.NonStreaming<ListJournalS3ExportsForLedgerRequest> {
    override fun serialize(context: ExecutionContext, input: ListJournalS3ExportsForLedgerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null name would leave the path incomplete, so the call fails here with
            // IllegalArgumentException before any segment is added.
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("ledgers"))
                // The name is encoded with the label scheme and the literal segments with the path
                // scheme, so the name is escaped as one label value.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("journal-s3-exports"))
            }
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // Absent paging values are left out of the query entirely rather than sent empty,
                // and maxResults is written in decimal text.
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
