/*
 * Holds an immutable ledger name and stream identifier, built only through the nested Builder. The
 * companion invoke and copy both run a configuration block on a Builder and then call build. build
 * passes the Builder to the private constructor, which reads each property once. equals, hashCode
 * and toString all cover both properties, so instances with equal fields compare and hash alike.
 */
package aws.sdk.kotlin.services.qldb.model

public class CancelJournalKinesisStreamRequest private constructor(builder: Builder) {

    public val ledgerName: kotlin.String? = builder.ledgerName

    public val streamId: kotlin.String? = builder.streamId

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CancelJournalKinesisStreamRequest(")
        append("ledgerName=$ledgerName,")
        append("streamId=$streamId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null property counts as 0, so with both properties null the hash is 31*0+0 = 0.
        var result = ledgerName?.hashCode() ?: 0
        result = 31 * result + (streamId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using an is check means an instance of any other
        // class never equals this one.
        if (javaClass != other?.javaClass) return false

        other as CancelJournalKinesisStreamRequest

        if (ledgerName != other.ledgerName) return false
        if (streamId != other.streamId) return false

        return true
    }

    /**
     * Starts from a Builder seeded with this instance's values, so the empty default block yields
     * an equal but separate instance and leaves the original unchanged.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var ledgerName: kotlin.String? = null

        public var streamId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamRequest) : this() {
            this.ledgerName = x.ledgerName
            this.streamId = x.streamId
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.qldb.model.CancelJournalKinesisStreamRequest = CancelJournalKinesisStreamRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
