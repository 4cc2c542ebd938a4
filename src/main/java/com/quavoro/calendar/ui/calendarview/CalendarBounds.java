/*
 * Stores four mutable int edges, left, top, right and bottom, all starting at 0. The setters
 * accept any value, so nothing keeps left ≤ right or top ≤ bottom, and the class is Serializable.
 */
package com.quavoro.calendar.ui.calendarview;

import java.io.Serializable;

final class CalendarBounds implements Serializable {

    private int left;
    private int top;
    private int right;
    private int bottom;

    int getRight() {
        return right;
    }

    int getLeft() {
        return left;
    }

    int getTop() {
        return top;
    }

    int getBottom() {
        return bottom;
    }

    void setLeft(int left) {
        this.left = left;
    }

    void setRight(int right) {
        this.right = right;
    }

    void setTop(int top) {
        this.top = top;
    }

    void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
