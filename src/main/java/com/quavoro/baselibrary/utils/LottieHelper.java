/*
 * Holds only an empty nested listener interface that declares no methods.
 */
package com.quavoro.baselibrary.utils;

public class LottieHelper {

    public interface LottieCompositionListener {
    }
}
