// Stand-in for the runtime package aws.smithy.kotlin.runtime: only the members this project calls.
package aws.smithy.kotlin.runtime

@DslMarker
annotation class SdkDsl

/**
 * What a service error carries beside its message. Keys are the names in the companion.
 */
class ServiceErrorMetadata {
    val attributes: MutableMap<String, Any> = mutableMapOf()

    companion object {
        const val ErrorType = "ErrorType"
        const val ErrorCode = "ErrorCode"
        const val ErrorMessage = "ErrorMessage"
        const val ProtocolResponse = "ProtocolResponse"
    }
}

open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    enum class ErrorType { Client, Server, Unknown }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
