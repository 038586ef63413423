/*
 * Service error carrying the missing resource's name and type, with message passed up to
 * QldbException. ResourceNotFoundExceptionDeserializer builds it from the error body.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The specified resource doesn't exist.
 */
class ResourceNotFoundException private constructor(builder: Builder) : QldbException(builder.message) {
    val resourceName: String? = builder.resourceName
    val resourceType: String? = builder.resourceType

    /**
     * Runs on every construction and tags the error metadata as a client error.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    class Builder {
        var message: String? = null
        var resourceName: String? = null
        var resourceType: String? = null

        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
