/*
 * Annotation kept only in source, with an empty companion object.
 */
package com.quavoro.activity.tabone

@Retention(AnnotationRetention.SOURCE)
annotation class IndexPageName {
    companion object
}
