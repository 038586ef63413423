/*
 * Immutable record of one journal export, copied field by field from its Builder in the
 * constructor. Every field is nullable and defaults to null. Builder.build and correctErrors are
 * internal, and correctErrors returns the Builder as is.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class JournalS3ExportDescription private constructor(builder: Builder) {
    val exclusiveEndTime: Instant? = builder.exclusiveEndTime
    val exportCreationTime: Instant? = builder.exportCreationTime
    val exportId: String? = builder.exportId
    val inclusiveStartTime: Instant? = builder.inclusiveStartTime
    val ledgerName: String? = builder.ledgerName
    val outputFormat: OutputFormat? = builder.outputFormat
    val roleArn: String? = builder.roleArn
    val s3ExportConfiguration: S3ExportConfiguration? = builder.s3ExportConfiguration
    /**
     * ExportStatus spells CANCELLED with two Ls while StreamStatus uses CANCELED, so the two enums
     * cannot be swapped by value.
     */
    val status: ExportStatus? = builder.status

    @SdkDsl
    class Builder {
        var exclusiveEndTime: Instant? = null

        var exportCreationTime: Instant? = null

        var exportId: String? = null

        var inclusiveStartTime: Instant? = null

        var ledgerName: String? = null

        var outputFormat: OutputFormat? = null

        var roleArn: String? = null

        var s3ExportConfiguration: S3ExportConfiguration? = null

        var status: ExportStatus? = null

        internal fun build(): JournalS3ExportDescription = JournalS3ExportDescription(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
