/*
 * Wraps a tag string with a mutable selection flag.
 */
package com.quavoro.course.model

class TagSelectable(
    val tag: String,
) {
    var isSelected = false

    /**
     * Equality requires both tag and isSelected to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagSelectable) return false

        if (tag != other.tag) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TagSelectable(tag=$tag, isSelected=$isSelected)"
    }
}
