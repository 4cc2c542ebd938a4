/*
 * Shows a list of area codes to pick from. The root view takes the top system-bar inset as
 * padding, and the RecyclerView takes the bottom inset. Region selection from the adapter, error
 * messages and the region list from ChooseAreaVM, the system back press and the title-bar back
 * button all go to AreaSelectCallback, told apart by index. The state layout starts out loading,
 * and the adapter is attached with a LinearLayoutManager. IndexChangedListener and ScrollListener
 * read indexList and GroupBean from here.
 */
package com.quavoro.activity.start

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.quavoro.activity.databinding.ActivityChooseAreaBinding
import com.quavoro.activity.start.adapter.AreaAdapter
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(host = "app", path = "ChooseArea")
class ChooseAreaActivity : StudentBindingActivity<ActivityChooseAreaBinding>() {
    /**
     * viewModels scopes ChooseAreaVM to this activity, so it survives configuration changes.
     */
    val viewModel by viewModels<ChooseAreaVM>()
    /**
     * This holds the index letters. IndexChangedListener and ScrollListener look up a row's first
     * character in it, and an absent letter gives -1.
     */
    val indexList = ArrayList<String>()
    val adapter = AreaAdapter()

    override fun initListener() {
        adapter.setRegionSelectCallback(AreaSelectCallback(this, 1))
        // Both observers are bound to this lifecycle, so they receive updates only while the
        // activity is active.
        viewModel.getErrorMessage().observe(this, AreaSelectCallback(this, 2))
        viewModel.getRegionList().observe(this, AreaSelectCallback(this, 0))
    }

    override fun initView(bundle: Bundle?) {
        enableEdgeToEdge()
        val layout = viewBinding.root
        // 根布局尚未拿到窗口插图时，延后到下一帧再设置内边距
        if (layout.rootWindowInsets == null) {
            layout.post {
                if (layout.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // The root keeps its own bottom padding here, because the bottom inset goes to the
                // RecyclerView just below.
                layout.setPadding(layout.paddingLeft, insets.top, layout.paddingRight, layout.paddingBottom)
                viewBinding.recyclerView.apply {
                    // The bottom inset pads the list, so its last rows can scroll clear of the
                    // navigation bar.
                    setPadding(paddingLeft,paddingTop,paddingRight,insets.bottom)
                }
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(layout.rootWindowInsets, null)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            layout.setPadding(layout.paddingLeft, insets.top, layout.paddingRight, layout.paddingBottom)
            viewBinding.recyclerView.apply {
                setPadding(paddingLeft,paddingTop,paddingRight,insets.bottom)
            }
        }

        // Every later inset dispatch repeats the same split: top on the root, bottom on the list.
        ViewCompat.setOnApplyWindowInsetsListener(layout) {v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(v.paddingLeft, insets.top,
                v.paddingRight, v.paddingBottom)

            viewBinding.recyclerView.apply {
                setPadding(paddingLeft,paddingTop,paddingRight,insets.bottom)
            }

            windowInsets
        }
        // Passing this as owner removes the callback when the activity is destroyed. While it is
        // registered, it takes over the system back press.
        onBackPressedDispatcher.addCallback(this, onBackPressed = AreaSelectCallback(this@ChooseAreaActivity, 3))
        viewBinding.titleBar.apply {
            title = "地区号选择"
            // The title-bar back button uses the same callback class as the system back press,
            // with index 4 instead of 3.
            addBackButton().onClick(AreaSelectCallback(this@ChooseAreaActivity, 4))
        }

        // The screen starts in the loading state before any region data has arrived.
        viewBinding.stateLayout.showLoadingState()

        viewBinding.recyclerView.apply {
            adapter = this@ChooseAreaActivity.adapter
            // The index and scroll listeners cast layoutManager to LinearLayoutManager, so it has
            // to stay one.
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
        }
    }

    override fun inflateBinding(): ActivityChooseAreaBinding {
        return ActivityChooseAreaBinding.inflate(layoutInflater)
    }

    /**
     * Marks a group header row in lists that mix headers with RegionResponse.OptionsBean rows. The
     * first character of name is the index letter.
     */
    class GroupBean(
        val name: String
    )
}
