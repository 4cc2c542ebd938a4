/*
 * Memberless annotation retained only in source, dropped by the compiler.
 */
package com.quavoro.student.user.ui.verify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Mode {
}
