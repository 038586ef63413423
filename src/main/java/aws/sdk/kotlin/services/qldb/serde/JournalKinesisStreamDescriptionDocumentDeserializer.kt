/*
 * Reads one JSON object describing a journal Kinesis stream and turns it into a
 * JournalKinesisStreamDescription. Each JSON member name has a local field descriptor, and these
 * descriptors are registered in one object descriptor. The struct reader then reports which
 * registered field comes next, and the matching branch stores the converted value in a builder.
 * The nested KinesisConfiguration object goes to its own deserializer. After the object ends,
 * correctErrors runs on the builder, and the built result is returned.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.ErrorCause
import aws.sdk.kotlin.services.qldb.model.JournalKinesisStreamDescription
import aws.sdk.kotlin.services.qldb.model.StreamStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeJournalKinesisStreamDescriptionDocument(deserializer: Deserializer): JournalKinesisStreamDescription {
    // Fields are stored as they appear, so their order in the input doesn't matter. A member that
    // appears twice keeps its last value, and a member that never appears leaves its builder
    // property untouched.
    val builder = JournalKinesisStreamDescription.Builder()

    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreationTime"))
    val ERRORCAUSE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ErrorCause"))
    val EXCLUSIVEENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ExclusiveEndTime"))
    val INCLUSIVESTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("InclusiveStartTime"))
    val KINESISCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("KinesisConfiguration"))
    val LEDGERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LedgerName"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RoleArn"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STREAMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreamId"))
    val STREAMNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StreamName"))
    // Only the names registered here can be matched. The branches below compare against each
    // descriptor's index within this object descriptor, so a descriptor left out of this block
    // would never be selected.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(ERRORCAUSE_DESCRIPTOR)
        field(EXCLUSIVEENDTIME_DESCRIPTOR)
        field(INCLUSIVESTARTTIME_DESCRIPTOR)
        field(KINESISCONFIGURATION_DESCRIPTOR)
        field(LEDGERNAME_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STREAMID_DESCRIPTOR)
        field(STREAMNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass handles one member. The loop ends only when findNextFieldIndex returns null,
        // meaning the object has no members left.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // All three timestamps are read as epoch seconds, so a value of 1600000000 counts
                // seconds since the epoch, not milliseconds.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The raw string goes through fromValue, so how an unrecognised cause string is
                // handled depends on ErrorCause.
                ERRORCAUSE_DESCRIPTOR.index -> builder.errorCause = ErrorCause.fromValue(deserializeString())
                EXCLUSIVEENDTIME_DESCRIPTOR.index -> builder.exclusiveEndTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                INCLUSIVESTARTTIME_DESCRIPTOR.index -> builder.inclusiveStartTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The nested object is read from the same deserializer at its current position.
                // Reading resumes after that object before the next member is looked up.
                KINESISCONFIGURATION_DESCRIPTOR.index -> builder.kinesisConfiguration = deserializeKinesisConfigurationDocument(deserializer)
                LEDGERNAME_DESCRIPTOR.index -> builder.ledgerName = deserializeString()
                ROLEARN_DESCRIPTOR.index -> builder.roleArn = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = StreamStatus.fromValue(deserializeString())
                STREAMID_DESCRIPTOR.index -> builder.streamId = deserializeString()
                STREAMNAME_DESCRIPTOR.index -> builder.streamName = deserializeString()
                // A null index ends the object. A member name that isn't registered falls to the
                // else branch, which skips its value, so unexpected keys don't stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
        // This runs inside the struct block, after every member has been consumed and before build
        // is called.
        builder.correctErrors()
    }
    return builder.build()
}
