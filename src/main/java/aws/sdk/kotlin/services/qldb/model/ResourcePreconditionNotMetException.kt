/*
 * Defines a QLDB error tagged as a client error, carrying the optional name and type of the
 * resource involved, and built only through its nested Builder. Callers fill the builder in a
 * lambda via the companion invoke or copy, then build passes it to the private constructor, which
 * reads its fields once. Equality, hashing and toString all use message, resourceName and
 * resourceType.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

public class ResourcePreconditionNotMetException private constructor(builder: Builder) : QldbException(builder.message) {

    /**
     * The name of the resource of the request.
     */
    public val resourceName: kotlin.String? = builder.resourceName
    /**
     * The type of the resource of the request.
     */
    public val resourceType: kotlin.String? = builder.resourceType

    init {
        // Every instance is marked as a client-type error in its SDK error metadata when it is
        // constructed.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ResourcePreconditionNotMetException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ResourcePreconditionNotMetException(")
        append("message=$message,")
        append("resourceName=$resourceName,")
        append("resourceType=$resourceType)")
    }

    override fun hashCode(): kotlin.Int {
        // Combines the three nullable fields with the usual 31 multiplier, counting null as 0, so
        // an instance with all fields null hashes to 0.
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resourceName?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one.
        if (other == null || this::class != other::class) return false

        other as ResourcePreconditionNotMetException

        if (message != other.message) return false
        if (resourceName != other.resourceName) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    /**
     * Starts from a builder pre-filled with this instance's values, so the block only changes the
     * fields it sets, and this instance stays as it was.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): ResourcePreconditionNotMetException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var resourceName: kotlin.String? = null
        public var resourceType: kotlin.String? = null

        @PublishedApi
        internal constructor() {}
        @PublishedApi
        internal constructor(x: ResourcePreconditionNotMetException) : this() {
            this.message = x.message
            this.resourceName = x.resourceName
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): ResourcePreconditionNotMetException = ResourcePreconditionNotMetException(this)

        // Has nothing to fill in, since all three fields may stay null.
        internal fun correctErrors(): Builder = apply {}
    }
}
