/*
 * Paged input naming one ledger, built through the companion invoke DSL. invoke applies the block
 * to a fresh Builder and copies name, maxResults and nextToken once.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListJournalS3ExportsForLedgerRequest private constructor(builder: Builder) {
    /**
     * The name of the ledger.
     */
    val name: String? = builder.name
    /**
     * maxResults is not checked here, so null, zero or negative values pass through as given.
     */
    val maxResults: Int? = builder.maxResults
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListJournalS3ExportsForLedgerRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var name: String? = null

        var maxResults: Int? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListJournalS3ExportsForLedgerRequest = ListJournalS3ExportsForLedgerRequest(this)
    }
}
