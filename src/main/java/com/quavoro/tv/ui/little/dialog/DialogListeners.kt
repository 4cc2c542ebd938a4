/*
 * Two aliases name the same no-argument, Unit-returning callback type.
 */
package com.quavoro.tv.ui.little.dialog

typealias onSureListener = () -> Unit
typealias onCancelListener = () -> Unit
