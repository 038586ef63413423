// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde: only the members this project
// calls. The format lives in serde.json.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

enum class SerialKind { Blob, Boolean, Enum, List, String, Struct, Timestamp }

/**
 * Something a format knows a field by, such as its JSON name.
 */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /**
     * The field's place in its SdkObjectDescriptor, set when that descriptor is built.
     */
    var index: Int = 0
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeBoolean(): Boolean
    fun deserializeByteArray(): ByteArray
    fun deserializeInstant(format: TimestampFormat): Instant
    fun deserializeNull(): Nothing?
}

interface FieldIterator : PrimitiveDeserializer {
    /**
     * The index of the next field's descriptor, UNKNOWN_FIELD for a key that no descriptor names,
     * or null at the end of the object.
     */
    fun findNextFieldIndex(): Int?
    fun skipValue()

    companion object {
        const val UNKNOWN_FIELD = -1
    }
}

interface ElementIterator : PrimitiveDeserializer {
    /**
     * False at the end of the list, which it then leaves.
     */
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

/**
 * Reads from one stream: a nested value is read with the same deserializer, from where its
 * caller stands.
 */
interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String)
    fun <T> field(descriptor: SdkFieldDescriptor, value: T, serializeValue: (Serializer, T) -> Unit)
}

interface Serializer {
    fun serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit)
}
