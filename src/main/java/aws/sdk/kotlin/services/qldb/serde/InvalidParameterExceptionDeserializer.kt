/*
 * Turns an error body into an InvalidParameterException. deserialize makes an empty Builder,
 * parses the JSON payload into it when one is present, and builds the exception. The parse walks
 * the object's fields once, matching Message and ParameterName and skipping everything else.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.InvalidParameterException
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
 * Reads the exception that an error response of code InvalidParameterException describes.
 */
internal class InvalidParameterExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidParameterException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InvalidParameterException {
        val builder = InvalidParameterException.Builder()
        // A null payload skips parsing, so the exception comes back with a null message and
        // parameterName. The HttpCall is never read.
        if (payload != null) deserializeInvalidParameterExceptionBody(builder, payload)
        return builder.build()
    }
}

private fun deserializeInvalidParameterExceptionBody(builder: InvalidParameterException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. OBJ_DESCRIPTOR registers them so
    // findNextFieldIndex can report which one a JSON key matched.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val PARAMETERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParameterName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(PARAMETERNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Null marks the end of the object. An unlisted key is skipped, and a repeated key
            // overwrites the earlier value.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                PARAMETERNAME_DESCRIPTOR.index -> builder.parameterName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
