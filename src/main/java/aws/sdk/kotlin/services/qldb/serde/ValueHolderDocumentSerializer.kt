/*
 * Writes a ValueHolder as a struct whose only member is IonText, mirroring the holder reader. When
 * ionText is null, no member is written at all, rather than an explicit null.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ValueHolder
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun serializeValueHolderDocument(serializer: Serializer, input: ValueHolder) {
    val IONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IonText"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IONTEXT_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.ionText?.let { field(IONTEXT_DESCRIPTOR, it) }
    }
}
