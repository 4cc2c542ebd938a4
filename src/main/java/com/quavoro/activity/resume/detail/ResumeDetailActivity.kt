/*
 * Shows a user's online resumes in a ViewPager2, with one ResumeDetailMidFragment per resume id
 * and a tab strip when there is more than one. The launch extras pick the path. A given id outside
 * delivery mode opens that one resume directly. Otherwise the summary is loaded from
 * ResumeDetailViewModel, and handleResume builds the pages from its online list. TransmitViewModel
 * supplies the current language and resume id that the preview button sends, and a successful
 * delete reloads the summary, which rebuilds the pager.
 */
package com.quavoro.activity.resume.detail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.quavoro.activity.databinding.ActivityResumeDetailBinding
import com.quavoro.activity.resume.preview.PreviewResumeActivity
import com.quavoro.activity.tasksystemdialog.TaskTipDialog
import com.quavoro.baselibrary.extension.setNavBarTransparent
import com.quavoro.baselibrary.extension.setStatusBarTransparent
import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity
import com.quavoro.baselibrary.view.bindLoading
import com.quavoro.baselibrary.widget.titlebar.applyTitleBar
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.getAppContext
import com.quavoro.ktutils.view.ClickHelper.click
import com.quavoro.model.http.response.ResumeSummaryResponse
import com.quavoro.model.http.response.ResumeSummaryResponse.Online
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import o00Oo00o.o00O0O_2
import o00Oo00o.o00Ooo_2
import o00Oo00o.oo000o_2

/**
 * 在线简历详情页
 */
@AndroidEntryPoint
@RouterAnno(host = "resume", path = "online")
class ResumeDetailActivity : BaseViewBindingActivity<ActivityResumeDetailBinding>() {

    private val resumeViewModel by viewModels<ResumeDetailViewModel>()
    /**
     * Its language and guuid values are read here only to keep currentLanguage and currentGuuid up
     * to date.
     */
    private val transmitViewModel by viewModels<TransmitViewModel>()

    /**
     * Null when the launcher passed no id. LazyThreadSafetyMode.NONE adds no locking, so this and
     * the other lazy fields must be read from one thread.
     */
    private val intentGuuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra(Launcher.KEY_UUID) }

    /**
     * Falls back to MODE_NORMAL when no mode extra is set, as with start, startWithUuid and
     * createIntent.
     */
    private val mode by lazy(LazyThreadSafetyMode.NONE) { intent.getIntExtra(Launcher.KEY_MODE, Launcher.MODE_NORMAL) }

    private val isShowTaskTips by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to false when the lookup yields null.
        ParameterSupport.getBoolean(intent, "resume_tips", false) ?: false
    }

    /**
     * Starts as chinese. initView may replace it from the KEY_LANGUAGE extra, and later language
     * emissions replace it again. Each fragment and the preview read it at the moment they are
     * created.
     */
    private var currentLanguage: String = "chinese"
    /**
     * Stays empty until TransmitViewModel.guuid emits, so a preview opened before that receives an
     * empty id.
     */
    private var currentGuuid: String = ""

    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter().apply {
            // A tapped tab moves the pager to its index, and the indicator follows through the
            // ViewPagerHelperKt binding.
            setOnItemClick { _, index ->
                binding.viewPager.currentItem = index
            }
        }
    }

    private val commonNavigator by lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(this).apply {
            // Sets 5 dp of padding on each side, truncated to pixels; at density 3 that is 15 px.
            rightPadding = (getAppContext().resources.displayMetrics.density * 5).toInt()
            leftPadding = (5 * getAppContext().resources.displayMetrics.density).toInt()
            isAdjustMode = false
            adapter = tabAdapter
        }
    }

    var isShowDeleteBtn = false

    /**
     * Declared inner so createFragment can read mode and currentLanguage. The language is read
     * when each fragment is created, so pages created after a language change receive the new
     * value.
     */
    inner class PageAdapter(
        activity: FragmentActivity,
        val list: List<String>
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = list.size

        override fun createFragment(position: Int): Fragment {
            return ResumeDetailMidFragment.newInstance(list[position], mode, currentLanguage)
        }
    }

    /**
     * Set as the adapter of commonNavigator. It returns one ColorTransitionPagerTitleView per
     * entry in items and a single LinePagerIndicator, so items must be replaced before
     * notifyDataSetChanged.
     */
    class TabAdapter : o00O0O_2() {

        private var onItemClick: ((View, Int) -> Unit)? = null

        var items: List<Online> = ArrayList()

        fun setOnItemClick(click: (View, Int) -> Unit) {
            onItemClick = click
        }

        override fun OooO00o(): Int = items.size

        /**
         * Each title captures its own index, so a click reports the position that title was built
         * for.
         */
        override fun OooO0OO(context: Context, index: Int): oo000o_2 {
            return ColorTransitionPagerTitleView(context).apply {
                text = items[index].name
                normalColor = Color.rgb(158, 162, 174)
                selectedColor = Color.rgb(63, 66, 79)
                setTextSize(15f)
                // Sets 10 dp of horizontal padding; at density 3 that is 30 px per side.
                setPadding(
                    (getAppContext().resources.displayMetrics.density * 10).toInt(), 0,
                    (10 * getAppContext().resources.displayMetrics.density).toInt(), 0
                )
                setOnClickListener {
                    onItemClick?.invoke(it, index)
                }
            }
        }

        override fun OooO0O0(context: Context): o00Ooo_2 {
            return LinePagerIndicator(context).apply {
                mode = 2
                // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75 the
                // width is 44.5 and becomes 44 px, and the height is 8.75 and becomes 8 px.
                lineWidth = (16 * getAppContext().resources.displayMetrics.density + 0.5f).toInt().toFloat()
                lineHeight = (3 * getAppContext().resources.displayMetrics.density + 0.5f).toInt().toFloat()
                setColors(Color.rgb(93, 106, 255))
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(2.0f)
            }
        }
    }

    private fun handleResume(resume: ResumeSummaryResponse?) {
        // A null summary or an empty online list is ignored, and the pager keeps whatever adapter
        // it already had.
        resume ?: return
        if (resume.online.isNotEmpty()) {
            showOnlineList(resume.online)
        }

    }

    private fun showOnlineList(list: List<Online>) {
        // Two or more resumes show the reminder, tab strip and divider and set the delete-button
        // flag. A single resume gets a plain pager.
        if (list.size > 1) {
            binding.remindLayout.visibility = View.VISIBLE
            binding.magicIndicator.visibility = View.VISIBLE
            this.isShowDeleteBtn = true
            binding.lineView.visibility = View.VISIBLE
            binding.magicIndicator.navigator = commonNavigator
            // Items are replaced before notifyDataSetChanged so the navigator rebuilds its titles
            // from the new list.
            tabAdapter.items = list
            commonNavigator.notifyDataSetChanged()

            // A new adapter is built on every call, so a reload after a delete replaces all pages.
            binding.viewPager.adapter = PageAdapter(this, arrayListOf<String>().apply {
                list.forEach {
                    add(it.guuid)
                }
            })
            // Binding happens after the adapter is set, so page swipes and tab selection stay in
            // step.
            ViewPagerHelperKt.bind(binding.magicIndicator, binding.viewPager)

            // In delivery mode the launch id picks the starting page. If no resume matches it, the
            // pager stays on the first page.
            if (mode == Launcher.MODE_DELIVER && intentGuuid != null) {
                list.forEachIndexed { index, it ->
                    if (it.guuid == intentGuuid) {
                        binding.viewPager.setCurrentItem(index)
                    }
                }
            }
        } else {
            this.isShowDeleteBtn = false
            binding.remindLayout.visibility = View.GONE
            binding.magicIndicator.visibility = View.GONE
            binding.lineView.visibility = View.GONE
            binding.viewPager.adapter = PageAdapter(this, arrayListOf<String>().apply {
                list.forEach {
                    add(it.guuid)
                }
            })
        }

    }

    /**
     * Used for an id launched outside delivery mode. No summary is loaded, so there are no tabs
     * and the delete-button flag stays false.
     */
    private fun showSingleResume(guuid: String) {
        binding.remindLayout.visibility = View.GONE
        binding.magicIndicator.visibility = View.GONE
        this.isShowDeleteBtn = false
        binding.lineView.visibility = View.GONE
        binding.viewPager.adapter = PageAdapter(this, listOf(guuid))
    }

    override fun observeViewModels() {
        bindLoading(resumeViewModel)

        transmitViewModel.language.observe(this) {
            it?.let {
                currentLanguage = it
            }
        }
        transmitViewModel.guuid.observe(this) {
            it?.let {
                currentGuuid = it
            }
        }

        // Every summary emission, including the reload after a delete, goes through handleResume.
        resumeViewModel.resumeSummary.observe(this) {
            handleResume(it)
        }
        resumeViewModel.deleteResumeFail.observe(this) {
            it ?: return@observe
            ToastUtils.show(this, it)
        }
        resumeViewModel.deleteResumeResponse.observe(this) {
            // A successful delete shows its message and then reloads, so the pager is rebuilt from
            // the fresh summary.
            it ?: return@observe
            ToastUtils.show(this, it)
            resumeViewModel.loadResumeSummary()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        setNavBarTransparent()
        TrackingSdk.trackEvent("zxjl", "OL_Resume", "sxs_1000146")

        // If the extra is present but null, the language still falls back to chinese.
        if (intent.hasExtra(Launcher.KEY_LANGUAGE)) {
            currentLanguage =
                intent.getStringExtra(Launcher.KEY_LANGUAGE) ?: "chinese"
        }
        // Guide mode skips applyTitleBar, but the preview text button is added in every mode.
        if (mode != Launcher.MODE_GUIDE) {
            binding.titleBar.applyTitleBar(this)
        }
        binding.titleBar.addRightText("预览").click {
            TrackingSdk.trackEvent("zxjl", "OL_Resume", "sxs_1000333")
            PreviewResumeActivity.start(this, currentGuuid, currentLanguage)
        }


        // For example, startWithUuid or startForGuide with an id shows one resume.
        // startForDelivery, start, or a blank id loads the full summary.
        if (!intentGuuid.isNullOrBlank() && mode != Launcher.MODE_DELIVER) {

            showSingleResume(intentGuuid!!)
        } else {
            resumeViewModel.loadResumeSummary()
        }

        // The page name depends on the launch mode, and any mode other than delivery or guide uses
        // the default name.
        AbstractGrowingIO.getInstance().setPageName(
            this, when (mode) {
                MODE_DELIVER -> "在线简历投递修改页面"
                MODE_GUIDE -> "引导页编辑简历页面"
                else -> "用户在线简历页面"
            }
        )

        // 任务中心弹窗的处理
        if (isShowTaskTips) {
            // Shown only when the router passed resume_tips as true.
            TaskTipDialog(this).show()
        }
    }

    override fun inflateBinding() = ActivityResumeDetailBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        TrackingSdk.trackEvent("zxjl", "OL_Resume", "sxs_1000330")
    }

    companion object Launcher {
        const val KEY_UUID = "key_uuid"
        const val KEY_MODE = "key_mode"
        const val KEY_LANGUAGE = "key_language"

        const val MODE_NORMAL = 0

        /**
         * 在线简历投递修改
         */
        const val MODE_DELIVER = 1

        /**
         * 用户引导编辑简历
         */
        const val MODE_GUIDE = 2

        /**
         * Sets no mode, so the page opens in MODE_NORMAL and a non-null uuid shows that single
         * resume.
         */
        fun createIntent(context: Context, uuid: String?): Intent {
            val intent = Intent(context, ResumeDetailActivity::class.java)
            if (uuid != null) {
                intent.putExtra(KEY_UUID, uuid)
            }
            return intent
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ResumeDetailActivity::class.java))
        }

        @JvmStatic
        fun startWithUuid(context: Context, guuid: String) {
            val intent = Intent(context, ResumeDetailActivity::class.java).apply {
                putExtra(KEY_UUID, guuid)
                // Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK,
                // because there is no existing task to join.
                if (context is Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

        /**
         * The id here only selects the starting page, and the full summary is still loaded. The
         * language defaults to chinese.
         */
        @JvmStatic
        fun startForDelivery(
            context: Context,
            guuid: String?,
            language: String = "chinese",
        ) {
            val intent = Intent(context, ResumeDetailActivity::class.java).apply {
                guuid?.let { putExtra(KEY_UUID, it) }
                putExtra(KEY_MODE, MODE_DELIVER)
                putExtra(KEY_LANGUAGE, language)
            }
            context.startActivity(intent)
        }

        /**
         * With an id this shows that single resume without applyTitleBar. No language extra is
         * set, so chinese applies until the language LiveData emits.
         */
        @JvmStatic
        fun startForGuide(context: Context, guuid: String?) {
            val intent = Intent(context, ResumeDetailActivity::class.java).apply {
                guuid?.let { putExtra(KEY_UUID, it) }
                putExtra(KEY_MODE, MODE_GUIDE)
            }
            context.startActivity(intent)
        }

    }
}
