/*
 * Memberless annotation retained only in source, so reflection never sees it at run time.
 */
package com.quavoro.activity.mine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MinePageType {
}
