/*
 * Maps a ledger lifecycle string to one of four singletons, or to SdkUnknown, which keeps the raw
 * string as value. LedgerState.Active and StreamStatus.Active share the value ACTIVE, yet they are
 * distinct objects of unrelated sealed classes.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class LedgerState {
    abstract val value: String

    object Creating : LedgerState() {
        override val value: String = "CREATING"
        override fun toString(): String = "Creating"
    }

    object Active : LedgerState() {
        override val value: String = "ACTIVE"
        override fun toString(): String = "Active"
    }

    object Deleting : LedgerState() {
        override val value: String = "DELETING"
        override fun toString(): String = "Deleting"
    }

    object Deleted : LedgerState() {
        override val value: String = "DELETED"
        override fun toString(): String = "Deleted"
    }

    data class SdkUnknown(override val value: String) : LedgerState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * The match is exact and case-sensitive: "DELETED" gives Deleted, while "deleted" gives
         * SdkUnknown("deleted").
         */
        fun fromValue(value: String): LedgerState = when (value) {
            "CREATING" -> Creating
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            "DELETED" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
