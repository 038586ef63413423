// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json: only the members this
// project calls, Jackson's streaming parser and generator doing the JSON work.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Base64

data class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.jsonName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

private val factory = JsonFactory()

/**
 * The parser always stands on the next token to be read.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, ElementIterator {
    private val parser = factory.createParser(payload).apply { nextToken() }

    private fun <T> read(vararg expected: JsonToken, value: () -> T): T {
        val token = parser.currentToken()
        // A wrong token throws IllegalStateException through error in this stub, unlike the
        // runtime deserializer, which throws DeserializationException.
        if (token !in expected) error("Expected ${expected.joinToString(" or ")} but found $token")
        return value().also { parser.nextToken() }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        read(JsonToken.START_OBJECT) {}
        return JsonFieldIterator(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        read(JsonToken.START_ARRAY) {}
        return this
    }

    override fun deserializeString(): String = read(JsonToken.VALUE_STRING) { parser.text }

    override fun deserializeBoolean(): Boolean = read(JsonToken.VALUE_TRUE, JsonToken.VALUE_FALSE) { parser.booleanValue }

    override fun deserializeByteArray(): ByteArray = Base64.getDecoder().decode(deserializeString())

    // EPOCH_SECONDS: a number of seconds, its fraction kept to the nanosecond.
    override fun deserializeInstant(format: TimestampFormat): Instant {
        // The format argument is ignored here and only a JSON number is read, unlike the
        // smithy-kotlin runtime, which also parses string timestamps for formats such as ISO_8601.
        val seconds = read(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT) { parser.decimalValue }
        val nanos = seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong()
        return Instant(java.time.Instant.ofEpochSecond(seconds.toLong(), nanos))
    }

    override fun deserializeNull(): Nothing? = read(JsonToken.VALUE_NULL) { null }

    override fun hasNextElement(): Boolean {
        if (parser.currentToken() != JsonToken.END_ARRAY) return true
        parser.nextToken()
        return false
    }

    override fun nextHasValue(): Boolean = parser.currentToken() != JsonToken.VALUE_NULL

    private inner class JsonFieldIterator(private val descriptor: SdkObjectDescriptor) :
        FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {

        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (parser.currentToken() == JsonToken.END_OBJECT) {
                    parser.nextToken()
                    return null
                }
                val name = read(JsonToken.FIELD_NAME) { parser.currentName() }
                // A key whose value is null is passed over: no caller reads a null.
                if (parser.currentToken() == JsonToken.VALUE_NULL) {
                    parser.nextToken()
                    continue
                }
                return descriptor.fields.find { it.jsonName == name }?.index ?: FieldIterator.UNKNOWN_FIELD
            }
        }

        override fun skipValue() {
            parser.skipChildren()
            parser.nextToken()
        }
    }
}

class JsonSerializer : Serializer, StructSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = factory.createGenerator(output)

    override fun serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
        generator.writeStartObject()
        block()
        generator.writeEndObject()
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) = generator.writeStringField(descriptor.jsonName, value)

    override fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeValue: (Serializer, T) -> Unit) {
        generator.writeFieldName(descriptor.jsonName)
        serializeValue(this, value)
    }

    fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
