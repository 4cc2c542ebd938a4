/*
 * Immutable pair of horizontal and vertical indicator margins, fixed in the constructor.
 */
package com.quavoro.bannerview.utils;

public class IndicatorMargin {
    public final int horizontal;
    public final int vertical;

    public IndicatorMargin(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
