/*
 * Declares an OperationDialog item click listener bound to a LittleLiveActivity.
 */
package com.quavoro.tv.ui.little

import com.quavoro.tv.ui.little.dialog.OperationDialog

internal class OperationClickListener(private val activity: LittleLiveActivity) : OperationDialog.OnItemClickListener
