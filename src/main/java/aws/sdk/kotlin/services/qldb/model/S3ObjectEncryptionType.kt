/*
 * Encryption choice for exported objects, as three singletons plus SdkUnknown. value holds the raw
 * spelling and toString gives the case name.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class S3ObjectEncryptionType {
    abstract val value: String

    object SseKms : S3ObjectEncryptionType() {
        override val value: String = "SSE_KMS"
        override fun toString(): String = "SseKms"
    }

    object SseS3 : S3ObjectEncryptionType() {
        override val value: String = "SSE_S3"
        override fun toString(): String = "SseS3"
    }

    object NoEncryption : S3ObjectEncryptionType() {
        override val value: String = "NO_ENCRYPTION"
        override fun toString(): String = "NoEncryption"
    }

    data class SdkUnknown(override val value: String) : S3ObjectEncryptionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * The mapping is case-sensitive: "SSE_S3" gives SseS3, and any other spelling, such as
         * "sse_s3", becomes SdkUnknown carrying that text.
         */
        fun fromValue(value: String): S3ObjectEncryptionType = when (value) {
            "SSE_KMS" -> SseKms
            "SSE_S3" -> SseS3
            "NO_ENCRYPTION" -> NoEncryption
            else -> SdkUnknown(value)
        }
    }
}
