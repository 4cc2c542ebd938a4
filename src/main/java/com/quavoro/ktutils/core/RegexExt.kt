/*
 * Returns false for null or empty text, else whether the regex matches anywhere in it.
 */
package com.quavoro.ktutils.core

fun CharSequence?.matches(regex: String) = !isNullOrEmpty() && Regex(regex).containsMatchIn(this)
