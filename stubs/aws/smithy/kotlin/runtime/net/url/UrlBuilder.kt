// Stand-in for the runtime package aws.smithy.kotlin.runtime.net.url: only the members this project
// calls.
package aws.smithy.kotlin.runtime.net.url

import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UrlBuilder {
    val path: PathBuilder = PathBuilder()
    val parameters: QueryParametersBuilder = QueryParametersBuilder()
}

class PathBuilder {
    var encoded: String = ""

    /**
     * Sets the path to the already encoded segments that block adds, each behind a slash.
     */
    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded = mutableListOf<String>().apply(block).joinToString("/", prefix = "/")
    }
}

class QueryParametersBuilder {
    private val pairs = mutableListOf<Pair<String, String>>()

    /**
     * The query string, without its leading "?".
     */
    val encoded: String
        get() = pairs.joinToString("&") { (key, value) -> "$key=$value" }

    inner class DecodedParameters(private val encoding: PercentEncoding) {
        fun add(key: String, value: String) {
            pairs.add(encoding.encode(key) to encoding.encode(value))
        }
    }

    fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }
}
