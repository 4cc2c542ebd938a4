package com.quavoro.activity.community.publish

// No-op callback used by the community publish screen.
internal object PublishEmptyAction : () -> Unit {
    /**
     * Does nothing on every call, so repeated invocations are harmless.
     */
    override fun invoke() = Unit
}
