/*
 * Reads a KinesisConfiguration from a JSON object through a Deserializer the caller supplies, so
 * it can parse a nested value inside a larger document. Fields are matched by AggregationEnabled
 * and StreamArn, and any other key is skipped.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.KinesisConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns a configuration even for an empty object, with both fields null.
 */
fun deserializeKinesisConfigurationDocument(deserializer: Deserializer): KinesisConfiguration {
    val builder = KinesisConfiguration.Builder()

    val AGGREGATIONENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AggregationEnabled"))
    val STREAMARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreamArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGGREGATIONENABLED_DESCRIPTOR)
        field(STREAMARN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A JSON true or false fills the nullable Boolean. A key that never appears leaves
                // it null.
                AGGREGATIONENABLED_DESCRIPTOR.index -> builder.aggregationEnabled = deserializeBoolean()
                STREAMARN_DESCRIPTOR.index -> builder.streamArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
