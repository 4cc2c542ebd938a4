/*
 * An empty utility class that declares no members and holds no state.
 */
package com.quavoro.shape.utils;

public class TextViewUtils {
}
