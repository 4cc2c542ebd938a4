/*
 * Shows the invite-to-answer screen: a title bar with a tab strip in its centre, a ViewPager2 of
 * content pages below it, and a retryable state layout around the content. initData observes the
 * view model's tab list, and initView builds the views and the listeners. TabAdapter turns each
 * InviteTabModel into a title view and hands clicks to a listener. A DAHelper page records an
 * analytics event each time the pager changes page, and it reads the tab name from the same tabs
 * LiveData.
 */
package com.quavoro.message.ui.invite

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.viewpager2.widget.ViewPager2
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.bindStatePage
import com.quavoro.message.databinding.MsgActivityInviteAnswerBinding
import com.quavoro.message.databinding.MsgViewInviteTabBinding
import com.quavoro.question_export.InviteTabModel
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.xiaojinzi.component.anno.RouterAnno
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Registers this screen with the router under host "message" and path "qa/invite", so it can be
 * opened by route as well as through start().
 */
@RouterAnno(desc = "邀请回答", host = "message", path = "qa/invite")
class InviteAnswerActivity : StudentActivity() {
    internal val binding by viewBinding(MsgActivityInviteAnswerBinding::inflate)

    private val viewModel by viewModels<InviteAnswerVm>()

    /**
     * Analytics page; the page-change events logged in initView are sent through it under this
     * page name.
     */
    internal val daPage = DAHelper.DAPage().apply {
        pageName = "yqhd"
    }

    /** The page the screen opens on (the "tab" parameter: "hot" is page 1). */
    internal val initialIndexLazy = lazy(LazyThreadSafetyMode.NONE, ActivityInitLambda(this, 0))

    /** tab标题*/
    private val commonNavigatorLazy = lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(this).apply {
            //设置自适应（系统计算）
            isAdjustMode = true
        }
    }

    /** 指示器*/
    internal val magicIndicatorLazy = lazy(LazyThreadSafetyMode.NONE) {
        // Setting the navigator here means that reading magicIndicatorLazy also creates the
        // CommonNavigator.
        MagicIndicator(this).apply {
            navigator = commonNavigatorLazy.value
        }
    }

    companion object {
        /**
         * Starts the screen with a bare Intent, so it carries no extras such as a tab parameter.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteAnswerActivity::class.java))
        }
    }

    override fun initData() {
        viewModel.initUIStateObserver()

        // The observer is bound to this activity's lifecycle, so tab updates stop reaching it once
        // the activity is destroyed.
        viewModel.tabs.observe(this, ActivityCallbacks(this, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        // 顶部占位高度跟随系统栏
        val rootLayout = binding.root
        // rootWindowInsets is null until the view is attached. In that case the read is posted to
        // run after attachment, and it is checked again because it may still be null then.
        if (rootLayout.rootWindowInsets == null) {
            rootLayout.post {
                if (rootLayout.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                binding.spacer.updateLayoutParams<LinearLayout.LayoutParams> {
                    height = insets.top
                }
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(rootLayout.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            binding.spacer.updateLayoutParams<LinearLayout.LayoutParams> {
                height = insets.top
            }
        }
        // Keeps the spacer's height equal to the top system-bar inset whenever the insets change.
        // It returns the insets unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.spacer.updateLayoutParams<LinearLayout.LayoutParams> {
                height = insets.top
            }
            windowInsets
        }

        binding.titleBar.addBackButton().onClick {
            finish()
        }

        binding.titleBar.addTextButton(
            R.id.title_right,
            "问答首页",
        ).apply {
            setTextColor(0xFF292929.toInt())
            // The size is given in pixels, converted from 15dp, so it scales with screen density;
            // for example, at density 3 it is 45px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 15.dpToPxFloat(this))

            onClick(ActivityCallbacks(this@InviteAnswerActivity, 4))
        }

        // The indicator is wrapped in a FrameLayout before it becomes the title bar's centre view.
        binding.titleBar.setCenterView(FrameLayout(this).apply {
            addView(magicIndicatorLazy.value)
        })

        // The state page's retry action requests the tab list again.
        binding.contentStateLayout.bindStatePage {
            viewModel.getInviteTabList()
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Logs the selected tab's name. extValue is null when the tabs have not loaded
                // yet.
                daPage.addEvent("Msg",
                    "sxs_1000150",
                    extValue = viewModel.tabs.value?.get(position)?.name
                )
            }
        })
    }

    /**
     * Builds one title view per tab. Clicks go through TabClickHandler, which carries the tab
     * index, to the listener passed in here.
     */
    class TabAdapter(
        private val tabs: List<InviteTabModel>,
        internal val listener: TabSelectListener
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val model = tabs[index]
            return PagerTitleView(context, null, 0).apply {
                viewBinding = MsgViewInviteTabBinding.inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                )

                viewBinding.tabText.text = model.name
                val imgUrl = model.hotImg
                // The icon is made visible and loaded only when hotImg is non-empty. Otherwise its
                // visibility stays as the layout defines it.
                if (imgUrl.isNotEmpty()) {
                    viewBinding.icon.isGone = false

                    viewBinding.icon.apply {
                        // Width and height fall back to 0 when the icon has no layout params.
                        // These values are passed to buildOssUrl along with the image URL.
                        val imageWidth = layoutParams?.width ?: 0
                        val imageHeight = layoutParams?.height ?: 0

                        SingletonImageLoader.get(this.context).enqueue(
                            ImageRequest.Builder(this.context)
                                .data(buildOssUrl(imageWidth, imageHeight, imgUrl))
                                .target(this)
                                .build()
                        )
                    }
                }

                // The red-point view is shown only for tabs whose hasRedPoint is true.
                viewBinding.indicator.isGone = !model.hasRedPoint

                addView(viewBinding.root)

                onClick(TabClickHandler(this@TabAdapter, this, index))
            }
        }

        /**
         * Returns an indicator whose onDraw draws nothing. This satisfies the navigator's need for
         * an indicator while no line appears under the tabs.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            return object : LinePagerIndicator(context) {
                override fun onDraw(canvas: Canvas) {
                    //不显示
                }
            }
        }
    }
}
