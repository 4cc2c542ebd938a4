package com.quavoro.question.ui.center

// Default producer of the viewModels delegate; never expected to be invoked.
class UserCenterViewModelsDefault protected constructor() : () -> Any? {
    /**
     * Throws instead of returning null, so any call fails immediately.
     */
    override fun invoke(): Any? = throw NullPointerException()
}
