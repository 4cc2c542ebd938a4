/*
 * Shows a resume-check screen built from the view model's discoverData, which is a pair of a
 * ResumeDiscoverModel and a ResumeDetailResponse2. SimpleItemAdapter draws one header row, then
 * one row per model item, and picks a "missing" or "complete" layout from each item's isComplete
 * flag. Tapping a missing row opens the editor matching its key, using data from both halves of
 * the pair. A collapsing AppBarLayout drives the title bar: the title and toolbar background fade
 * in, and once the bar is more than half collapsed the status bar, back icon and title switch to
 * their dark-on-light look. Data reloads on every onResume, and the offset listener is registered
 * only between onResume and onPause.
 */
package com.quavoro.resume.ui.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.quavoro.baselibrary.extension.setupWindowStyle
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.toast
import com.quavoro.ktutils.core.transparentStatusBar
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityDiscoverBinding
import com.quavoro.resume.databinding.ResumeItemDiscoverBinding
import com.quavoro.resume.databinding.ResumeItemDiscoverCompleBinding
import com.quavoro.resume.databinding.ResumeItemDiscoverHeadBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.model.ResumeDiscoverModel
import com.quavoro.resume.ui.editPersonalInfo.EditPersonalInfoActivity
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.mainexperience.MainExperienceFacadeActivity
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router

/**
 * 简历检测
 */
@RouterAnno(
    host = "resume",
    path = "online/detection",
    desc = "简历检测界面",
)
class ResumeDiscoverActivity : StudentBindingActivity<ResumeActivityDiscoverBinding>() {

    companion object {

        /**
         * Passes no extras, because the screen loads its own data through the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, ResumeDiscoverActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Set in initView from the title bar's back button; the offset listener swaps its icon on
     * every collapse change.
     */
    private lateinit var backImageView: ImageButton
    /**
     * Written by the discoverData observer; the adapter keeps its own copy of the same response
     * for its click handlers.
     */
    private var resumeDetail: ResumeDetailResponse2? = null
    private lateinit var adapter: SimpleItemAdapter
    private val viewModel by viewModels<ResumeDiscoverViewModel>()

    /**
     * Example: with totalScrollRange 300 and verticalOffset -240, fraction is 0.8, so the status
     * bar turns light with dark icons, the back icon turns black, the title turns dark, and the
     * toolbar background alpha becomes 204. At verticalOffset -150 the fraction is 0.5, which is
     * not above the threshold, so the white icon and white title remain, at half alpha.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val fraction = -verticalOffset / appBarLayout.totalScrollRange.toFloat()

        val isLightStatusBar = fraction > 0.5
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLightStatusBar
        }

        viewBinding.headBinding.titleBar.titleView.alpha = fraction
        // mutate() keeps this alpha change from reaching other views that share the same drawable
        // state.
        viewBinding.headBinding.toolbar.background.mutate().alpha = (255 * fraction).toInt()

        val icon = if (isLightStatusBar) {
            com.quavoro.baselibrary.widget.titlebar.R.drawable.ic_back_black
        } else {
            com.quavoro.baselibrary.widget.titlebar.R.drawable.ic_back_white
        }
        backImageView.setImageResource(icon)
        viewBinding.headBinding.titleBar.titleView.setTextColor(if (fraction > 0.5f) 0xFF3F424F.toInt() else 0xFFFFFFFF.toInt())
    }

    override fun createViewBinding(): ResumeActivityDiscoverBinding {
        return ResumeActivityDiscoverBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // A null message is ignored, so the state layout stays where it was.
        viewModel.errorMessage.observe(this) {
            if (it != null) viewBinding.stateLayout.error(it)
        }
        // A null pair is skipped. An empty item list shows the empty state and does not rebind the
        // adapter.
        viewModel.discoverData.observe(this) {
            if (it == null) return@observe
            val (model, response) = it
            resumeDetail = response
            if (model.items.isEmpty()) {
                toast("暂无数据")
                viewBinding.stateLayout.empty("暂无数据")
            } else {
                viewBinding.stateLayout.success()
                adapter.bindData(model, response)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        transparentStatusBar()
        setupWindowStyle()
        adapter = SimpleItemAdapter()

        viewBinding.stateLayout.loading()
        viewBinding.headBinding.titleBar.title = "简历检测"

        // status bar height as the toolbar's top padding
        val toolbar = viewBinding.headBinding.toolbar
        // On API 30 and above the top inset is read from the current window metrics. Older
        // versions fall back to the system status_bar_height dimension, or 0 if that resource is
        // missing.
        val top = if (Build.VERSION.SDK_INT >= 30) {
            windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }
        toolbar.setPadding(toolbar.paddingLeft, top, toolbar.paddingRight, toolbar.paddingBottom)

        backImageView = viewBinding.headBinding.titleBar.getBackButton()
        backImageView.setOnClickListener {
            finish()
        }

        // The header at position 0 gets no spacing. Every other row gets 15dp of bottom space,
        // rounded: at density 3.0 that is 15*3+0.5 = 45.5, which becomes 45 px.
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    val dp = 15 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f
                    outRect.set(0, 0, 0, dp.toInt())
                }
            }
        })
        viewBinding.recyclerView.animation = null
        viewBinding.recyclerView.adapter = adapter

        // Uses the same page code, "jlzd", that the adapter uses for its click events.
        DAHelper.addEvent("jlzd", "", "sxs_1000630")
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener here and removing it in onPause keeps it registered once per visible
        // period. Reloading on every resume refreshes the check after the user returns from an
        // editor.
        viewBinding.appBar.addOnOffsetChangedListener(offsetChangedListener)
        viewModel.loadData()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
    }

    /**
     * Position 0 is the header, built from the model's title and description. Position p ≥ 1 shows
     * model.items[p-1]. The adapter has no rows until bindData is called.
     */
    class SimpleItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val pageCode = "jlzd"
        private var response: ResumeDetailResponse2? = null
        private var model: ResumeDiscoverModel? = null

        class HeadViewHolder(val binding: ResumeItemDiscoverHeadBinding) : RecyclerView.ViewHolder(binding.root)
        class MissingViewHolder(val binding: ResumeItemDiscoverBinding) : RecyclerView.ViewHolder(binding.root)
        class CompleteViewHolder(val binding: ResumeItemDiscoverCompleBinding) : RecyclerView.ViewHolder(binding.root)

        @SuppressLint("NotifyDataSetChanged")
        fun bindData(model: ResumeDiscoverModel, resumeDetail: ResumeDetailResponse2) {
            this.response = resumeDetail
            this.model = model
            notifyDataSetChanged()
        }

        /**
         * The layout resource id doubles as the view type, and onCreateViewHolder matches on it.
         * Example: with items [missing, complete, missing], positions 0 to 3 give head, missing,
         * complete, missing.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                R.layout.resume_item_discover_head
            } else if (model!!.items.getOrNull(position - 1)!!.isComplete) {
                R.layout.resume_item_discover_comple
            } else {
                R.layout.resume_item_discover
            }
        }

        override fun getItemCount(): Int {
            // One extra row for the header, so 3 items give a count of 4.
            return if (model == null) 0 else model!!.items.size + 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The return inside each apply exits onCreateViewHolder directly with the holder. Any
            // unmatched type falls through to the header layout.
            return when (viewType) {
                R.layout.resume_item_discover -> {
                    ResumeItemDiscoverBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        return MissingViewHolder(this)
                    }
                }
                R.layout.resume_item_discover_comple -> {
                    ResumeItemDiscoverCompleBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        return CompleteViewHolder(this)
                    }
                }
                else -> {
                    ResumeItemDiscoverHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                        return HeadViewHolder(this)
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is MissingViewHolder -> {
                    // Same position-1 mapping as getItemViewType; a missing item hides the row
                    // instead of binding it.
                    val item = model!!.items.getOrNull(position - 1)
                    if (item == null) {
                        holder.binding.root.visibility = View.GONE
                        return
                    }
                    holder.binding.run {
                        secondText.text = item.title
                        firstText.text = item.content

                        // Reassigned on every bind, so the click uses the item now in this holder.
                        // Keys not listed below do nothing on tap.
                        root.setOnClickListener {
                            when (item.key) {
                                "base" -> {// 个人信息
                                    DAHelper.addEvent(pageCode, "", "sxs_1000631")
                                    EditPersonalInfoActivity.start(
                                        root.context,
                                        model!!.resumeUuid,
                                        model!!.language,
                                    )
                                }
                                "main_experience" -> {// 主体经历
                                    DAHelper.addEvent(pageCode, "", "sxs_1000633")

                                    // The UUID, module lists and standards come from the detail
                                    // response, while the language comes from the discover model.
                                    MainExperienceFacadeActivity.start(
                                        root.context,
                                        response!!.resumeUuid,
                                        model!!.language,
                                        response!!.resumeModule.preferenceList,
                                        response!!.resumeModule.projectList,
                                        response!!.resumeModule.paperList,
                                        response!!.experienceStandard,
                                        response!!.projectStandard,
                                    )
                                }
                                "education" -> {// 教育经历
                                    DAHelper.addEvent(pageCode, "", "sxs_1000632")
                                    // Opens the first education entry when there is one, otherwise
                                    // passes -1.
                                    val index = if (response!!.resumeModule.educationList.isNotEmpty()) 0 else -1
                                    EducationExperienceActivity.start(
                                        root.context,
                                        response!!.resumeUuid,
                                        response!!.resumeModule.educationList,
                                        index,
                                        model!!.language
                                    )
                                }
                                "intention" -> {// 求职意向
                                    DAHelper.addEvent(pageCode, "", "sxs_1000634")
                                    // Routes by host and path instead of by activity class, unlike
                                    // the other three branches.
                                    Router.with(root.context)
                                        .host("user")
                                        .path("expect")
                                        .forward()
                                }
                            }
                        }
                    }
                }
                is CompleteViewHolder -> {
                    // Complete rows show only the title and have no click handler.
                    val item = model!!.items.getOrNull(position - 1)
                    if (item == null) {
                        holder.binding.root.visibility = View.GONE
                        return
                    }
                    holder.binding.run {
                        text.text = item.title
                    }
                }
                is HeadViewHolder -> {
                    // The header reads fields of the model itself rather than of an item, so it
                    // does not use the position.
                    holder.binding.run {
                        secondText.text = model!!.title
                        firstText.text = model!!.description
                    }
                }
            }
        }

    }
}
