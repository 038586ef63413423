/*
 * Builds the GetDigest request as a bodiless POST to ledgers/{name}/digest; a name of my-ledger
 * gives the path ledgers/my-ledger/digest.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.GetDigestRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetDigestOperationSerializer : HttpSerializer.NonStreaming<GetDigestRequest> {
    override fun serialize(context: ExecutionContext, input: GetDigestRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // A null name fails the require below with IllegalArgumentException before any path
        // segment is added.
        builder.url {
            // url segments
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("ledgers"))
                // Only the name goes through label encoding; the fixed segments use path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("digest"))
            }
        }
        return builder
    }
}
