/*
 * One ledger's name, state and creation time, filled by deserializeLedgerSummaryDocument through
 * the internal Builder. Any field absent from the JSON stays null.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class LedgerSummary private constructor(builder: Builder) {
    val name: String? = builder.name
    val state: LedgerState? = builder.state
    val creationDateTime: Instant? = builder.creationDateTime

    @SdkDsl
    class Builder {
        var name: String? = null

        var state: LedgerState? = null

        var creationDateTime: Instant? = null

        internal fun build(): LedgerSummary = LedgerSummary(this)
    }
}
