/*
 * Supplies a single header row showing how many companies are blocked. Taps on that row go to the
 * listener the caller passes in. The count is plain state the caller sets, and the adapter only
 * reads it when the row is bound.
 */
package com.quavoro.setting.ui.shieldcompany

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.view.onClick
import com.quavoro.setting.databinding.SetItemBlockedTopInfoBinding

internal class TitleAdapter(private val onTitleClick: View.OnClickListener) :
    RecyclerView.Adapter<TitleAdapter.TitleViewHolder>() {

    class TitleViewHolder(
        val binding: SetItemBlockedTopInfoBinding,
        onTitleClick: View.OnClickListener
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            // Attached once when the holder is created, so rebinding never stacks extra listeners.
            itemView.onClick { onTitleClick.onClick(it) }
        }
    }

    /**
     * Setting this does not notify the adapter, so the caller must also notify a change for row 0
     * before the new number shows.
     */
    var count = 0

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.binding.infoText.text = "已屏蔽 $count 家公司"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val binding = SetItemBlockedTopInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TitleViewHolder(binding, onTitleClick)
    }

    override fun getItemCount(): Int {
        // Always exactly one row, even when count is 0; the text then reports zero companies.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // A single layout is used, so every row shares view type 0.
        return 0
    }

    companion object
}
