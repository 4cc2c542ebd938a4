/*
 * Declares an empty public class with no members at all.
 */
package com.dorbebex.updater.upsdk.util;

public class UnusedHolder {
}
