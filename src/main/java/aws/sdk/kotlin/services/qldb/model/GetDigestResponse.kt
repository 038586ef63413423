/*
 * Result of a digest request, constructed only inside this module through the internal
 * Builder.build. correctErrors hands back the same Builder with nothing changed, so unset fields
 * stay null.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetDigestResponse private constructor(builder: Builder) {
    /**
     * The SHA-256 digest of the ledger's journal at digestTipAddress.
     */
    val digest: ByteArray? = builder.digest
    val digestTipAddress: ValueHolder? = builder.digestTipAddress

    @SdkDsl
    class Builder {
        var digest: ByteArray? = null

        var digestTipAddress: ValueHolder? = null

        internal fun build(): GetDigestResponse = GetDigestResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
