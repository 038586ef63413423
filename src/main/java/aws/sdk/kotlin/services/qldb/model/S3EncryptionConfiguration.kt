package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The encryption settings that are used by a journal export job to write data in an Amazon S3 bucket.
 */
public class S3EncryptionConfiguration private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the KMS key used for server-side encryption.
     */
    public val kmsKeyArn: kotlin.String? = builder.kmsKeyArn
    /**
     * The type of server-side encryption to use for the exported journal blocks in the designated Amazon S3 bucket.
     */
    public val objectEncryptionType: aws.sdk.kotlin.services.qldb.model.S3ObjectEncryptionType = requireNotNull(builder.objectEncryptionType) { "A non-null value must be provided for objectEncryptionType" }

    /**
     * build() throws IllegalArgumentException if the block leaves objectEncryptionType unset.
     * kmsKeyArn may stay null.
     */
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): S3EncryptionConfiguration = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("S3EncryptionConfiguration(")
        append("kmsKeyArn=$kmsKeyArn,")
        append("objectEncryptionType=$objectEncryptionType)")
    }

    override fun hashCode(): kotlin.Int {
        var result = kmsKeyArn?.hashCode() ?: 0
        // Uses the same two fields that equals compares, combined with the multiplier 31. The
        // order matters: swapping the fields changes the hash.
        result = 31 * result + (objectEncryptionType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as S3EncryptionConfiguration

        if (kmsKeyArn != other.kmsKeyArn) return false
        if (objectEncryptionType != other.objectEncryptionType) return false

        return true
    }

    /**
     * The copied objectEncryptionType passes the non-null check unless the block sets it back to
     * null.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): S3EncryptionConfiguration = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var kmsKeyArn: kotlin.String? = null
        public var objectEncryptionType: aws.sdk.kotlin.services.qldb.model.S3ObjectEncryptionType? = null

        @PublishedApi
        internal constructor() {}
        @PublishedApi
        internal constructor(x: S3EncryptionConfiguration) : this() {
            this.kmsKeyArn = x.kmsKeyArn
            this.objectEncryptionType = x.objectEncryptionType
        }

        @PublishedApi
        internal fun build(): S3EncryptionConfiguration = S3EncryptionConfiguration(this)

        // Lets build() succeed when objectEncryptionType is missing by substituting an SdkUnknown
        // value. kmsKeyArn stays null because it is optional.
        internal fun correctErrors(): Builder = apply {
            if (objectEncryptionType == null) objectEncryptionType = aws.sdk.kotlin.services.qldb.model.S3ObjectEncryptionType.SdkUnknown("no value provided")
        }
    }
}
