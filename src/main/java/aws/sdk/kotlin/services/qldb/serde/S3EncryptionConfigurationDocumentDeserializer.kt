/*
 * Reads one JSON object into an S3EncryptionConfiguration. Known keys are matched by descriptor
 * index and stored in a builder, and any other key is skipped. correctErrors runs before build, so
 * a required member left unset still yields a value. Reading starts wherever the passed
 * deserializer stands, so a parent struct can call this while it is partway through its own
 * object.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.S3EncryptionConfiguration
import aws.sdk.kotlin.services.qldb.model.S3ObjectEncryptionType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeS3EncryptionConfigurationDocument(deserializer: Deserializer): S3EncryptionConfiguration {
    val builder = S3EncryptionConfiguration.Builder()

    val KMSKEYARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("KmsKeyArn"))
    val OBJECTENCRYPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ObjectEncryptionType"))
    // Building the descriptor numbers the fields in the order they are added, so KmsKeyArn gets
    // index 0 and ObjectEncryptionType gets index 1, and the when below matches on those numbers.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEYARN_DESCRIPTOR)
        field(OBJECTENCRYPTIONTYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key that no descriptor names yields UNKNOWN_FIELD and falls through to skipValue;
            // null marks the end of the object.
            when (findNextFieldIndex()) {
                KMSKEYARN_DESCRIPTOR.index -> builder.kmsKeyArn = deserializeString()
                // The enum arrives as a string, and fromValue maps a wire value such as "SSE_KMS"
                // to SseKms.
                OBJECTENCRYPTIONTYPE_DESCRIPTOR.index -> builder.objectEncryptionType = S3ObjectEncryptionType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
        // ObjectEncryptionType is required: a missing one becomes SdkUnknown rather than failing build.
        builder.correctErrors()
    }
    return builder.build()
}
