/*
 * Closed set of export output formats plus SdkUnknown for any other string. value holds the raw
 * spelling and toString gives the case name.
 */
package aws.sdk.kotlin.services.qldb.model

sealed class OutputFormat {
    abstract val value: String

    object IonBinary : OutputFormat() {
        override val value: String = "ION_BINARY"
        override fun toString(): String = "IonBinary"
    }

    object IonText : OutputFormat() {
        override val value: String = "ION_TEXT"
        override fun toString(): String = "IonText"
    }

    object Json : OutputFormat() {
        override val value: String = "JSON"
        override fun toString(): String = "Json"
    }

    data class SdkUnknown(override val value: String) : OutputFormat() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    companion object {
        /**
         * Exact match only, so "JSON" gives Json but "json" gives SdkUnknown("json").
         */
        fun fromValue(value: String): OutputFormat = when (value) {
            "ION_BINARY" -> IonBinary
            "ION_TEXT" -> IonText
            "JSON" -> Json
            else -> SdkUnknown(value)
        }
    }
}
