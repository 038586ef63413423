// Stand-in for the runtime package aws.smithy.kotlin.runtime.text.encoding: RFC 3986
// percent-encoding of a string's UTF-8 bytes.
package aws.smithy.kotlin.runtime.text.encoding

class PercentEncoding private constructor(private val kept: String) {
    fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val code = byte.toInt() and 0xff
            if (code.toChar() in kept) append(code.toChar()) else append("%%%02X".format(code))
        }
    }

    companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

        /**
         * Keeps what a path may hold unescaped: the unreserved and sub-delims characters, ':', '@'
         * and '/'.
         */
        val Path = PercentEncoding("$UNRESERVED!\$&'()*+,;=:@/")

        /**
         * Keeps only the unreserved characters, so '/' and a space in a label are escaped.
         */
        val SmithyLabel = PercentEncoding(UNRESERVED)
    }
}
