/*
 * Shows a three-column grid of industries that the user picks from, and enables the submit button
 * only while at least one pick is held. initView sets up insets, the title bar, the limit hint,
 * the grid and the submit listener. initData asks the view model to load the list, passing the
 * current picks. initListener then rebinds the whole grid on each emitted list. The binder creates
 * one click listener per row holder and points it at whichever bean that row currently shows, so
 * clicks and the shared selection list work on the same objects.
 */
package com.quavoro.resume.ui.chooseindustry

import com.quavoro.ktutils.view.onClick
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.base.adapter.BinderClickListener
import com.quavoro.base.adapter.BinderViewHolder
import com.quavoro.bean.IndustryBean
import androidx.activity.enableEdgeToEdge
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityChooseIndustryBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import kotlin.LazyThreadSafetyMode

@RouterAnno(
    scheme = "shixisengunit",
    host = "unit",
    path = "industry",
    desc = "期望行业"
)
class ChooseIndustryActivity : StudentBindingActivity<ResumeActivityChooseIndustryBinding>(true) {
    companion object

    /**
     * The view model comes from the viewModels delegate, so it outlives configuration changes and
     * the observed list survives a rotation.
     */
    private val viewModel by viewModels<ChooseIndustryViewModel>()

    /** The picks, in the order they were made; seeded from the "intent_default"/"default" extras. */
    @Suppress("UNCHECKED_CAST")
    val selectedIndustries: ArrayList<IndustryBean> by lazy(LazyThreadSafetyMode.NONE, IndustryArgumentsSupplier(this, 0) as () -> ArrayList<IndustryBean>)

    /** The "count" extra; 1 when absent. */
    @Suppress("UNCHECKED_CAST")
    val maxSelectable: Int by lazy(LazyThreadSafetyMode.NONE, IndustryArgumentsSupplier(this, 1) as () -> Int)

    /**
     * Null until the first list arrives. Building it only once keeps the item decoration from
     * being added again on later emissions, which would stack the spacing.
     */
    private var adapter: MultiTypeAdapter? = null

    override fun initListener() {
        // Matching is by name. A seeded pick named "A" is replaced in place by the list's selected
        // bean "A", so its position in the order is kept. Seeded picks with no selected bean of
        // the same name stay as they were.
        viewModel.industries().observe(this) { list ->
            // The seeded picks are swapped for the list's own beans, so toggling a row and the
            // tracked selection stay the same objects.
            list.filter { it.selected }.forEach { bean ->
                val index = selectedIndustries.indexOfFirst { it.name == bean.name }
                if (index > -1) selectedIndustries[index] = bean
            }
            if (adapter == null) {
                adapter = MultiTypeAdapter().apply {
                    register(IndustryBean::class.java, IndustryBinder())
                }
                viewBinding.industryList.adapter = adapter
                // With no animator, rows change at once when the whole list is rebound.
                viewBinding.industryList.itemAnimator = null
                viewBinding.industryList.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.resume_industry_item_space_width),
                        resources.getDimensionPixelSize(R.dimen.resume_industry_item_space_height)
                    )
                )
            }
            adapter?.items = list
            // The items are replaced wholesale, so every row is rebound rather than diffed.
            adapter?.notifyDataSetChanged()
            viewBinding.submitButton.isEnabled = selectedIndustries.isNotEmpty()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // The title bar is pushed below the status bar and the list frame is padded above the
        // navigation bar. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            viewBinding.industryFrame.updatePadding(bottom = insets.bottom)
            windowInsets
        }

        viewBinding.titleBar.title = "期望行业"
        viewBinding.titleBar.addBackButton().onClick {
            onBackPressed()
        }
        // Reading maxSelectable here is what first evaluates its lazy supplier.
        viewBinding.emptyText.text = "最多选择${maxSelectable}个"
        viewBinding.industryList.layoutManager = GridLayoutManager(this, 3)
        viewBinding.submitButton.setOnClickListener(ChooseIndustryConfirmListener(this))
        viewBinding.submitButton.isEnabled = selectedIndustries.isNotEmpty()
    }

    override fun initData() {
        viewModel.loadIndustries(selectedIndustries)
    }

    override fun inflateBinding() = ResumeActivityChooseIndustryBinding.inflate(layoutInflater)

    inner class IndustryBinder :
        ItemViewBinder<IndustryBean, ChooseIndustryActivity.IndustryHolder>() {
        // The holder's listener is repointed on every bind, so after recycling a click acts on the
        // bean now shown, not the one first bound.
        override fun onBindViewHolder(holder: IndustryHolder, item: IndustryBean) {
            holder.textView.text = item.name
            holder.itemView.isSelected = item.selected
            holder.clickListener.data = item
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): IndustryHolder {
            val itemView = inflater.inflate(R.layout.resume_industry_recycler_item, parent, false)
            val holder = IndustryHolder(itemView)
            // One listener is made per holder, not per bind, and it is tied to this activity and
            // this binder.
            val listener = BinderClickListener.create(IndustryItemClickOperation(this@ChooseIndustryActivity, this))
            holder.clickListener = listener
            holder.itemView.setOnClickListener(listener)
            return holder
        }
    }

    class IndustryHolder(itemView: View) : BinderViewHolder<IndustryBean>(itemView) {
        val textView: TextView = itemView.findViewById(R.id.text)
    }

    class SpacingItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Each side gets half the gap, so neighbours end up a full gap apart and the grid's outer
         * edges keep half. For example, a width of 20 gives 10 per side and 20 between columns. An
         * odd width of 15 gives 7 per side, so only 14 between columns.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 给每个item设置左右和上下的间距
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }
}
