package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class ListJournalS3ExportsRequest private constructor(builder: Builder) {
    /**
     * The most results to return in one page.
     */
    val maxResults: Int? = builder.maxResults
    /**
     * The nextToken of the previous page, to fetch the next one.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ListJournalS3ExportsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var maxResults: Int? = null

        var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListJournalS3ExportsRequest = ListJournalS3ExportsRequest(this)
    }
}
