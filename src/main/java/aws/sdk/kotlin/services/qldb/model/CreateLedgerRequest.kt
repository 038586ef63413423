/*
 * Collects the settings for a new ledger: a deletion protection flag, a key, a name, a permissions
 * mode and a tag map, all nullable and fixed once built. Callers set them on the nested Builder
 * inside a block passed to the companion invoke or to copy. build then hands the Builder to the
 * private constructor, which reads each property once. equals, hashCode and toString all walk the
 * five properties in declaration order.
 */
package aws.sdk.kotlin.services.qldb.model

public class CreateLedgerRequest private constructor(builder: Builder) {

    public val deletionProtection: kotlin.Boolean? = builder.deletionProtection

    public val kmsKey: kotlin.String? = builder.kmsKey

    public val name: kotlin.String? = builder.name

    public val permissionsMode: aws.sdk.kotlin.services.qldb.model.PermissionsMode? = builder.permissionsMode

    public val tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.qldb.model.CreateLedgerRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateLedgerRequest(")
        append("deletionProtection=$deletionProtection,")
        append("kmsKey=$kmsKey,")
        append("name=$name,")
        append("permissionsMode=$permissionsMode,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Each later step multiplies the running value by 31 before adding the next hash, so order
        // matters; with only name set, having hash h, the result is 31*31*h = 961h.
        var result = deletionProtection?.hashCode() ?: 0
        result = 31 * result + (kmsKey?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (permissionsMode?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CreateLedgerRequest

        if (deletionProtection != other.deletionProtection) return false
        if (kmsKey != other.kmsKey) return false
        if (name != other.name) return false
        if (permissionsMode != other.permissionsMode) return false
        // Maps compare by their entries, so two requests whose tag maps hold the same pairs are
        // equal regardless of insertion order.
        if (tags != other.tags) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.qldb.model.CreateLedgerRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var deletionProtection: kotlin.Boolean? = null

        public var kmsKey: kotlin.String? = null

        public var name: kotlin.String? = null

        public var permissionsMode: aws.sdk.kotlin.services.qldb.model.PermissionsMode? = null

        public var tags: kotlin.collections.Map<kotlin.String, kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.qldb.model.CreateLedgerRequest) : this() {
            this.deletionProtection = x.deletionProtection
            this.kmsKey = x.kmsKey
            this.name = x.name
            this.permissionsMode = x.permissionsMode
            // The source request's tag map reference is assigned directly, so the Builder and the
            // source share the same map object.
            this.tags = x.tags
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.qldb.model.CreateLedgerRequest = CreateLedgerRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
