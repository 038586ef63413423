/*
 * Turns error cause strings into singleton objects, and an SdkUnknown case carries any other
 * string unchanged. The value property gives back the original string.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class ErrorCause {
    abstract val value: String

    object IamPermissionRevoked : ErrorCause() {
        override val value: String = "IAM_PERMISSION_REVOKED"
        override fun toString(): String = "IamPermissionRevoked"
    }

    object KinesisStreamNotFound : ErrorCause() {
        override val value: String = "KINESIS_STREAM_NOT_FOUND"
        override fun toString(): String = "KinesisStreamNotFound"
    }

    data class SdkUnknown(override val value: String) : ErrorCause() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact, so any spelling or case difference yields SdkUnknown holding that
         * input.
         */
        fun fromValue(value: String): ErrorCause = when (value) {
            "IAM_PERMISSION_REVOKED" -> IamPermissionRevoked
            "KINESIS_STREAM_NOT_FOUND" -> KinesisStreamNotFound
            else -> SdkUnknown(value)
        }

        fun values(): List<ErrorCause> = values

        /**
         * Lists only the two named causes and never includes SdkUnknown.
         */
        private val values: List<ErrorCause> = listOf(
            IamPermissionRevoked,
            KinesisStreamNotFound
        )
    }
}
