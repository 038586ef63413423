package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The Amazon Simple Storage Service (Amazon S3) bucket location in which a journal export job writes the journal contents.
 */
public class S3ExportConfiguration private constructor(builder: Builder) {
    /**
     * The name of the S3 bucket to export journal contents to.
     */
    public val bucket: kotlin.String = requireNotNull(builder.bucket) { "A non-null value must be provided for bucket" }
    /**
     * The encryption settings that are used by a journal export job to write data in an Amazon S3 bucket.
     */
    public val encryptionConfiguration: aws.sdk.kotlin.services.qldb.model.S3EncryptionConfiguration? = builder.encryptionConfiguration
    /**
     * The prefix of the S3 bucket to export journal contents to.
     */
    public val prefix: kotlin.String = requireNotNull(builder.prefix) { "A non-null value must be provided for prefix" }

    /**
     * build() throws IllegalArgumentException unless both bucket and prefix are set.
     * encryptionConfiguration may be omitted.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): S3ExportConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("S3ExportConfiguration(")
        append("bucket=$bucket,")
        append("encryptionConfiguration=$encryptionConfiguration,")
        append("prefix=$prefix)")
    }

    override fun hashCode(): kotlin.Int {
        // Hashes bucket, encryptionConfiguration and prefix in that order, matching the fields
        // equals compares. The nested configuration contributes its own field-based hash.
        var result = bucket?.hashCode() ?: 0
        result = 31 * result + (encryptionConfiguration?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3ExportConfiguration

        if (bucket != other.bucket) return false
        // The nested configurations are compared with S3EncryptionConfiguration.equals, field by
        // field, not by reference.
        if (encryptionConfiguration != other.encryptionConfiguration) return false
        if (prefix != other.prefix) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): S3ExportConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var bucket: kotlin.String? = null
        public var encryptionConfiguration: aws.sdk.kotlin.services.qldb.model.S3EncryptionConfiguration? = null
        public var prefix: kotlin.String? = null

        @PublishedApi
        internal constructor() {}
        @PublishedApi
        internal constructor(x: S3ExportConfiguration) : this() {
            this.bucket = x.bucket
            // Holds the same nested instance rather than a copy. Its fields are read-only vals, so
            // sharing it cannot change the source.
            this.encryptionConfiguration = x.encryptionConfiguration
            this.prefix = x.prefix
        }

        @PublishedApi
        internal fun build(): S3ExportConfiguration = S3ExportConfiguration(this)

        // Builds a fresh nested configuration from the block and replaces any earlier value
        // instead of merging with it. The nested build() throws if the block omits
        // objectEncryptionType.
        public inline fun encryptionConfiguration(block: aws.sdk.kotlin.services.qldb.model.S3EncryptionConfiguration.Builder.() -> kotlin.Unit) {
            this.encryptionConfiguration = aws.sdk.kotlin.services.qldb.model.S3EncryptionConfiguration { block() }
        }

        // Fills missing bucket and prefix with placeholders so build() does not throw.
        // encryptionConfiguration stays null when unset.
        internal fun correctErrors(): Builder = apply {
            if (bucket == null) bucket = ""
            if (prefix == null) prefix = ""
        }
    }
}
