/*
 * Declares an empty singleton object with no members or state.
 */
package com.quavoro.tv.model

object WaitTipTypeModel
