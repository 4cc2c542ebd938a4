/*
 * Holds an industry name and its selection flag as a SingleChoiceHelper.Selectable item. Equality
 * and hashing both use name and selected.
 */
package com.quavoro.bean

import com.quavoro.base.SingleChoiceHelper

class IndustryBean(name: String?, isSelected: Boolean): SingleChoiceHelper.Selectable {
    val name: String?
    var selected = false

    init {
        this.name = name
        selected = isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndustryBean) return false
        // Because selected takes part, toggling it changes equality and the hash code.
        return name == other.name && selected == other.selected
    }

    override fun hashCode(): Int {
        return 31 * (name?.hashCode() ?: 0) + if (selected) 1231 else 1237
    }

    override fun toString(): String {
        return "IndustryBean(name=$name, isSelected=$selected)"
    }
}
