/*
 * Feeds error responses to operation deserializers and checks the exception each one throws. A
 * code the operation models gives its own exception, with its body fields filled in. Any other
 * code gives a plain QldbException. A body that is not JSON gives a QldbException that carries the
 * parse failure. The call helper comes from the deserializer tests in this package.
 */
package aws.sdk.kotlin.services.qldb.serde

import aws.sdk.kotlin.services.qldb.model.InvalidParameterException
import aws.sdk.kotlin.services.qldb.model.QldbException
import aws.sdk.kotlin.services.qldb.model.ResourceNotFoundException
import aws.sdk.kotlin.services.qldb.model.ResourcePreconditionNotMetException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class ErrorDeserializerTest {
    private val context = ExecutionContext()

    /**
     * Returns the body bytes, or null when the body is Empty, since deserialize expects its
     * payload in that form.
     */
    private fun payload(call: HttpCall) = call.response.body.let { (it as? HttpBody.Bytes)?.bytes }

    @Test
    fun modeledCodesGiveTheirExceptionWithItsFields() {
        // The code comes from the header, whose name matches in any case, and is cut before the
        // colon to ResourceNotFoundException; the body supplies the message and the resource
        // fields.
        val notFound = call(404, """{"Message": "no ledger", "ResourceName": "l", "ResourceType": "LEDGER"}""", mapOf("x-amzn-errortype" to "ResourceNotFoundException:http://internal"))
        val ex = assertFailsWith<ResourceNotFoundException> { GetRevisionOperationDeserializer().deserialize(context, notFound, payload(notFound)) }
        assertEquals("no ledger", ex.message)
        assertEquals("l" to "LEDGER", ex.resourceName to ex.resourceType)
        val attributes = ex.sdkErrorMetadata.attributes
        // A 404 is tagged as a client error.
        assertEquals(ServiceException.ErrorType.Client, attributes[ServiceErrorMetadata.ErrorType])
        assertEquals("ResourceNotFoundException", attributes[ServiceErrorMetadata.ErrorCode])
        // The raw response, including its status, is kept in the metadata.
        assertEquals(404, (attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).status.value)

        // With no header, __type is used and is cut after the '#' to InvalidParameterException.
        val invalid = call(400, """{"__type": "com.amazonaws.qldb#InvalidParameterException", "Message": "bad", "ParameterName": "DocumentId"}""")
        val bad = assertFailsWith<InvalidParameterException> { GetDigestOperationDeserializer().deserialize(context, invalid, payload(invalid)) }
        assertEquals("bad" to "DocumentId", bad.message to bad.parameterName)

        // Lower-case code and message keys are read too, and the message also lands in the
        // ErrorMessage attribute.
        val precondition = call(412, """{"code": "ResourcePreconditionNotMetException", "message": "busy", "ResourceName": "l"}""")
        val busy = assertFailsWith<ResourcePreconditionNotMetException> { GetDigestOperationDeserializer().deserialize(context, precondition, payload(precondition)) }
        assertEquals("l", busy.resourceName)
        assertEquals("busy", busy.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorMessage])
    }

    @Test
    fun unmodeledCodesGiveAQldbExceptionWithTheMessage() {
        val throttled = call(429, """{"__type": "LimitExceededException", "message": "slow down"}""")
        val ex = assertFailsWith<QldbException> { ListLedgersOperationDeserializer().deserialize(context, throttled, payload(throttled)) }
        // Comparing the classes proves that the base type itself is thrown, not a subclass of it.
        assertEquals(QldbException::class, ex::class)
        assertEquals("slow down", ex.message)
        assertEquals("LimitExceededException", ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        // ListJournalS3Exports models no error, so even a code modeled elsewhere is a plain QldbException.
        val notFound = call(404, """{"Message": "gone"}""", mapOf("X-Amzn-ErrorType" to "ResourceNotFoundException"))
        val plain = assertFailsWith<QldbException> { ListJournalS3ExportsOperationDeserializer().deserialize(context, notFound, payload(notFound)) }
        assertEquals(QldbException::class, plain::class)
        assertEquals("gone", plain.message)
    }

    @Test
    fun aBodyThatIsNotJsonGivesAQldbExceptionWithTheParseFailure() {
        // An HTML gateway page cannot be read as a JSON object, so reading the error details
        // throws.
        val gateway = call(502, "<html>Bad Gateway</html>")
        val ex = assertFailsWith<QldbException> { GetRevisionOperationDeserializer().deserialize(context, gateway, payload(gateway)) }
        assertEquals("Failed to parse response as 'restJson1' error", ex.message)
        assertNotNull(ex.cause)
        // No code was found, so the ErrorCode attribute is never set.
        assertNull(ex.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
    }
}
