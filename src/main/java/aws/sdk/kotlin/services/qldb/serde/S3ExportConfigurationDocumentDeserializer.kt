/*
 * Reads one JSON object into an S3ExportConfiguration, using the same descriptor-and-loop pattern
 * as the encryption reader, which it calls for the nested EncryptionConfiguration. Unknown keys,
 * such as an extra flag, are skipped. correctErrors runs before build, so a response that lacks
 * Bucket or Prefix still gives a value; a caller's own builder would instead throw at build.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.S3ExportConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeS3ExportConfigurationDocument(deserializer: Deserializer): S3ExportConfiguration {
    val builder = S3ExportConfiguration.Builder()

    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Bucket"))
    val ENCRYPTIONCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("EncryptionConfiguration"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Prefix"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(ENCRYPTIONCONFIGURATION_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                BUCKET_DESCRIPTOR.index -> builder.bucket = deserializeString()
                // The nested reader gets the same deserializer, not this iterator, and opens its
                // own struct at the current position. When it returns, this loop carries on with
                // the parent's next key.
                ENCRYPTIONCONFIGURATION_DESCRIPTOR.index -> builder.encryptionConfiguration = deserializeS3EncryptionConfigurationDocument(deserializer)
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
        // Bucket and Prefix are required: a missing one gets a placeholder rather than failing build.
        builder.correctErrors()
    }
    return builder.build()
}
