// Stand-in for the runtime package aws.smithy.kotlin.runtime.operation: the context handed to
// serializers and deserializers. Nothing here reads it yet.
package aws.smithy.kotlin.runtime.operation

class ExecutionContext
