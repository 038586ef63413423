/*
 * Runs operation serializers on requests and checks the HTTP method, encoded path, query string,
 * headers and JSON body they build. Path members are percent-encoded into the path, paging members
 * become snake_case query parameters, and unset members are left out.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.GetDigestRequest
import aws.sdk.kotlin.services.qldb.model.GetRevisionRequest
import aws.sdk.kotlin.services.qldb.model.ListJournalS3ExportsForLedgerRequest
import aws.sdk.kotlin.services.qldb.model.ListJournalS3ExportsRequest
import aws.sdk.kotlin.services.qldb.model.ValueHolder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class OperationSerializerTest {
    private val context = ExecutionContext()

    @Test
    fun getDigestPostsToTheLedgerWithoutBody() {
        // The ledger name goes into the path, which leaves nothing for a body, so no Content-Type
        // header is set.
        val request = GetDigestOperationSerializer().serialize(context, GetDigestRequest { name = "ledger" })
        assertEquals(HttpMethod.POST, request.method)
        assertEquals("/ledgers/ledger/digest", request.url.path.encoded)
        assertEquals(HttpBody.Empty, request.body)
        assertNull(request.headers["Content-Type"])
    }

    @Test
    fun getRevisionSendsAJsonBodyWithoutAbsentMembers() {
        val input = GetRevisionRequest {
            name = "ledger"
            blockAddress = ValueHolder { ionText = "{strandId: \"a\", sequenceNo: 1}" }
            documentId = "doc"
        }
        // Name appears only in the path; the body holds the set members as compact JSON, with the
        // quotes inside the Ion text escaped.
        val request = GetRevisionOperationSerializer().serialize(context, input)
        assertEquals("/ledgers/ledger/revision", request.url.path.encoded)
        assertEquals("application/json", request.headers["content-type"])
        assertEquals(
            """{"BlockAddress":{"IonText":"{strandId: \"a\", sequenceNo: 1}"},"DocumentId":"doc"}""",
            (request.body as HttpBody.Bytes).bytes.decodeToString(),
        )
    }

    @Test
    fun listJournalS3ExportsSendsPagingOnlyWhenSet() {
        val serializer = ListJournalS3ExportsOperationSerializer()
        val first = serializer.serialize(context, ListJournalS3ExportsRequest {})
        assertEquals(HttpMethod.GET, first.method)
        assertEquals("/journal-s3-exports", first.url.path.encoded)
        // With no paging members set, the query string is empty.
        assertEquals("", first.url.parameters.encoded)

        val next = serializer.serialize(context, ListJournalS3ExportsRequest { maxResults = 20; nextToken = "a+b/c=" })
        // Reserved characters in the token are escaped: + becomes %2B, / becomes %2F and = becomes
        // %3D.
        assertEquals("max_results=20&next_token=a%2Bb%2Fc%3D", next.url.parameters.encoded)
    }

    @Test
    fun listJournalS3ExportsForLedgerEscapesTheLedgerName() {
        val input = ListJournalS3ExportsForLedgerRequest { name = "my ledger/é"; maxResults = 5 }
        val request = ListJournalS3ExportsForLedgerOperationSerializer().serialize(context, input)
        // The space becomes %20, the slash becomes %2F so the name stays one path segment, and é
        // becomes its two UTF-8 bytes, %C3%A9.
        assertEquals("/ledgers/my%20ledger%2F%C3%A9/journal-s3-exports", request.url.path.encoded)
        assertEquals("max_results=5", request.url.parameters.encoded)
    }
}
