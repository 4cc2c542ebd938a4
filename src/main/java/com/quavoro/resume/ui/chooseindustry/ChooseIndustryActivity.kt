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

    private val viewModel by viewModels<ChooseIndustryViewModel>()

    @Suppress("UNCHECKED_CAST")
    private val initialIndustries by lazy(LazyThreadSafetyMode.NONE) {
        // A missing or wrongly typed extra falls back to an empty list.
        intent.getSerializableExtra("initial_industries") as? ArrayList<IndustryBean> ?: arrayListOf()
    }
    private val maxSelection by lazy(LazyThreadSafetyMode.NONE) {
        // Without the extra, at most 5 items can be selected.
        intent.getIntExtra("max_selection", 5)
    }
    private var adapter: MultiTypeAdapter? = null

    override fun initView() {
        viewModel.industries.observe(this) { list ->
            if (adapter == null) {
                adapter = MultiTypeAdapter().apply {
                    register(IndustryBinder())
                }
                viewBinding.industryFrame.adapter = adapter
                // With no item animator, notifyItemChanged redraws the toggled item at once,
                // without a change animation.
                viewBinding.industryFrame.itemAnimator = null
                viewBinding.industryFrame.addItemDecoration(
                    ChooseIndustryActivity.SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.resume_industry_item_space_width),
                        resources.getDimensionPixelSize(R.dimen.resume_industry_item_space_height)
                    )
                )
            }
            adapter?.items = list
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val root = viewBinding.root

        // Push the title bar below the status bar and pad the bottom area above the navigation bar
        fun applySystemBarInsets(insets: Insets) {
            viewBinding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            viewBinding.bottomLayout.updatePadding(bottom = insets.bottom)
        }

        // Before the root is attached, rootWindowInsets is null, so the read is retried after
        // layout. The listener below covers later inset changes.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                applySystemBarInsets(insets)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            applySystemBarInsets(insets)
        }
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
            applySystemBarInsets(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        viewBinding.titleBar.title = "期望行业"
        viewBinding.titleBar.leftView.onClick {
            onBackPressed()
        }
        viewBinding.emptyText.text = "最多选择${maxSelection}个"

        viewBinding.submitButton.setOnClickListener {
            // Only selected items are returned, copied into an ArrayList so they fit the
            // Serializable extra. If nothing is selected, the result is an empty list.
            val selected = ArrayList(viewModel.industries.value.orEmpty().filter { it.selected })
            val intent = Intent().apply {
                putExtra("industries", selected)
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        viewModel.loadIndustries(initialIndustries)
    }

    override fun createBinding(): ViewBinding {
        return ResumeActivityChooseIndustryBinding.inflate(layoutInflater)
    }

    inner class IndustryBinder :
        ItemViewBinder<IndustryBean, ChooseIndustryActivity.IndustryHolder>() {
        override fun onBindViewHolder(holder: IndustryHolder, item: IndustryBean) {
            holder.textView.text = item.name
            holder.itemView.isSelected = item.selected
            // Rebinding points the holder's shared listener at the current item, so a recycled
            // holder toggles the item it now shows.
            holder.clickListener.data = item
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): IndustryHolder {
            val itemView = inflater.inflate(R.layout.resume_industry_recycler_item, parent, false)
            val holder = IndustryHolder(itemView)
            val listener = BinderClickListener.create { data ->
                if (data is IndustryBean) {
                    val items = this@IndustryBinder.adapterItems
                    val selectedCount = items.count { it is IndustryBean && it.selected }
                    // Unselecting is always allowed, but selecting only while fewer than
                    // maxSelection items are selected. With the default of 5 and five already
                    // selected, tapping an unselected item does nothing.
                    if (data.selected || selectedCount < maxSelection) {
                        data.selected = !data.selected
                        this@IndustryBinder.adapter.notifyItemChanged(items.indexOf(data))
                    }
                }
            }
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
         * Each side gets half the spacing, so two neighbours add up to the full gap. A 16px width
         * gives 8 + 8 between items, but only 8 at the outer edges.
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
