/*
 * Supplies the loading, empty and error views for a StateFrameLayout through IStatePageManager,
 * passing every call straight to a Builder. Builder is sealed, so its view factories come from the
 * two nested subclasses. LayoutBuilder inflates plain layouts and hands the empty view to an
 * optional binder. DefaultBuilder binds generated view bindings and fills in the message, button
 * and click action. Each factory reuses convertView when one is passed and otherwise inflates
 * against root without attaching, so the caller adds the result.
 */
package com.quavoro.baselibrary.widget.statepage

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.databinding.BaseStateEmptyBinding
import com.quavoro.baselibrary.databinding.BaseStateErrorBinding
import com.quavoro.baselibrary.databinding.BaseStateLoadingBinding
import com.quavoro.baselibrary.widget.statepage.manager.IStatePageManager
import com.quavoro.ktutils.view.onClick

class StatePageManager(
    private val builder: Builder
) : IStatePageManager {

    override fun createLoadingView(
        root: StateFrameLayout, convertView: View?
    ): View {
        return builder.createLoadingView(root, convertView)
    }

    override fun createEmptyView(
        root: StateFrameLayout,
        convertView: View?,
        message: String?,
        actionText: String?,
        action: (() -> Unit)?
    ): View {
        return builder.createEmptyView(root, convertView, message, actionText, action)
    }

    override fun createErrorView(
        root: StateFrameLayout,
        convertView: View?,
        message: String?,
        actionText: String?,
        action: (() -> Unit)?
    ): View {
        // The builder's error factory takes no actionText, so only the message and action are
        // forwarded.
        return builder.createErrorView(root, convertView, message, action)
    }

    @Suppress("unused")
    sealed class Builder {

        abstract fun createLoadingView(
            root: StateFrameLayout, convertView: View?
        ): View

        abstract fun createEmptyView(
            root: StateFrameLayout,
            convertView: View?,
            message: String?,
            actionText: String?,
            action: (() -> Unit)?
        ): View

        abstract fun createErrorView(
            root: StateFrameLayout, convertView: View?, message: String?, action: (() -> Unit)?
        ): View

        /**
         * Each call creates a new manager that shares this builder, so later changes to the
         * builder affect every manager built from it.
         */
        fun build(): StatePageManager {
            return StatePageManager(this)
        }
    }

    /**
     * @suppress
     */
    @Deprecated("有些控件不支持布局引入，无法使用")
    class LayoutBuilder : Builder() {

        /**
         * Changed through errorLayout and emptyLayout and read at each inflation, so a change
         * affects only views inflated afterwards.
         */
        private var emptyLayoutId = R.layout.base_state_empty
        private var errorLayoutId = R.layout.base_state_error

        /**
         * Runs on every empty view returned, new or reused, so it can refresh that view's content
         * each time.
         */
        private var binder: ((View) -> Unit)? = null

        override fun createLoadingView(root: StateFrameLayout, convertView: View?): View {
            // A reused loading view is returned as it is.
            return convertView ?: LayoutInflater
                .from(root.context)
                .inflate(R.layout.base_state_loading, root, false)
        }

        override fun createEmptyView(
            root: StateFrameLayout,
            convertView: View?,
            message: String?,
            actionText: String?,
            action: (() -> Unit)?
        ): View {
            return if (convertView == null) {
                LayoutInflater
                    .from(root.context)
                    .inflate(emptyLayoutId, root, false)
                    .also { binder?.invoke(it) }
            } else {
                binder?.invoke(convertView)
                convertView
            }
        }

        override fun createErrorView(
            root: StateFrameLayout, convertView: View?, message: String?, action: (() -> Unit)?
        ): View {
            // Whether reused or freshly inflated, the error view is returned without the message
            // or action applied.
            return if (convertView == null) {
                LayoutInflater
                    .from(root.context)
                    .inflate(errorLayoutId, root, false)
            } else {
                convertView
            }
        }

        fun errorLayout(layoutId: Int) {
            errorLayoutId = layoutId
        }

        fun emptyLayout(binder: (View) -> Unit) {
            // Replaces any layout set earlier with this fixed resource id, then stores the binder.
            emptyLayoutId = 2131558611
            this.binder = binder
        }

    }


    /**
     * @suppress
     */
    @Deprecated("suppress")
    class DefaultBuilder : Builder() {

        override fun createLoadingView(root: StateFrameLayout, convertView: View?): View {
            // A reused view is bound again and every field below is reset, so no text, visibility
            // or handler from an earlier call remains.
            return (convertView?.let {
                BaseStateLoadingBinding.bind(it)
            } ?: BaseStateLoadingBinding.bind(
                LayoutInflater.from(root.context).inflate(
                    R.layout.base_state_loading, root, false
                )
            )).also { dataBinding ->
                dataBinding.loadingText.run {
                    visibility = View.GONE
                    text = null
                }
                // 设置根节点在StateFrameLayout中水平居中显示
                dataBinding.rootLayout.run {
                    // 取到该节点在StateFrameLayout中的布局参数并设置为水平居中
                    val params = layoutParams as FrameLayout.LayoutParams
                    // The cast assumes the inflated view got FrameLayout.LayoutParams from root;
                    // any other params type would throw ClassCastException.
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = params
                    // 清除内边距
                    setPadding(0, 0, 0, 0)
                }
            }.rootLayout
        }

        override fun createEmptyView(
            root: StateFrameLayout,
            convertView: View?,
            message: String?,
            actionText: String?,
            action: (() -> Unit)?
        ): View {
            return (convertView?.let {
                BaseStateEmptyBinding.bind(it)
            } ?: BaseStateEmptyBinding.bind(
                LayoutInflater.from(root.context).inflate(
                    R.layout.base_state_empty, root, false
                )
            )).apply {
                messageText.text = message
                // 设置内容布局水平居中显示
                contentLayout.run {
                    // 取到该节点的布局参数并设置为水平居中
                    val params = layoutParams as FrameLayout.LayoutParams
                    // Same cast assumption as the loading view: root must have supplied
                    // FrameLayout.LayoutParams.
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = params
                    // 清除内边距
                    setPadding(0, 0, 0, 0)
                }
                // The button shows only when an action exists; a null actionText clears its label.
                actionButton.visibility = if (action == null) View.GONE else View.VISIBLE
                actionButton.text = actionText
                // The handler is replaced on every call, so a reused view runs only the latest
                // action.
                actionButton.onClick {
                    action?.invoke()
                }
            }.root
        }

        override fun createErrorView(
            root: StateFrameLayout, convertView: View?, message: String?, action: (() -> Unit)?
        ): View {
            return (convertView?.let {
                BaseStateErrorBinding.bind(it)
            } ?: BaseStateErrorBinding.bind(
                LayoutInflater.from(root.context).inflate(
                    R.layout.base_state_error, root, false
                )
            )).apply {
                messageText.text = message
                // 设置内容布局水平居中显示
                contentLayout.run {
                    // 取到该节点的布局参数并设置为水平居中
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    layoutParams = params
                    // 清除内边距
                    setPadding(0, 0, 0, 0)
                }
                // The retry button follows the same visibility rule as the empty view's action
                // button, and its label is left unchanged.
                retryButton.visibility = if (action == null) View.GONE else View.VISIBLE
                // Replaced on each call, so a reused error view retries only the action from the
                // latest call.
                retryButton.onClick {
                    action?.invoke()
                }
            }.root
        }
    }
}
