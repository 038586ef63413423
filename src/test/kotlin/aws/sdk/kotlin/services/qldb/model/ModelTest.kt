/*
 * Checks the generated model types: DSL builders and copy blocks, equality by member values,
 * hashCode and toString, required-member checks at build time, and how fromValue treats wire
 * strings. Each test builds values in place and compares them, with no serialization involved.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class ModelTest {
    @Test
    fun requestsAreBuiltWithTheDslAndChangedWithCopy() {
        val request = CreateLedgerRequest {
            name = "ledger"
            permissionsMode = PermissionsMode.Standard
            tags = mapOf("team" to "ledger")
        }
        // copy starts from the request's values and changes only name; the original keeps
        // "ledger", as a later assert checks.
        val renamed = request.copy { name = "other" }
        assertEquals("other", renamed.name)
        assertEquals(PermissionsMode.Standard, renamed.permissionsMode)
        assertEquals(mapOf("team" to "ledger"), renamed.tags)
        assertEquals("ledger", request.name)
        // Copying back to the old name gives a value equal to the original, so equality compares
        // member values.
        assertEquals(request, renamed.copy { name = "ledger" })
        assertEquals(request.hashCode(), renamed.copy { name = "ledger" }.hashCode())

        val cancel = CancelJournalKinesisStreamRequest { ledgerName = "ledger"; streamId = "s1" }
        // toString lists members as name=value, joined by commas with no spaces, and shows the
        // copied streamId s2.
        assertEquals("CancelJournalKinesisStreamRequest(ledgerName=ledger,streamId=s2)", cancel.copy { streamId = "s2" }.toString())
        val response = CancelJournalKinesisStreamResponse { streamId = "s1" }
        assertEquals(response, response.copy())
        // Setting a member to null inside copy counts as a difference.
        assertNotEquals(response, response.copy { streamId = null })
    }

    @Test
    fun describeLedgerResponseComparesAndShowsItsEncryptionDescription() {
        // Builds a fresh response on each call, so the asserts compare separate instances that
        // differ only in status.
        fun describe(status: EncryptionStatus) = DescribeLedgerResponse {
            name = "ledger"
            state = LedgerState.Active
            encryptionDescription {
                kmsKeyArn = "arn:key"
                encryptionStatus = status
                // Epoch second 1 prints as 1970-01-01T00:00:01Z in toString.
                inaccessibleKmsKeyDateTime = Instant(java.time.Instant.ofEpochSecond(1))
            }
        }
        assertEquals(describe(EncryptionStatus.Enabled), describe(EncryptionStatus.Enabled))
        assertEquals(describe(EncryptionStatus.Enabled).hashCode(), describe(EncryptionStatus.Enabled).hashCode())
        assertNotEquals(describe(EncryptionStatus.Enabled), describe(EncryptionStatus.Updating))
        assertTrue(
            "encryptionDescription=LedgerEncryptionDescription(kmsKeyArn=arn:key,encryptionStatus=Enabled," +
                "inaccessibleKmsKeyDateTime=1970-01-01T00:00:01Z)" in describe(EncryptionStatus.Enabled).toString(),
        )
    }

    @Test
    fun s3ConfigurationsRequireTheirFields() {
        val config = S3ExportConfiguration {
            bucket = "bucket"
            prefix = "exports/"
            encryptionConfiguration { objectEncryptionType = S3ObjectEncryptionType.SseKms; kmsKeyArn = "arn:key" }
        }
        assertEquals(S3ObjectEncryptionType.SseKms, config.encryptionConfiguration?.objectEncryptionType)
        assertEquals("arn:key", config.encryptionConfiguration?.kmsKeyArn)
        // copy runs the same required-member check as building, so clearing prefix throws.
        assertFailsWith<IllegalArgumentException> { config.copy { prefix = null } }
        // Here both prefix and the nested objectEncryptionType are unset, and building throws.
        assertFailsWith<IllegalArgumentException> { S3ExportConfiguration { bucket = "bucket"; encryptionConfiguration { kmsKeyArn = "arn:key" } } }
    }

    @Test
    fun fromValueKeepsUnknownWireValues() {
        assertEquals(EncryptionStatus.KmsKeyInaccessible, EncryptionStatus.fromValue("KMS_KEY_INACCESSIBLE"))
        // Lower-case "enabled" matches no entry and is kept inside SdkUnknown.
        assertEquals(EncryptionStatus.SdkUnknown("enabled"), EncryptionStatus.fromValue("enabled"))
        assertEquals(ErrorCause.KinesisStreamNotFound, ErrorCause.fromValue("KINESIS_STREAM_NOT_FOUND"))
        // An unknown value's toString shows the raw wire string.
        assertEquals("SdkUnknown(NEW_CAUSE)", ErrorCause.fromValue("NEW_CAUSE").toString())
    }
}
