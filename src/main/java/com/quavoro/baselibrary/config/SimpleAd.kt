/*
 * Holds an ad's type and its optional content as immutable values.
 */
package com.quavoro.baselibrary.config

class SimpleAd(val type: String, val content: String?)
