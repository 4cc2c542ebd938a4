package com.quavoro.community.ui.like

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.ah.OooO00o_2
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemLikeBinding
import com.quavoro.community.model.response.LikeResponse
import com.quavoro.community.util.Util
import com.quavoro.community.util.loadImage
import app.choose.ViewActionListener
import java.util.Calendar

internal class CommunityLikeAdapter : BaseQuickAdapter<LikeResponse, CommunityLikeAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: LikeResponse?) {
        // Rows can be bound with a null item; such a row is left as it was.
        item ?: return

        holder.binding.run {
            head.loadImage(item.head)
            nameText.text = "${item.name}点了赞"
            // The time text is relative to the moment of binding, so it is only refreshed when the
            // row is bound again.
            countText.text = Util.formatTime(item.time, Calendar.getInstance())

            // A fresh listener on every bind keeps a recycled row acting on its current item.
            head.setOnClickListener(
                ViewActionListener(item, 12)
            )
        }
    }

    /**
     * viewType is ignored, so every row uses the same like layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    internal class VH(val binding: CommunityItemLikeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Inflates the item layout into the parent without attaching it, then binds its views
        constructor(parent: ViewGroup) : this(
            CommunityItemLikeBinding.bind(
                OooO00o_2.OooO0o(parent, R.layout.community_item_like, parent, false)
            )
        )
    }
}
