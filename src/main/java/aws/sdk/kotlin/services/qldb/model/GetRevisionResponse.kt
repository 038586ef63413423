package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetRevisionResponse private constructor(builder: Builder) {
    /**
     * The hashes that prove the revision against the digest, in Amazon Ion text.
     */
    val proof: ValueHolder? = builder.proof
    val revision: ValueHolder? = builder.revision

    @SdkDsl
    class Builder {
        var proof: ValueHolder? = null

        var revision: ValueHolder? = null

        internal fun build(): GetRevisionResponse = GetRevisionResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
