/*
 * Maps the service's encryption status strings to singleton objects, while SdkUnknown keeps any
 * unrecognised string intact. Each case's value property returns the string it was parsed from.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class EncryptionStatus {
    abstract val value: String

    object Enabled : EncryptionStatus() {
        override val value: String = "ENABLED"
        override fun toString(): String = "Enabled"
    }

    object KmsKeyInaccessible : EncryptionStatus() {
        override val value: String = "KMS_KEY_INACCESSIBLE"
        override fun toString(): String = "KmsKeyInaccessible"
    }

    object Updating : EncryptionStatus() {
        override val value: String = "UPDATING"
        override fun toString(): String = "Updating"
    }

    data class SdkUnknown(override val value: String) : EncryptionStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "enabled" becomes SdkUnknown("enabled") rather
         * than Enabled.
         */
        fun fromValue(value: String): EncryptionStatus = when (value) {
            "ENABLED" -> Enabled
            "KMS_KEY_INACCESSIBLE" -> KmsKeyInaccessible
            "UPDATING" -> Updating
            else -> SdkUnknown(value)
        }

        fun values(): List<EncryptionStatus> = values

        /**
         * Lists only the three known objects and never includes SdkUnknown.
         */
        private val values: List<EncryptionStatus> = listOf(
            Enabled,
            KmsKeyInaccessible,
            Updating
        )
    }
}
