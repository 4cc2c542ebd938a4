/*
 * Pairs an optional industry name with the mutable selection flag that Selectable requires.
 */
package com.quavoro.baselibrary.bean

import com.quavoro.base.SingleChoiceHelper

data class IndustryBean(val name: String?, override var isSelected: Boolean) : SingleChoiceHelper.Selectable
