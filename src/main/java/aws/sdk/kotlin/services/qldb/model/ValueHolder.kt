package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A value in Amazon Ion text, such as a block address or a document revision.
 */
class ValueHolder private constructor(builder: Builder) {
    val ionText: String? = builder.ionText

    companion object {
        operator fun invoke(block: Builder.() -> Unit): ValueHolder = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var ionText: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ValueHolder = ValueHolder(this)
    }
}
