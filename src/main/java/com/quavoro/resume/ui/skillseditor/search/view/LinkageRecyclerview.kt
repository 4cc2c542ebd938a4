/*
 * Compound view that pairs a category column (HostRvAdapter) with a column of that category's
 * child skills (SubRvAdapter). Data enters through setList, a category click swaps the child list,
 * and a child click is forwarded to mItemOnClick.
 */
package com.quavoro.resume.ui.skillseditor.search.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.resume.R
import com.quavoro.resume.model.ResumeSkillListItemRespnse

class LinkageRecyclerview @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = DEF_STYLE_ATTR
) : FrameLayout(context, attrs, defStyleAttr) {
    private val hostAdapter = HostRvAdapter()
    val subAdapter = SubRvAdapter()
    var mItemOnClick: ((ResumeSkillListItemRespnse.Children) -> Unit)? = null
    fun setItemOnClick(itemOnClick: (ResumeSkillListItemRespnse.Children) -> Unit) {
        mItemOnClick = itemOnClick
    }

    /**
     * Both adapters get empty lists first, because their items are lateinit and a RecyclerView may
     * call getItemCount as soon as an adapter is attached.
     */
    init {
        hostAdapter.items = arrayListOf()
        subAdapter.items = arrayListOf()
        inflate(context, R.layout.resume_linkage_rv_layout, this)
        val hostRecyclerView = findViewById<RecyclerView>(R.id.hostRecyclerView)
        val subRecyclerView = findViewById<RecyclerView>(R.id.subRecyclerView)
        hostRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            adapter = hostAdapter
        }
        // Marks the clicked category, shows its children and scrolls back to the top.
        hostAdapter.onItemClick = { pos ->
            hostAdapter.selectedPosition = pos
            hostAdapter.notifyDataSetChanged()
            subAdapter.items = ArrayList(hostAdapter.items[pos].children)
            subAdapter.notifyDataSetChanged()
            subRecyclerView.scrollToPosition(0)
        }
        subRecyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(SubRvAdapter.SimpleItemDecoration())
            layoutManager = LinearLayoutManager(this.context)
            adapter = subAdapter
        }
        // The listener is looked up at click time, so one set later through setItemOnClick still
        // takes effect.
        subAdapter.onItemClick = {
            mItemOnClick?.invoke(it)
        }
    }

    /**
     * 设置数据
     */
    fun setList(itemList: List<ResumeSkillListItemRespnse>) {
        // Both lists are copied into new ArrayLists, so adding to or removing from the caller's
        // list does not affect the adapters. The child column shows the first category, which
        // matches HostRvAdapter's starting selectedPosition of 0; itemList must not be empty,
        // since first() throws on an empty list.
        hostAdapter.apply {
            items = ArrayList(itemList)
            notifyDataSetChanged()
        }
        subAdapter.apply {
            items = ArrayList(itemList.first().children)
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val DEF_STYLE_ATTR = 0

    }
}
