/*
 * Wraps a single optional stream identifier in an immutable value built through its nested
 * Builder. The companion invoke builds one from scratch, and copy builds one from an existing
 * instance. Equality, hashing and the string form depend only on that identifier.
 */
package aws.sdk.kotlin.services.qldb.model

public class CancelJournalKinesisStreamResponse private constructor(builder: Builder) {

    public val streamId: kotlin.String? = builder.streamId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CancelJournalKinesisStreamResponse(")
        append("streamId=$streamId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null identifier hashes to 0, so two responses without one are equal and hash alike.
        return streamId?.hashCode() ?: 0
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CancelJournalKinesisStreamResponse

        if (streamId != other.streamId) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var streamId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamResponse) : this() {
            // Seeds the Builder from an existing response, so copy keeps the identifier unless the
            // block overwrites it.
            this.streamId = x.streamId
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamResponse = CancelJournalKinesisStreamResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
