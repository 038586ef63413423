/*
 * Models an export status as a closed set of singletons plus SdkUnknown, where value is the raw
 * string and toString gives the Kotlin case name. SdkUnknown is a data class, so two unknowns are
 * equal when their strings match.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class ExportStatus {
    abstract val value: String

    object InProgress : ExportStatus() {
        override val value: String = "IN_PROGRESS"
        override fun toString(): String = "InProgress"
    }

    object Completed : ExportStatus() {
        override val value: String = "COMPLETED"
        override fun toString(): String = "Completed"
    }

    object Cancelled : ExportStatus() {
        override val value: String = "CANCELLED"
        override fun toString(): String = "Cancelled"
    }

    data class SdkUnknown(override val value: String) : ExportStatus() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Matching is exact, so "in_progress" becomes SdkUnknown("in_progress").
         */
        fun fromValue(value: String): ExportStatus = when (value) {
            "IN_PROGRESS" -> InProgress
            "COMPLETED" -> Completed
            "CANCELLED" -> Cancelled
            else -> SdkUnknown(value)
        }
    }
}
