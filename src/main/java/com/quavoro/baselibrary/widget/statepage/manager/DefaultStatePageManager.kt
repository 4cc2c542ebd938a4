/*
 * Builds the loading, empty and error views for a StateFrameLayout, either inflating a fresh
 * layout or rebinding a view that is passed back in for reuse. Each builder applies the shared
 * settings held in the mutable fields (text color, top padding, image resources and default
 * texts), then runs the matching per-state callback last, so that callback sees everything set
 * before it and can override it. The setters only assign fields, so settings must change before a
 * view is built; views already built are not updated.
 */
package com.quavoro.baselibrary.widget.statepage.manager

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseStateEmptyBinding
import com.quavoro.baselibrary.databinding.BaseStateErrorBinding
import com.quavoro.baselibrary.databinding.BaseStateLoadingBinding
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout
import com.quavoro.ktutils.view.onClick

class DefaultStatePageManager : IStatePageManager {
    /**
     * Null hides the loading label entirely; any non-null value, even an empty string, shows it.
     */
    private var loadingText: String? = null
    /**
     * These callbacks receive the binding after all defaults are applied, so anything they set
     * wins.
     */
    var loadingCallback: ((BaseStateLoadingBinding) -> Unit)? = null
    var emptyCallback: ((BaseStateEmptyBinding) -> Unit)? = null
    private var errorCallback: ((BaseStateErrorBinding) -> Unit)? = null

    /**
     * Used when createErrorView gets a null message.
     */
    var defaultErrorText = "出错了..."
    private var defaultEmptyText = "暂时没有找到内容哦~"

    /**
     * -1 keeps the icon from the empty layout, while the error image below uses 0 as its unset
     * value.
     */
    var emptyImageRes = -1
    private var errorImageRes = 0

    /**
     * -1 leaves the layout's own gravity and padding; 0 or more centres content horizontally and
     * pads only the top, e.g. 120 gives top padding 120 and zero on the other three sides.
     */
    private var topPadding = -1
    var bottomPadding = -1

    /**
     * 0 keeps each layout's own text color.
     */
    var textColor = 0

    override fun createLoadingView(root: StateFrameLayout, view: View?): View {
        // A passed view is rebound rather than re-inflated; inflating with root and attachToRoot
        // false gives the view layout params generated by root without adding it to root.
        val bind = if (view == null) {
            BaseStateLoadingBinding.bind(
                LayoutInflater.from(root.context).inflate(R.layout.base_state_loading, root, false)
            )
        } else {
            BaseStateLoadingBinding.bind(view)
        }
        val loadingText = bind.loadingText
        loadingText.isVisible = this.loadingText != null
        loadingText.text = this.loadingText
        if (textColor != 0) {
            loadingText.setTextColor(textColor)
        }

        val rootLayout = bind.root
        if (topPadding > -1) {
            // The cast requires FrameLayout.LayoutParams and throws ClassCastException otherwise;
            // setPadding replaces all four sides, so padding from the layout file is lost.
            val params = rootLayout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            rootLayout.layoutParams = params
            rootLayout.setPadding(0, topPadding, 0, 0)
        }
        loadingCallback?.invoke(bind)
        return rootLayout
    }

    fun setResumeParsingText() {
        // Only affects loading views built after this call.
        loadingText = "正在解析简历"
    }

    override fun createEmptyView(
        root: StateFrameLayout,
        view: View?,
        message: String?,
        buttonText: String?,
        onClick: (() -> Unit)?): View {
        val bind = if (view == null) {
            BaseStateEmptyBinding.bind(
                LayoutInflater.from(root.context).inflate(R.layout.base_state_empty, root, false)
            )
        } else {
            BaseStateEmptyBinding.bind(view)
        }
        // Only a null message falls back to defaultEmptyText; an empty string is shown as is.
        val text = message ?: defaultEmptyText
        val messageText = bind.messageText
        messageText.text = text
        if (textColor != 0) {
            messageText.setTextColor(textColor)
        }

        if (emptyImageRes != -1) {
            bind.iconView.setImageResource(emptyImageRes)
        }

        if (topPadding > -1) {
            // Here the inner content layout is padded, not the root as in the loading view.
            val layout = bind.contentLayout
            val params = layout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            layout.layoutParams = params
            layout.setPadding(0, topPadding, 0, 0)
        }

        val actionButton = bind.actionButton
        // The button shows only when a click handler is given, though its text is set even when
        // null.
        actionButton.isVisible = onClick != null
        actionButton.text = buttonText
        actionButton.onClick { onClick?.invoke() }
        emptyCallback?.invoke(bind)
        return bind.root
    }

    override fun createErrorView(
        root: StateFrameLayout,
        view: View?,
        message: String?,
        buttonText: String?,
        onClick: (() -> Unit)?): View {

        val bind = if (view == null) {
            BaseStateErrorBinding.bind(
                LayoutInflater.from(root.context).inflate(R.layout.base_state_error, root, false)
            )
        } else {
            BaseStateErrorBinding.bind(view)
        }

        val text = message ?: defaultErrorText
        val messageText = bind.messageText
        messageText.text = text
        if (textColor != 0) {
            messageText.setTextColor(textColor)
        }

        // 0 is the unset value for the error image.
        if (errorImageRes != 0) {
            bind.iconView.setImageResource(errorImageRes)
        }

        val layout = bind.contentLayout
        if (topPadding > -1) {
            val params = layout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            layout.layoutParams = params
            layout.setPadding(0, topPadding, 0, 0)
        }

        // applied after the top padding, so it takes precedence when both are set
        if (bottomPadding > -1) {
            val params = layout.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL
            layout.layoutParams = params
            layout.setPadding(0, bottomPadding, 0, bottomPadding)
        }

        val retryButton = bind.retryButton
        retryButton.isVisible = onClick != null

        // Null or empty button text keeps the retry label from the layout.
        if (!buttonText.isNullOrEmpty()) {
            retryButton.text = buttonText
        }
        retryButton.onClick { onClick?.invoke() }
        errorCallback?.invoke(bind)
        return bind.root
    }

    fun setErrorCallback(callback: ((BaseStateErrorBinding) -> Unit)?) {
        errorCallback = callback
    }

    fun setDefaultEmptyText(defaultEmptyText: String) {
        this.defaultEmptyText = defaultEmptyText
    }

    fun setDefaultEmptyImage() {
        // Switches the empty icon to the library's default no-data drawable.
        this.emptyImageRes = R.drawable.icon_no_data_default
    }

    fun setErrorImageRes(errorImageRes: Int) {
        this.errorImageRes = errorImageRes
    }

    fun setDefaultErrorText() {
        // Replaces defaultErrorText with a fixed alternative; the public property can still be
        // assigned directly afterwards.
        this.defaultErrorText = "内容走丢了，请稍后再试"
    }

    fun setTopPadding(topPadding: Int) {
        this.topPadding = topPadding
    }

}
