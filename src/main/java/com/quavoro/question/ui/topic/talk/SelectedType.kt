/*
 * Hot and new modes, each paired with its integer code 1 or 2.
 */
package com.quavoro.question.ui.topic.talk

enum class SelectedType(val type:Int) {
    HOT(1),NEW(2)
}
