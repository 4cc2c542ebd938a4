/*
 * Two selection modes, hot and new, carrying integer codes 1 and 2.
 */
package com.quavoro.question.ui.topic.answer

enum class SelectedType(val type:Int) {
    HOT(1),NEW(2)
}
