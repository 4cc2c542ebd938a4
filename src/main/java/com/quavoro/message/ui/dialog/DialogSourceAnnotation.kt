/*
 * Marker annotation kept only in source and dropped at compile time.
 */
package com.quavoro.message.ui.dialog

@Retention(AnnotationRetention.SOURCE)
annotation class DialogSourceAnnotation()
