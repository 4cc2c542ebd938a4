/*
 * Single-method callback that is handed a new boolean value.
 */
package com.ralnevan.insight;

public interface BooleanListener {
    void onChanged(boolean z);
}
