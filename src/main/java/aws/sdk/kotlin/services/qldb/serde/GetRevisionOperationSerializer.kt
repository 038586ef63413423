/*
 * Builds the GetRevision request: a POST to ledgers/{name}/revision whose JSON body comes from
 * serializeGetRevisionOperationBody. The URI label is checked and encoded first. Then the body
 * bytes are attached, and a JSON Content-Type is added when the body is not empty.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.GetRevisionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetRevisionOperationSerializer : HttpSerializer.NonStreaming<GetRevisionRequest> {
    override fun serialize(context: ExecutionContext, input: GetRevisionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // The require inside throws IllegalArgumentException for a null name, so for such input no
        // body is ever serialized.
        builder.url {
            // url segments
            require(input.name != null) { "name is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("ledgers"))
                // The name is label-encoded between the two fixed segments; for example, ledger1
                // gives ledgers/ledger1/revision.
                add(PercentEncoding.SmithyLabel.encode(input.name))
                add(PercentEncoding.Path.encode("revision"))
            }
        }
        val payload = serializeGetRevisionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The header is skipped for an empty body, and setMissing keeps any Content-Type that is
        // already present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * The JSON body: BlockAddress, DigestTipAddress and DocumentId, each left out when null.
 */
internal fun serializeGetRevisionOperationBody(context: ExecutionContext, input: GetRevisionRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on each call, and their JSON names are the keys written into the
    // body.
    val BLOCKADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("BlockAddress"))
    val DIGESTTIPADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DigestTipAddress"))
    val DOCUMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DocumentId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BLOCKADDRESS_DESCRIPTOR)
        field(DIGESTTIPADDRESS_DESCRIPTOR)
        field(DOCUMENTID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // BlockAddress and DigestTipAddress are written through serializeValueHolderDocument,
        // while DocumentId is written as a plain string field.
        input.blockAddress?.let { field(BLOCKADDRESS_DESCRIPTOR, it, ::serializeValueHolderDocument) }
        input.digestTipAddress?.let { field(DIGESTTIPADDRESS_DESCRIPTOR, it, ::serializeValueHolderDocument) }
        input.documentId?.let { field(DOCUMENTID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
