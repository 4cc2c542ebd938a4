/*
 * Adapter for the child-skill column: each row is a plain TextView, blue when its item's flag is
 * set and grey otherwise. One shared click listener finds the item from the position stored in the
 * view's tag. Tapping reports the item, then makes it the only flagged one, and
 * SimpleItemDecoration spaces the rows.
 */
package com.quavoro.resume.ui.skillseditor.search.view

import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume.R
import com.quavoro.resume.model.ResumeSkillListItemRespnse

class SubRvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {
    lateinit var items: ArrayList<ResumeSkillListItemRespnse.Children>
    var onItemClick: ((ResumeSkillListItemRespnse.Children) -> Unit)? = null

    internal class MyViewHolder(val textView: TextView)
        : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        (holder as MyViewHolder).apply {
            items[i].apply {
                textView.apply {
                    text = name
                    setTextColor(
                        when (flag) {
                            true -> {
                                Color.parseColor("#2684FF")
                            }
                            else -> {
                                Color.parseColor("#666666")
                            }
                        }
                    )
                    // Stores the bound position so the shared onClick can find the item; it is
                    // rewritten on each bind because holders are reused.
                    tag = i
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return (LayoutInflater.from(parent.context)
            .inflate(R.layout.resume_linkage_rv_sub_item, parent, false) as TextView).apply {
            setOnClickListener(this@SubRvAdapter)
        }.let {
            MyViewHolder(it)
        }
    }

    override fun onClick(v: View) {
        // Nothing happens, not even the highlight, while no onItemClick is set.
        onItemClick?.let {
            items[(v.tag as Int)].apply {
                it.invoke(this)
                // Clearing every flag before setting the tapped one leaves at most one item
                // highlighted, and notifyDataSetChanged redraws all colours.
                items.forEach {
                    it.flag = false
                }
                items[(v.tag as Int)].flag = true
                notifyDataSetChanged()
            }
        }
    }

    class SimpleItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            view.context?.apply {
                // Each row gets 16dp on the left and right and 12dp above, with nothing below.
                outRect.left = 16.dpToPx(this)
                outRect.right = 16.dpToPx(this)
                outRect.top = 12.dpToPx(this)
            }
        }
    }
}
