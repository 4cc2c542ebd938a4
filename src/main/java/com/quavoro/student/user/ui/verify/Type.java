/*
 * Memberless annotation kept only at source level, absent from class files.
 */
package com.quavoro.student.user.ui.verify;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Type {
}
