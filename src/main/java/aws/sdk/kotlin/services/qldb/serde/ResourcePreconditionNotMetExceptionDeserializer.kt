/*
 * Turns an error body into a ResourcePreconditionNotMetException by filling its Builder from the
 * JSON payload and building it. It reads the same three keys as the not-found reader (Message,
 * ResourceName and ResourceType) in one pass. The two readers differ only in the exception type
 * they produce.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ResourcePreconditionNotMetException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the exception that an error response of code ResourcePreconditionNotMetException describes.
 */
internal class ResourcePreconditionNotMetExceptionDeserializer : HttpDeserializer.NonStreaming<ResourcePreconditionNotMetException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourcePreconditionNotMetException {
        val builder = ResourcePreconditionNotMetException.Builder()
        // A null payload leaves message, resourceName and resourceType null. The HttpCall argument
        // plays no part in the result.
        if (payload != null) deserializeResourcePreconditionNotMetExceptionBody(builder, payload)
        return builder.build()
    }
}

private fun deserializeResourcePreconditionNotMetExceptionBody(builder: ResourcePreconditionNotMetException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors live only for this call. The object descriptor indexes them so
    // findNextFieldIndex can tell which known key it reached.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val RESOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceName"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ResourceType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RESOURCENAME_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // For {"Message": "m", "Extra": 1} the loop sets message to m, skips Extra with
            // skipValue, then stops on null at the closing brace.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RESOURCENAME_DESCRIPTOR.index -> builder.resourceName = deserializeString()
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
