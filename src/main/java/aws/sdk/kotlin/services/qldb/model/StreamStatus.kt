/*
 * Stream lifecycle as five singletons plus SdkUnknown, each exposing its raw value. toString gives
 * the case name, not the value. SdkUnknown is a data class, so it compares by its string.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class StreamStatus {
    abstract val value: String

    object Active : StreamStatus() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    object Completed : StreamStatus() {
        override val value: String = "COMPLETED"
        override fun toString(): String = "Completed"
    }

    object Canceled : StreamStatus() {
        override val value: String = "CANCELED"
        override fun toString(): String = "Canceled"
    }

    object Failed : StreamStatus() {
        override val value: String = "FAILED"
        override fun toString(): String = "Failed"
    }

    object Impaired : StreamStatus() {
        override val value: String = "IMPAIRED"
        override fun toString(): String = "Impaired"
    }

    data class SdkUnknown(override val value: String) : StreamStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Exact match against the five listed strings: "CANCELED" gives Canceled, but the double-L
         * "CANCELLED" used by ExportStatus gives SdkUnknown("CANCELLED") here.
         */
        fun fromValue(value: String): StreamStatus = when (value) {
            "ACTIVE" -> Active
            "COMPLETED" -> Completed
            "CANCELED" -> Canceled
            "FAILED" -> Failed
            "IMPAIRED" -> Impaired
            else -> SdkUnknown(value)
        }
    }
}
