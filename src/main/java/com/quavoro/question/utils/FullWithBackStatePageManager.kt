/*
 * Builds the empty, error and loading views shown by a StateFrameLayout, inflating a layout when
 * no view is supplied and otherwise binding the given one. For inflated empty and error views the
 * icon image gets top padding equal to the system bar inset and the click listener stored by
 * setClickListener. The error icon override and that listener are read only while a view is being
 * created, so both must be set before the matching create call.
 */
package com.quavoro.question.utils

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.widget.LoadingView
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.baselibrary.widget.statepage.manager.IStatePageManager
import androidx.core.view.updatePadding
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaStateActEmptyBinding
import com.quavoro.question.databinding.QaStateActErrorBinding

/**
 * 带返回按钮的全屏状态页面 - 适配沉浸式布局
 */
class FullWithBackStatePageManager : IStatePageManager {
    /**
     * Zero keeps the icon from the layout; useDefaultErrorImage sets a drawable.
     */
    private var errorImageResId: Int = 0
    /**
     * Null means inflated icons get no click handler; views already created keep whatever they
     * had.
     */
    private var clickListener: View.OnClickListener?=null

    override fun createEmptyView(
        root: StateFrameLayout,
        emptyView: View?,
        title: String?,
        buttonText: String?,
        onClick: (() -> Unit)?
    ): View {
        // A supplied view is only bound, so it gets neither inset padding nor the click listener;
        // only its title may change.
        val binding = if (emptyView == null) {
            QaStateActEmptyBinding.bind(
                LayoutInflater.from(root.context)
                    .inflate(
                        R.layout.qa_state_act_empty,
                        root,
                        false
                    )
            ).apply {
                clickListener?.let { l -> iconImage.onClick { v -> l.onClick(v) } }
                // Insets are null until the view is attached, so the read is deferred to a posted
                // action; if they are still missing then, padding is left to the listener set
                // below.
                if (iconImage.rootWindowInsets == null) {
                    iconImage.post {
                        if (iconImage.rootWindowInsets == null) {
                            return@post
                        }
                        val insets = WindowInsetsCompat.toWindowInsetsCompat(iconImage.rootWindowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        iconImage.updatePadding(top = insets.top)
                    }
                } else {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(iconImage.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    iconImage.updatePadding(top = insets.top)
                }
                // Keeps the padding in step with later or changed inset dispatches, and returns
                // the insets unconsumed so other views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(iconImage) { v, insets ->
                    v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                    insets
                }
            }
        } else {
            QaStateActEmptyBinding.bind(
                emptyView
            )
        }

        // A null title keeps the layout's text.
        if (title != null) {
            binding.messageText.text = title
        }


        return binding.root
    }

    override fun createErrorView(
        root: StateFrameLayout,
        errorView: View?,
        title: String?,
        buttonText: String?,
        onButtonClick: (() -> Unit)?
    ): View {

        val binding = if (errorView == null) {
            QaStateActErrorBinding.bind(
                LayoutInflater.from(root.context)
                    .inflate(
                        R.layout.qa_state_act_error,
                        root,
                        false
                    )
            ).apply {
                //解决 top 页面错误页押到状态栏的问题
                clickListener?.let { l -> errorImage.onClick { v -> l.onClick(v) } }
                if (errorImage.rootWindowInsets == null) {
                    errorImage.post {
                        if (errorImage.rootWindowInsets == null) {
                            return@post
                        }
                        val insets = WindowInsetsCompat.toWindowInsetsCompat(errorImage.rootWindowInsets)
                            .getInsets(WindowInsetsCompat.Type.systemBars())
                        errorImage.updatePadding(top = insets.top)
                    }
                } else {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(errorImage.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    errorImage.updatePadding(top = insets.top)
                }
                ViewCompat.setOnApplyWindowInsetsListener(errorImage) { v, insets ->
                    v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                    insets
                }

            }
        } else {
            QaStateActErrorBinding.bind(
                errorView
            )
        }
        // The override applies to supplied views as well as inflated ones.
        if (errorImageResId != 0) {
            binding.icon.setImageResource(errorImageResId)
        }

        if (title != null) {
            binding.titleText.text = title
        }

        // Null button text hides the retry button.
        if (buttonText == null) {
            binding.retryButton.visibility = View.GONE
        }

        // Visibility is set both ways because a supplied view may still be in the other state; the
        // click does nothing when onButtonClick is null.
        if (buttonText != null) {
            binding.retryButton.visibility = View.VISIBLE
            binding.retryButton.onClick {
                if (onButtonClick != null) {
                    onButtonClick()
                }
            }
        }


        return binding.root
    }

    override fun createLoadingView(
        root: StateFrameLayout,
        loadingView: View?
    ): View {

        var mLoadingView: View? = loadingView
        if (loadingView == null) {
            mLoadingView = LayoutInflater.from(root.context)
                .inflate(
                    R.layout.qa_state_act_loading,
                    root,
                    false
                )

            // Only an inflated layout is checked; a missing loading child throws with the resource
            // name.
            if (ViewBindings.findChildViewById<LoadingView>(mLoadingView, R.id.loading) == null) {
                val resourceName = mLoadingView.resources.getResourceName(R.id.loading)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Casting asserts the inflated root is a FrameLayout and throws otherwise.
            mLoadingView = mLoadingView as FrameLayout
        }
        return mLoadingView!!
    }

    /**
     * Takes effect on the next createErrorView call.
     */
    fun useDefaultErrorImage() {
        errorImageResId = R.drawable.error_default_img
    }

    /**
     * Affects only empty and error views inflated after this call.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }
}
