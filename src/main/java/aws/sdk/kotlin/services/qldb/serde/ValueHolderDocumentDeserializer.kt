/*
 * Reads one JSON object into a ValueHolder, keeping IonText and skipping any other key. No
 * correctErrors step runs here, so a missing IonText is simply left unset in the builder.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ValueHolder
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeValueHolderDocument(deserializer: Deserializer): ValueHolder {
    val builder = ValueHolder.Builder()

    val IONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IonText"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IONTEXT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The Ion text is kept as the raw string, for example "{sequenceNo: 9}", and is
                // not parsed here.
                IONTEXT_DESCRIPTOR.index -> builder.ionText = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
