/*
 * Empty Builder class with no fields or methods.
 */
package com.quavoro.seekbar;

public class Builder {
}
