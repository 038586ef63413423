/*
 * Input for a digest request with one nullable ledger name. Callers build it through the companion
 * invoke, which runs the DSL block on a new Builder and reads name once at construction.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetDigestRequest private constructor(builder: Builder) {
    /**
     * The name of the ledger.
     */
    val name: String? = builder.name

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetDigestRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var name: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetDigestRequest = GetDigestRequest(this)
    }
}
