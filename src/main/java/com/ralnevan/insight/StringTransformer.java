/*
 * Maps two string inputs to a string result that may be null.
 */
package com.ralnevan.insight;

import androidx.annotation.Nullable;

public interface StringTransformer {
    @Nullable
    String transform(String str, String str2);
}
