package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * One or more parameters in the request aren't valid.
 */
class InvalidParameterException private constructor(builder: Builder) : QldbException(builder.message) {
    /**
     * The name of the invalid parameter.
     */
    val parameterName: String? = builder.parameterName

    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    @SdkDsl
    class Builder {
        var message: String? = null
        var parameterName: String? = null

        internal fun build(): InvalidParameterException = InvalidParameterException(this)
    }
}
