/*
 * Shows the expected-job picker screen. It pads the root view by the system-bar insets and adds a
 * back button to the title bar. When the lazily supplied count is above one, it also adds a
 * confirm button. It then asks the JobService from ServiceManager for a fragment and adds it to
 * the fragment container. ExpectJobSupplier produces three lazy values with indices 0, 1 and 2,
 * which are cast where they are used to an Int, a List and the sure-button binding. Results keyed
 * "key_result_sure" and "key_btn_is_enable" come back through ResultListener with indices 0 and 1.
 */
package com.quavoro.activity.job.chooseexpectjob

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import app.choose.ExpectJobSupplier
import app.choose.ResultListener
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityChooseExpectJobBinding
import com.quavoro.activity.databinding.ViewTitleBarRightSureBtnBinding
import com.quavoro.baselibrary.extension.toArrayList
import androidx.activity.enableEdgeToEdge
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 期望职位
 */
@RouterAnno(
    host = "unit",
    path = "job_category",
    scheme = "shixisengunit",
    desc = "期望职位"
)
class ChooseExpectJobActivity: StudentBindingActivity<ActivityChooseExpectJobBinding>() {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these values must only be read on the main
     * thread. Each one is created on first access from ExpectJobSupplier with its own index.
     */
    internal val jobCount by lazy(LazyThreadSafetyMode.NONE, ExpectJobSupplier(this, 0))
    internal val rightSureBtnBinding by lazy(LazyThreadSafetyMode.NONE, ExpectJobSupplier(this, 2))
    private val expectJobList by lazy(LazyThreadSafetyMode.NONE, ExpectJobSupplier(this, 1))

    override fun initListener() {
        // The listener is tied to this activity's lifecycle, so FragmentManager holds back results
        // until the activity is at least started.
        supportFragmentManager.setFragmentResultListener("key_result_sure",this,ResultListener(this,0))

    }

    override fun initView(bundle: Bundle?) {
        enableEdgeToEdge()
        val layout = viewBinding.root
        // 根布局尚未拿到窗口插图时，延后到下一帧再设置内边距
        if (layout.rootWindowInsets == null) {
            layout.post {
                // Insets can still be missing after the post. In that case the padding stays
                // unchanged until the listener below receives insets.
                if (layout.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom take the system-bar insets, while left and right keep the
                // layout's own padding.
                layout.setPadding(layout.paddingLeft, insets.top, layout.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            layout.setPadding(layout.paddingLeft, insets.top, layout.paddingRight, insets.bottom)
        }
        // This re-applies the same padding on every later inset dispatch. It returns windowInsets
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(layout) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        viewBinding.titleBar.apply {
            addBackButton().setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // For example, a count of 1 gives neither the confirm button nor the enable listener,
            // while a count of 3 adds both.
            if ((jobCount as Int) > 1) {
                val btn = (rightSureBtnBinding as ViewTitleBarRightSureBtnBinding).sureButton
                addRightText(btn, null)
                supportFragmentManager.setFragmentResultListener(
                    "key_btn_is_enable",this@ChooseExpectJobActivity,
                    ResultListener(this@ChooseExpectJobActivity,1)
                )
            }
        }

        supportFragmentManager.beginTransaction().run {
            // If ServiceManager has no JobService, the safe call yields null and the transaction
            // is never committed, so the container stays empty.
            val fragment = ServiceManager.get(JobService::class)
                ?.newChooseIndustry(jobCount as Int, (expectJobList as List<*>).map { it.toString() }.toArrayList())
            fragment?.let {
                add(R.id.fragmentContainerView, fragment)
                commit()
            }
        }
    }

    override fun inflateBinding(): ActivityChooseExpectJobBinding {
        return  ActivityChooseExpectJobBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // The soft keyboard is hidden on every pause, so it does not stay open over whatever comes
        // next.
        hideSoftInput(this)
    }
}
