/*
 * Two fixed permission modes plus SdkUnknown, whose data-class equality compares the carried
 * string. So SdkUnknown("X") equals another SdkUnknown("X") but never AllowAll or Standard.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class PermissionsMode {
    abstract val value: String

    object AllowAll : PermissionsMode() {
        override val value: String = "ALLOW_ALL"
        override fun toString(): String = "AllowAll"
    }

    object Standard : PermissionsMode() {
        override val value: String = "STANDARD"
        override fun toString(): String = "Standard"
    }

    data class SdkUnknown(override val value: String) : PermissionsMode() {
        override fun toString(): String = "SdkUnknown($value)"
    }
}
