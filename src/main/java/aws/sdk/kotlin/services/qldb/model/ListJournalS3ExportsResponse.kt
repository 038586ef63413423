/*
 * One page of export listings, built only inside this module. correctErrors returns the Builder
 * unchanged.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListJournalS3ExportsResponse private constructor(builder: Builder) {
    /**
     * Null when the field was never set, which differs from an empty list of exports.
     */
    val journalS3Exports: List<JournalS3ExportDescription>? = builder.journalS3Exports
    /**
     * Set when more pages remain: pass it as the next request's nextToken.
     */
    val nextToken: String? = builder.nextToken

    @SdkDsl
    class Builder {
        var journalS3Exports: List<JournalS3ExportDescription>? = null

        var nextToken: String? = null

        internal fun build(): ListJournalS3ExportsResponse = ListJournalS3ExportsResponse(this)

        internal fun correctErrors(): Builder = apply {}
    }
}
