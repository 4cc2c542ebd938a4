package com.quavoro.student.user.ui.mine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only marker: the compiler discards it, so reflection cannot see it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MinePageType {

}
