/*
 * Provides a base screen that supplies its content, runs the init hooks, shows a progress dialog
 * and toasts driven by a view model's UI state flow, and hides the keyboard when a touch is
 * released. onCreate sets windowTypeClass before super.onCreate, then sets the optional content
 * view, then calls initData(bundle), initData(), initView(), initView(bundle) and initListener in
 * that order. Subclasses call initUIStateObserver on a BaseViewModel to start the observer.
 */
package com.quavoro.baselibrary.view.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quavoro.baselibrary.status.UIState
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.view.ProgressDialogHelper
import com.quavoro.baselibrary.view.UISateImp
import com.quavoro.baselibrary.view.ViewInitAction
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.hideSoftInput
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.launch

abstract class BaseActivity(@LayoutRes layoutId: Int = 0) : AppCompatActivity(layoutId),
    ViewInitAction, UISateImp {

    /**
     * Set in onCreate and again on each configuration change; reading it before onCreate throws.
     */
    lateinit var windowTypeClass: WindowTypeClass
    /**
     * The dialog helper is built on the first show or dismiss call. NONE mode does no locking, so
     * the helper must only be used from one thread.
     */
    private val progressDialogHelper: ProgressDialogHelper by lazy(LazyThreadSafetyMode.NONE) {
        ProgressDialogHelper(this)
    }


    final override fun showProgress(message: String) {
        progressDialogHelper.show(message)
    }

    final override fun hideProgress() {
        progressDialogHelper.dismiss()
    }

    /**
     * 创建contentView
     */
    open fun createContentView(): View? = null

    /**
     * 监听uiState
     */
    fun BaseViewModel.initUIStateObserver() {
        // Collection runs only while the activity is at least STARTED and restarts each time it
        // returns there. The lifecycleScope cancels it on destroy.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    when (uiState) {
                        is UIState.Progress -> {
                            // The activity's own members: inside this BaseViewModel extension the
                            // view model's showProgress/hideProgress/showToast would emit again.
                            if (uiState.loading) {
                                this@BaseActivity.showProgress(uiState.message)
                            } else {
                                this@BaseActivity.hideProgress()
                            }
                        }

                        is UIState.Toast -> {
                            this@BaseActivity.showToast(uiState.message)
                        }
                    }
                }
            }
        }
    }

    open fun initListener() {

    }

    // Screens override one form of each of the two init steps; onCreate calls both forms.
    override fun initView() {
    }

    open fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    open fun initData() {
    }

    //当屏幕从竖屏变成横屏时会调用该方法
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Window size can differ after rotation or resizing, so the value is computed again.
        windowTypeClass = WindowTypeClass.fromActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value exists while super.onCreate runs.
        windowTypeClass = WindowTypeClass.fromActivity(this)
        super.onCreate(savedInstanceState)
        // An override of createContentView runs twice here: once for the check and once for the
        // view that is set. A non-null view replaces the constructor's layout id, which
        // super.onCreate has already applied when that id is non-zero.
        if (createContentView() != null) {
            setContentView(createContentView()!!)
        }
        initData(savedInstanceState)
        initData()
        initView()
        initView(savedInstanceState)
        initListener()
    }

    //单击空白位置 隐藏键盘
    final override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only events that no view consumed reach here, and only ACTION_UP acts.
        event?.run {
            if (this.action == MotionEvent.ACTION_UP) {
                hideSoftInput()
                val view = currentFocus
                if (view is EditText) {
                    // After the keyboard hides, the focused field also drops focus.
                    view.clearFocus()
                }
            }
        }
        // The event is not consumed here; the default result is returned.
        return super.onTouchEvent(event)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

}
