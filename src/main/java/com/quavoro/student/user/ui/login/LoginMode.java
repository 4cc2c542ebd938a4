/*
 * Marker annotation kept only in source; the compiler drops it, so nothing reads it at runtime.
 */
package com.quavoro.student.user.ui.login;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginMode {

}
