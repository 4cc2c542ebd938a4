/*
 * A member-less annotation retained only in source, so it is absent at runtime.
 */
package com.quavoro.activity.home;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TabIndexName {
}
