/*
 * Public class declared with an empty body, holding no state or behavior.
 */
package com.quavoro.baselibrary.widget.titlebar.utils;

public class UIViewHelper {
}
