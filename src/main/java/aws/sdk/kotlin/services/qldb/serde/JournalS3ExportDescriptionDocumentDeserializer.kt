/*
 * Reads one JSON object describing a journal export to S3 and turns it into a
 * JournalS3ExportDescription. The structure matches the other description readers. Named field
 * descriptors are registered in an object descriptor, and a loop matches each incoming member by
 * index and stores its converted value in a builder. The nested S3ExportConfiguration is read by
 * its own deserializer. The builder goes through correctErrors before build.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ExportStatus
import aws.sdk.kotlin.services.qldb.model.JournalS3ExportDescription
import aws.sdk.kotlin.services.qldb.model.OutputFormat
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeJournalS3ExportDescriptionDocument(deserializer: Deserializer): JournalS3ExportDescription {
    // The builder collects whatever subset of the nine known members is present. Absent members
    // keep their builder defaults.
    val builder = JournalS3ExportDescription.Builder()

    val EXCLUSIVEENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ExclusiveEndTime"))
    val EXPORTCREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ExportCreationTime"))
    val EXPORTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ExportId"))
    val INCLUSIVESTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("InclusiveStartTime"))
    val LEDGERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LedgerName"))
    val OUTPUTFORMAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("OutputFormat"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val S3EXPORTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("S3ExportConfiguration"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // Registration here sets the indices that the when branches compare against. Each JSON name
    // such as "ExportId" must match the incoming key for its branch to run.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXCLUSIVEENDTIME_DESCRIPTOR)
        field(EXPORTCREATIONTIME_DESCRIPTOR)
        field(EXPORTID_DESCRIPTOR)
        field(INCLUSIVESTARTTIME_DESCRIPTOR)
        field(LEDGERNAME_DESCRIPTOR)
        field(OUTPUTFORMAT_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(S3EXPORTCONFIGURATION_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are decoded as epoch seconds. For example, an ExclusiveEndTime of
                // 1700000000 means that many seconds after the epoch.
                EXCLUSIVEENDTIME_DESCRIPTOR.index -> builder.exclusiveEndTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EXPORTCREATIONTIME_DESCRIPTOR.index -> builder.exportCreationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EXPORTID_DESCRIPTOR.index -> builder.exportId = deserializeString()
                INCLUSIVESTARTTIME_DESCRIPTOR.index -> builder.inclusiveStartTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LEDGERNAME_DESCRIPTOR.index -> builder.ledgerName = deserializeString()
                // OutputFormat and Status are read as plain strings and then mapped through their
                // enum types' fromValue.
                OUTPUTFORMAT_DESCRIPTOR.index -> builder.outputFormat = OutputFormat.fromValue(deserializeString())
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                // The nested configuration is read by passing the shared deserializer along, so it
                // consumes the whole sub-object before the loop continues.
                S3EXPORTCONFIGURATION_DESCRIPTOR.index -> builder.s3ExportConfiguration = deserializeS3ExportConfigurationDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = ExportStatus.fromValue(deserializeString())
                // End of object. Unrecognised members fall through to the branch that skips their
                // values.
                null -> break@loop
                else -> skipValue()
            }
        }
        // Called once, after the loop ends and while still inside the struct block, so it sees
        // every field collected from the input.
        builder.correctErrors()
    }
    // The builder's current values become the returned description, including properties never set
    // by the input.
    return builder.build()
}
