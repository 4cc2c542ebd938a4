/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorbebex.updater.upsdk.util;

public class Placeholder {
}
