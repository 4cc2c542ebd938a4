/*
 * Marker annotation with no members, kept only in source and dropped at compile time.
 */
package com.quavoro.resume.ui.detail

@Retention(AnnotationRetention.SOURCE)
annotation class Mode
