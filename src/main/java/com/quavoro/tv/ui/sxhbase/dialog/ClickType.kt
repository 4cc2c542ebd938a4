/*
 * Lists three click kinds in this order: Reply, Report and LookMe.
 */
package com.quavoro.tv.ui.sxhbase.dialog

enum class ClickType {
    Reply,
    Report,
    LookMe
}
