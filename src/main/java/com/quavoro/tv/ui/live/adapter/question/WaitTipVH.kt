/*
 * Wait-tip row holder; the adapter binds nothing into it.
 */
package com.quavoro.tv.ui.live.adapter.question

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WaitTipVH(view: View) : RecyclerView.ViewHolder(view)
