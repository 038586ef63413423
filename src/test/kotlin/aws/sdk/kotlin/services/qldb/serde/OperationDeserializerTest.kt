/*
 * Feeds canned JSON responses to operation deserializers and to one document deserializer, then
 * checks the model values they produce. The cases cover base64 blobs, nested value holders,
 * epoch-second timestamps with fractions, unknown enum strings, skipped unknown keys, dropped null
 * list elements, and the placeholders that correctErrors supplies for missing required members.
 * The call helper defined here is shared with the error tests.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ErrorCause
import aws.sdk.kotlin.services.qldb.model.ExportStatus
import aws.sdk.kotlin.services.qldb.model.LedgerState
import aws.sdk.kotlin.services.qldb.model.OutputFormat
import aws.sdk.kotlin.services.qldb.model.S3ObjectEncryptionType
import aws.sdk.kotlin.services.qldb.model.StreamStatus
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals

/**
 * Builds a call from a status, headers and a UTF-8 body; an empty body string becomes
 * HttpBody.Empty through fromBytes.
 */
internal fun call(status: Int, body: String, headers: Map<String, String> = emptyMap()) =
    HttpCall(HttpResponse(HttpStatusCode(status), Headers(headers), HttpBody.fromBytes(body.encodeToByteArray())))

class OperationDeserializerTest {
    private val context = ExecutionContext()

    // Always uses a 200 response and passes the same bytes again as the payload that was already
    // read.
    private fun <T> read(deserializer: HttpDeserializer.NonStreaming<T>, body: String): T =
        deserializer.deserialize(context, call(200, body), body.encodeToByteArray())

    @Test
    fun getDigestReadsTheDigestAndItsTipAddress() {
        // Digest is base64 on the wire; the decoded bytes are 1, 2, 3 and 255, and Kotlin's signed
        // Byte shows 255 as -1.
        val response = read(GetDigestOperationDeserializer(), """{"Digest": "AQID/w==", "DigestTipAddress": {"IonText": "{sequenceNo: 9}"}}""")
        assertContentEquals(byteArrayOf(1, 2, 3, -1), response.digest)
        assertEquals("{sequenceNo: 9}", response.digestTipAddress?.ionText)
    }

    @Test
    fun getRevisionReadsProofAndRevision() {
        val response = read(GetRevisionOperationDeserializer(), """{"Revision": {"IonText": "{a: 1}"}, "Proof": {"IonText": "[h]"}}""")
        assertEquals("{a: 1}", response.revision?.ionText)
        assertEquals("[h]", response.proof?.ionText)
    }

    @Test
    fun listLedgersReadsSummariesAndTheNextToken() {
        // Timestamps are epoch seconds and may carry a fraction: 1.5 reads as
        // 1970-01-01T00:00:01.500Z, and 1600000000 as 2020-09-13T12:26:40Z.
        val body = """{"Ledgers": [{"Name": "a", "State": "ACTIVE", "CreationDateTime": 1.5},
            {"Name": "b", "State": "ARCHIVED", "CreationDateTime": 1600000000}], "NextToken": "t"}"""
        val response = read(ListLedgersOperationDeserializer(), body)
        val ledgers = response.ledgers!!
        assertEquals(listOf("a", "b"), ledgers.map { it.name })
        // ARCHIVED matches no LedgerState entry and is kept as SdkUnknown.
        assertEquals(listOf(LedgerState.Active, LedgerState.SdkUnknown("ARCHIVED")), ledgers.map { it.state })
        assertEquals("1970-01-01T00:00:01.500Z", ledgers[0].creationDateTime.toString())
        assertEquals("2020-09-13T12:26:40Z", ledgers[1].creationDateTime.toString())
        assertEquals("t", response.nextToken)
    }

    @Test
    fun listJournalS3ExportsReadsNestedConfigurationsAndSkipsNullsAndUnknownKeys() {
        // The Unknown key holds a nested array and an object, and both must be skipped whole;
        // Extra inside the configuration is skipped too, and the null list element is dropped.
        val body = """{"Unknown": {"Nested": [1, {"x": null}]}, "JournalS3Exports": [
            {"ExportId": "e1", "Status": "COMPLETED", "OutputFormat": "JSON", "ExportCreationTime": 2,
             "S3ExportConfiguration": {"Bucket": "b", "Prefix": "p/", "Extra": true,
               "EncryptionConfiguration": {"ObjectEncryptionType": "SSE_KMS", "KmsKeyArn": "arn:key"}}},
            null,
            {"ExportId": "e2", "LedgerName": null, "S3ExportConfiguration": {"Bucket": "b", "EncryptionConfiguration": {}}}
        ], "NextToken": "n"}"""
        val response = read(ListJournalS3ExportsOperationDeserializer(), body)
        // Destructuring takes the first two exports, and the size check proves that the null
        // element left nothing behind.
        val (first, second) = response.journalS3Exports!!.also { assertEquals(2, it.size) }
        assertEquals("e1", first.exportId)
        assertEquals(ExportStatus.Completed, first.status)
        assertEquals(OutputFormat.Json, first.outputFormat)
        assertEquals("1970-01-01T00:00:02Z", first.exportCreationTime.toString())
        val config = first.s3ExportConfiguration!!
        assertEquals("b" to "p/", config.bucket to config.prefix)
        assertEquals(S3ObjectEncryptionType.SseKms, config.encryptionConfiguration?.objectEncryptionType)
        assertEquals("arn:key", config.encryptionConfiguration?.kmsKeyArn)
        // Required members that the response leaves out are filled by correctErrors.
        assertEquals("", second.s3ExportConfiguration?.prefix)
        // A missing required enum gets SdkUnknown("no value provided"), while the missing Prefix
        // checked just above became an empty string.
        assertEquals(S3ObjectEncryptionType.SdkUnknown("no value provided"), second.s3ExportConfiguration?.encryptionConfiguration?.objectEncryptionType)
        assertEquals("n", response.nextToken)
    }

    @Test
    fun journalKinesisStreamDescriptionDocumentIsRead() {
        val document = """{"StreamId": "s", "Status": "IMPAIRED", "ErrorCause": "IAM_PERMISSION_REVOKED", "InclusiveStartTime": 10,
            "KinesisConfiguration": {"StreamArn": "arn:stream", "AggregationEnabled": false}, "StreamName": "name"}"""
        // The document reader is called directly on a JsonDeserializer over the bytes, with no
        // HTTP call around it.
        val stream = deserializeJournalKinesisStreamDescriptionDocument(JsonDeserializer(document.encodeToByteArray()))
        assertEquals("s", stream.streamId)
        assertEquals(StreamStatus.Impaired, stream.status)
        assertEquals(ErrorCause.IamPermissionRevoked, stream.errorCause)
        assertEquals("1970-01-01T00:00:10Z", stream.inclusiveStartTime.toString())
        assertEquals("arn:stream", stream.kinesisConfiguration?.streamArn)
        // false is read back as false, not treated as an unset flag.
        assertEquals(false, stream.kinesisConfiguration?.aggregationEnabled)
        assertEquals("name", stream.streamName)
    }
}
