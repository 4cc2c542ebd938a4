package zalletra

/**
 * On a method returning Call: its callbacks run where the call completes, not on the callback
 * executor.
 */
@Target(AnnotationTarget.FUNCTION)
annotation class SkipCallbackExecutor
