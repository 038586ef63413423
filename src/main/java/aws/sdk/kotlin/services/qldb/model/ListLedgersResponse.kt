package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListLedgersResponse private constructor(builder: Builder) {
    val ledgers: List<LedgerSummary>? = builder.ledgers
    /**
     * Set when more pages remain: pass it as the next request's nextToken.
     */
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var ledgers: List<LedgerSummary>? = null

        var nextToken: String? = null

        internal fun build(): ListLedgersResponse = ListLedgersResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
