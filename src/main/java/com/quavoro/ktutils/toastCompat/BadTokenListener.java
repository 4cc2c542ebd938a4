/*
 * Empty interface in the toast compatibility package, declaring no methods.
 */
package com.quavoro.ktutils.toastCompat;

public interface BadTokenListener {
}
