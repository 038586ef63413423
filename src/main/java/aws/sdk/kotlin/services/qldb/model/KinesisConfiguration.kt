/*
 * Stream target settings, built only inside this module. aggregationEnabled is a nullable Boolean,
 * so null means the flag was never set, which is distinct from false.
 */
package aws.sdk.kotlin.services.qldb.model

import aws.smithy.kotlin.runtime.SdkDsl

class KinesisConfiguration private constructor(builder: Builder) {
    val streamArn: String? = builder.streamArn
    /**
     * Whether several stream records are packed into one Kinesis record.
     */
    val aggregationEnabled: Boolean? = builder.aggregationEnabled

    @SdkDsl
    class Builder {
        var streamArn: String? = null

        var aggregationEnabled: Boolean? = null

        internal fun build(): KinesisConfiguration = KinesisConfiguration(this)
    }
}
