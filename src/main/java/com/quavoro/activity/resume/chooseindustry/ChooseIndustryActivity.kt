/*
 * Lets the user pick up to three industries from a two-column grid and returns their names to the
 * caller. createIntent or start passes any names already chosen under "key_selected". The lazy
 * selected list turns them into flagged items, and initViews hands them to the presenter.
 * showIndustries then builds the grid and refills selected from the items it received. Each tap
 * goes through handleSelection, which updates the item's flag, the selected list, the confirm
 * button and the whole grid. Confirming returns the selected names under "key_result", which
 * callers read with parseResult.
 */
package com.quavoro.activity.resume.chooseindustry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.activity.R
import com.quavoro.activity.guide.step2.industry.IndustryItem
import com.quavoro.base.MvpActivity
import com.quavoro.base.adapter.BaseAdapterViewHolder
import com.quavoro.base.adapter.itemClickListener
import com.quavoro.base.extension.initStatusBar
import com.quavoro.base.extension.setupToolbar
import com.quavoro.di.bindHolderView
import com.quavoro.di.bindView
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class ChooseIndustryActivity : MvpActivity<ChooseIndustryPresenter>(), ChooseIndustryContract.ChooseIndustryView {

    private val rvList: RecyclerView by bindView(R.id.rv_list)
    private val btConfirm: Button by bindView(R.id.bt_confirm)
    private lateinit var industryAdapter: MultiTypeAdapter
    /**
     * Built on first access from the intent extra, so it is empty when the extra is missing or
     * empty. Its items are new objects, not the ones later shown in the grid.
     */
    private val selected: ArrayList<IndustryItem> by lazy {
        val list = arrayListOf<IndustryItem>()
        val select = intent.getStringArrayListExtra("key_selected")
        if (!select.isNullOrEmpty() && select.size>0){
            select.forEach { industry->
                list.add(IndustryItem(industry,true))
            }
        }
        return@lazy list
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_industry
    }

    override fun initViews() {
        initStatusBar()
        setupToolbar("期望行业")
        btConfirm.setOnClickListener { submitSelection() }
        mPresenter.loadIndustries(selected)
    }

    override fun showIndustries(responses: MutableList<IndustryItem>) {
        industryAdapter = MultiTypeAdapter(responses).apply {
            register(IndustryItem::class.java, IndustryItemBinder())
        }
        rvList.adapter = industryAdapter
        rvList.layoutManager = GridLayoutManager(getActivity(),2)
        // 11dp converted to pixels
        val spacing = (appContext().resources.displayMetrics.density * 11 + 0.5f).toInt()
        rvList.addItemDecoration(SpacingItemDecoration(spacing, spacing))
        // Replaces the intent-built copies with the displayed instances flagged as selected. Later
        // flag changes made through selected then show up in the grid.
        selected.clear()
        selected.addAll(responses.filter { it.isSelected })
    }


    private fun updateConfirmButton() {
        // Confirm is enabled only while at least one industry is chosen.
        btConfirm.isEnabled = selected.size > 0
    }

    private fun submitSelection() {
        val intent = Intent()
        // Names are returned in the order they were added to selected.
        intent.putStringArrayListExtra("key_result", ArrayList(selected.map { it.name } ))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private inner class IndustryItemBinder :
        ItemViewBinder<IndustryItem, IndustryViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): IndustryViewHolder {
            val root = inflater.inflate(R.layout.item_guide_selectable, parent, false)
            return IndustryViewHolder(root).apply {
                // The listener is created once per view holder. onBindViewHolder calls bindItem on
                // every bind, so a tap reaches the item currently shown in that row.
                clickListener = itemClickListener { handleSelection(it) }
                itemView.setOnClickListener(clickListener)
            }
        }

        override fun onBindViewHolder(holder: IndustryViewHolder, bean: IndustryItem) {
            holder.tvName.text = bean.name
            holder.itemView.isSelected = bean.isSelected
            holder.clickListener.bindItem(bean)
        }

        private fun handleSelection(item: IndustryItem) {
            if (item.isSelected) {
                item.isSelected = false
                // Matches by name rather than by instance, so removal still works if the list
                // holds a different object with the same name.
                selected.firstOrNull { it.name == item.name }?.let { selected.remove(it) }
            } else {
                // "不限" cannot be combined with any other industry
                if (item.name == "不限") {
                    selected.forEach { it.isSelected = false }
                    selected.clear()
                    item.isSelected = true
                    selected.add(item)
                } else {
                    // Choosing a regular industry while "不限" is selected clears the whole list
                    // first. For example, with [不限] selected, tapping A unflags 不限, empties the
                    // list, then adds A.
                    selected.firstOrNull { it.name == "不限" }?.apply {
                        this.isSelected = false
                        selected.clear()
                    }
                    when {
                        // Enforces the limit of three. With A, B and C chosen, tapping D only
                        // shows the toast, and D stays unflagged.
                        selected.size < 3 -> {
                            item.isSelected = true
                            selected.add(item)
                        }
                        else -> ToastUtils.show(this@ChooseIndustryActivity, "最多只能选三个期望的行业")
                    }
                }
            }
            updateConfirmButton()
            // The full grid is redrawn because a single tap can change the flags of other items
            // too.
            industryAdapter.notifyDataSetChanged()
        }
    }

    private class IndustryViewHolder(itemView: View) : BaseAdapterViewHolder<IndustryItem>(itemView) {
        val tvName: TextView by bindHolderView(R.id.tv_city_name)
    }

    companion object {
        /**
         * Must match the literal key read by the selected initializer.
         */
        private const val KEY_SELECTED = "key_selected"

        @JvmStatic
        fun parseResult(result: Intent): List<String>? {
            return result.getStringArrayListExtra("key_result")
        }

        @JvmStatic
        fun createIntent(context: Context, selected: ArrayList<String>? = null): Intent {
            return Intent(context, ChooseIndustryActivity::class.java).apply {
                putStringArrayListExtra(KEY_SELECTED, selected)
            }
        }

        @JvmStatic
        fun start(context: Context, selected: ArrayList<String>? = null) {
            context.startActivity(createIntent(context,selected))
        }
    }
}
