package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetRevisionRequest private constructor(builder: Builder) {
    /**
     * The name of the ledger.
     */
    val name: String? = builder.name
    /**
     * The location of the document revision, in Amazon Ion text.
     */
    val blockAddress: ValueHolder? = builder.blockAddress
    val documentId: String? = builder.documentId
    /**
     * The latest block location covered by the digest to prove against, in Amazon Ion text.
     */
    val digestTipAddress: ValueHolder? = builder.digestTipAddress

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetRevisionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var name: String? = null

        var blockAddress: ValueHolder? = null

        var documentId: String? = null

        var digestTipAddress: ValueHolder? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetRevisionRequest = GetRevisionRequest(this)
    }
}
