/*
 * Immutable snapshot of a journal stream: each property is read from the Builder once in the
 * constructor, and all eleven stay null unless set. Only code inside this module can finish a
 * Builder, because build and correctErrors are internal. correctErrors returns the Builder
 * untouched.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class JournalKinesisStreamDescription private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val creationTime: Instant? = builder.creationTime
    /**
     * Why the stream is impaired or failed.
     */
    val errorCause: ErrorCause? = builder.errorCause
    val exclusiveEndTime: Instant? = builder.exclusiveEndTime
    val inclusiveStartTime: Instant? = builder.inclusiveStartTime
    val kinesisConfiguration: KinesisConfiguration? = builder.kinesisConfiguration
    val ledgerName: String? = builder.ledgerName
    val roleArn: String? = builder.roleArn
    /**
     * status may hold StreamStatus.SdkUnknown, so an exhaustive when over it must handle that case
     * beside the five named ones.
     */
    val status: StreamStatus? = builder.status
    val streamId: String? = builder.streamId
    val streamName: String? = builder.streamName

    @SdkDsl
    class Builder {
        var arn: String? = null

        var creationTime: Instant? = null

        var errorCause: ErrorCause? = null

        var exclusiveEndTime: Instant? = null

        var inclusiveStartTime: Instant? = null

        var kinesisConfiguration: KinesisConfiguration? = null

        var ledgerName: String? = null

        var roleArn: String? = null

        var status: StreamStatus? = null

        var streamId: String? = null

        var streamName: String? = null

        internal fun build(): JournalKinesisStreamDescription = JournalKinesisStreamDescription(this)

        /**
         * Returns this same Builder with no field altered, so calling it before build changes
         * nothing.
         */
        internal fun correctErrors(): Builder = apply {}
    }
}
