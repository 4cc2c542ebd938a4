/*
 * Marker annotation FromSearchPageType, kept only in source, declaring no elements.
 */
package com.quavoro.job_export;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FromSearchPageType {
}
