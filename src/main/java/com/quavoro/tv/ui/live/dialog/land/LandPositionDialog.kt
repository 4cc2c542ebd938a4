/*
 * A landscape dialog on the right edge that shows a single RecyclerView. Its PositionAdapter is
 * created while the dialog is built and is exposed so callers can supply the rows.
 */
package com.quavoro.tv.ui.live.dialog.land

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.ui.live.adapter.PositionAdapter
import com.quavoro.tv.widget.BaseVideoLandRightDialog

class LandPositionDialog(context: Context) : BaseVideoLandRightDialog(context) {

    /**
     * NONE skips synchronization. The first access is in init, on the constructing thread, so the
     * adapter always exists once the dialog does.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) { PositionAdapter(false) }
    val adapter by adapterLazy

    init {
        // The raw layout id must inflate to a RecyclerView root, or the cast throws.
        val recyclerView = LayoutInflater.from(context).inflate(2131559458, null, false) as RecyclerView
        setContentView(recyclerView)
        recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // 400dp wide and the full height.
        window?.setLayout(dpToPx(400), ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
