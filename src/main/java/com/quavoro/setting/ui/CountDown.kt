/*
 * Holds a countdown state together with its count in read-only properties.
 */
package com.quavoro.setting.ui

class CountDown(val state: CountDownState, val count: Int)
