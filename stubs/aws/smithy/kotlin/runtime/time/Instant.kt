// Stand-in for the runtime package aws.smithy.kotlin.runtime.time: only the members this project
// calls, java.time doing the work.
package aws.smithy.kotlin.runtime.time

/**
 * A point in time; toString gives ISO-8601, e.g. 2020-01-01T00:00:01.500Z.
 */
class Instant(private val value: java.time.Instant) {
    override fun equals(other: Any?): Boolean = other is Instant && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
}

enum class TimestampFormat { EPOCH_SECONDS }
