/*
 * Empty interface in the seekbar package, declaring nothing.
 */
package com.quavoro.seekbar;

public interface TickMarkType {
}
