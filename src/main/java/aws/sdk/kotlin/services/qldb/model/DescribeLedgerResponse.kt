/*
 * Holds one ledger's details as seven nullable read-only properties, set only through the nested
 * mutable Builder. The companion invoke runs a block on a fresh Builder and calls build. copy
 * seeds a Builder from an existing response, so properties the block leaves alone keep their
 * values. equals, hashCode and toString all cover the same seven properties.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The private constructor reads each builder property once, so later changes to a builder do not
 * alter responses already built.
 */
class DescribeLedgerResponse private constructor(builder: Builder) {
    val arn: String? = builder.arn
    val creationDateTime: Instant? = builder.creationDateTime
    val deletionProtection: Boolean? = builder.deletionProtection
    val encryptionDescription: LedgerEncryptionDescription? = builder.encryptionDescription
    val name: String? = builder.name
    val permissionsMode: PermissionsMode? = builder.permissionsMode
    val state: LedgerState? = builder.state

    companion object {
        operator fun invoke(block: Builder.() -> Unit): DescribeLedgerResponse = Builder().apply(block).build()
    }
    override fun toString(): String = buildString {
        append("DescribeLedgerResponse(")
        append("arn=$arn,")
        append("creationDateTime=$creationDateTime,")
        append("deletionProtection=$deletionProtection,")
        append("encryptionDescription=$encryptionDescription,")
        append("name=$name,")
        append("permissionsMode=$permissionsMode,")
        append("state=$state")
        append(")")
    }

    override fun hashCode(): Int {
        // Null properties add 0. For example, with only arn set, the result is arn.hashCode()
        // times 31 to the sixth power, wrapping on overflow.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationDateTime?.hashCode() ?: 0)
        result = 31 * result + (deletionProtection?.hashCode() ?: 0)
        result = 31 * result + (encryptionDescription?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (permissionsMode?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rather than using an is-check means a subclass instance never
        // equals this one.
        if (other == null || this::class != other::class) return false

        other as DescribeLedgerResponse

        if (arn != other.arn) return false
        if (creationDateTime != other.creationDateTime) return false
        if (deletionProtection != other.deletionProtection) return false
        if (encryptionDescription != other.encryptionDescription) return false
        if (name != other.name) return false
        if (permissionsMode != other.permissionsMode) return false
        if (state != other.state) return false

        return true
    }

    /**
     * With an empty block the result equals this response but is a separate instance. The
     * PublishedApi markers let this inline body reach the internal constructor and build.
     */
    inline fun copy(block: Builder.() -> Unit = {}): DescribeLedgerResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {

        var arn: String? = null

        var creationDateTime: Instant? = null

        var deletionProtection: Boolean? = null

        var encryptionDescription: LedgerEncryptionDescription? = null

        var name: String? = null

        var permissionsMode: PermissionsMode? = null

        var state: LedgerState? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DescribeLedgerResponse) : this() {
            this.arn = x.arn
            this.creationDateTime = x.creationDateTime
            this.deletionProtection = x.deletionProtection
            this.encryptionDescription = x.encryptionDescription
            this.name = x.name
            this.permissionsMode = x.permissionsMode
            this.state = x.state
        }

        @PublishedApi
        internal fun build(): DescribeLedgerResponse = DescribeLedgerResponse(this)

        // Builds a new LedgerEncryptionDescription from the block and replaces any earlier value
        // rather than merging with it.
        fun encryptionDescription(block: LedgerEncryptionDescription.Builder.() -> Unit) {
            this.encryptionDescription = LedgerEncryptionDescription(block)
        }

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
