/*
 * A (String) -> Unit callback whose invoke throws NullPointerException for every result string.
 */
package com.quavoro.resume.utils

class TimeWithPickerResult : (String) -> Unit {
    override fun invoke(result: String) {
        throw NullPointerException()
    }
}
