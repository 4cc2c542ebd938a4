/*
 * Shows industries in a RecyclerView and marks in bold the row whose name equals the previously
 * chosen industry. The view model's industryList LiveData is observed in initView through a binder
 * object, and the adapter redraws every row whenever its items are replaced. initData turns on
 * edge-to-edge drawing and pads the root view by the system bar insets so content stays clear of
 * the status and navigation bars. Row click handlers are attached when each row holder is created.
 */
package com.quavoro.resume.ui.practicalexperience

import com.quavoro.ktutils.view.onClick
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.quavoro.bean.IndustryBean
import androidx.activity.enableEdgeToEdge
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityIndustryEditorBinding
import com.quavoro.resume.databinding.ResumeItemGuideSelectableBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import kotlin.LazyThreadSafetyMode

class IndustryEditorActivity : StudentBindingActivity<ResumeActivityIndustryEditorBinding>() {

    private val viewModel by viewModels<IndustryEditorViewModel>()
    /** The industry chosen before (extra "KEY_INDUSTRY"). */
    val selectedIndustry = lazy(LazyThreadSafetyMode.NONE) { PracticalExperienceTask(this, 13).invoke() as String }
    /** A tap returns the industry as "KEY_RESULT". */
    val adapter = IndustryAdapter(OnItemClickListenerBinder())

    override fun initView() {
        viewModel.initUIStateObserver()
        // The activity is the lifecycle owner, so updates arrive only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.industryList.observe(this, IndustryEditorBinder())
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val root = viewBinding.root
        // Pad the root by the system bars, right away if insets are known, else once attached
        if (root.rootWindowInsets == null) {
            root.post {
                // Insets are checked again because the posted block runs later; if they are still
                // absent, the padding is left to the insets listener below.
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Left and right padding are kept as they are, so only the top and bottom system
                // bar insets are applied.
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // This listener keeps the padding in step with later inset changes. It returns the insets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }
        viewBinding.titleBar.addBackButton().setOnClickListener { finish() }
    }

    override fun inflateBinding() = ResumeActivityIndustryEditorBinding.inflate(layoutInflater)

    inner class IndustryAdapter(val onItemClickListener: (IndustryBean) -> Unit) : RecyclerView.Adapter<IndustryHolder>() {

        // Any assignment, even of an equal list, triggers a full rebind through
        // notifyDataSetChanged.
        var items = listOf<IndustryBean>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: IndustryHolder, position: Int) {
            // An out-of-range position returns early and leaves the row's old content in place.
            val item = items.getOrNull(position) ?: return
            val binding = holder.binding
            binding.selectableText.text = item.name
            // The current choice is matched by name against the "KEY_INDUSTRY" extra. Only an
            // equal name is shown selected and bold.
            binding.selectableText.isSelected = item.name == selectedIndustry.value
            // The typeface is set in both branches because a recycled holder keeps the typeface of
            // the row it showed before.
            if (binding.selectableText.isSelected) {
                binding.selectableText.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.selectableText.typeface = Typeface.DEFAULT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndustryHolder {
            val holder = IndustryHolder(parent)
            // Attaching the listener here rather than in onBindViewHolder gives each holder
            // exactly one listener, however often it is rebound.
            holder.itemView.onClick(IndustryItemClickListener(holder))
            return holder
        }
    }

    class IndustryHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.resume_item_guide_selectable, parent, false)
    ) {

        val binding = ResumeItemGuideSelectableBinding.bind(itemView)
    }

    class SpacingItemDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each side gets half the gap, so neighbours end up a full gap apart, while outer
            // edges get only half. Integer division drops a remainder: 11 becomes 5 per side, a
            // gap of 10.
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
