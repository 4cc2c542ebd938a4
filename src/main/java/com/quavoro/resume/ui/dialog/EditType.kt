/*
 * Lists a fixed set of editing kinds as singleton cases, so `when` over them can be exhaustive.
 */
package com.quavoro.resume.ui.dialog

sealed class EditType {
    data object Normal : EditType()
    data object Company : EditType()
    data object Email : EditType()
    data object Major : EditType()
    data object School : EditType()
}
