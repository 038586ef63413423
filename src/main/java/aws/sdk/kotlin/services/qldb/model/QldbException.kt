package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class for every error this service returns, modeled or not.
 */
open class QldbException : ServiceException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
