/*
 * Value type for ledger encryption whose equality, hash and text form cover exactly its three
 * fields. Callers create it through the companion invoke DSL.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * How a ledger's data is encrypted at rest. Immutable, built only through Builder.
 */
class LedgerEncryptionDescription private constructor(builder: Builder) {
    val kmsKeyArn: String? = builder.kmsKeyArn
    val encryptionStatus: EncryptionStatus? = builder.encryptionStatus
    val inaccessibleKmsKeyDateTime: Instant? = builder.inaccessibleKmsKeyDateTime

    companion object {
        operator fun invoke(block: Builder.() -> Unit): LedgerEncryptionDescription = Builder().apply(block).build()
    }

    /**
     * With nothing set this prints
     * LedgerEncryptionDescription(kmsKeyArn=null,encryptionStatus=null,inaccessibleKmsKeyDateTime=null).
     */
    override fun toString(): String = buildString {
        append("LedgerEncryptionDescription(")
        append("kmsKeyArn=$kmsKeyArn,")
        append("encryptionStatus=$encryptionStatus,")
        append("inaccessibleKmsKeyDateTime=$inaccessibleKmsKeyDateTime")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31, a null field counting as 0. With
     * only kmsKeyArn set, to a value hashing to h, the result is h*31*31 = 961h.
     */
    override fun hashCode(): Int {
        var result = kmsKeyArn?.hashCode() ?: 0
        result = 31 * result + (encryptionStatus?.hashCode() ?: 0)
        result = 31 * result + (inaccessibleKmsKeyDateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Requires the exact same runtime class, then compares the same three fields hashCode uses, so
     * equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as LedgerEncryptionDescription

        if (kmsKeyArn != other.kmsKeyArn) return false
        if (encryptionStatus != other.encryptionStatus) return false
        if (inaccessibleKmsKeyDateTime != other.inaccessibleKmsKeyDateTime) return false

        return true
    }

    @SdkDsl
    class Builder {
        var kmsKeyArn: String? = null

        var encryptionStatus: EncryptionStatus? = null

        var inaccessibleKmsKeyDateTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): LedgerEncryptionDescription = LedgerEncryptionDescription(this)
    }
}
