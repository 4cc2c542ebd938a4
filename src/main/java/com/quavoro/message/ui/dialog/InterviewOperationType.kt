package com.quavoro.message.ui.dialog

/**
 * Source retention keeps this annotation out of compiled classes entirely.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class InterviewOperationType
