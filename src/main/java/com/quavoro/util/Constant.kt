/*
 * Declares the Constant singleton object, which has no members at all.
 */
package com.quavoro.util

object Constant
