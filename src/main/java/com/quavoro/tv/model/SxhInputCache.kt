/*
 * Holds a piece of input text with its hrName and two flags.
 */
package com.quavoro.tv.model

data class SxhInputCache(
    val content: String,
    val hrName: String,
    val ask2Hr: Boolean,
    val atOther: Boolean,
) {
    // Hash and text form list ask2Hr first, unlike the constructor order.
    override fun hashCode(): Int {
        // equals still compares all four properties, and this hash covers the same four, so equal
        // values hash alike.
        var result = ask2Hr.hashCode()
        result = result * 31 + content.hashCode()
        result = result * 31 + hrName.hashCode()
        result = result * 31 + atOther.hashCode()
        return result
    }

    override fun toString(): String =
        "SxhInputCache(ask2Hr=$ask2Hr, content=$content, hrName=$hrName, atOther=$atOther)"
}
