/*
 * Presents a wheel picker of strings inside a dialog, pads its root so the content stays above the
 * system bars, and reports the item under the wheel when confirm is pressed. setItemsAndSelect
 * stores the list and configures the wheel. setConfirmListener maps the wheel's current index back
 * into that stored list at click time, so the two setters can be called in either order. The
 * binding exists from construction, so both can run before show.
 */
package com.quavoro.baselibrary.dialog

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.quavoro.baselibrary.databinding.BaseDialogSlideSelectorBinding
import com.quavoro.viewdialog.ViewDialog

/**
 * 滑动选择器弹窗
 *
 * ## 使用说明
 * 提供一个底部弹出式的滑动选择器，用于从列表中选择值。
 *
 * ## 使用方式
 * ```kotlin
 * SlideSelectorDialog(this)
 *     .apply {
 *         setItemsAndSelect("选项2", listOf("选项1", "选项2", "选项3"))
 *         setConfirmListener { selectedValue ->
 *             // 处理用户选择的值
 *             println("用户选择了: $selectedValue")
 *             dismiss()
 *         }
 *     }
 *     .show()
 * ```
 *
 * @param context 上下文，用于创建对话框
 *
 */
class SlideSelectorDialog(context: Context) : ViewDialog(context, 2132017448) {

    /**
     * 视图绑定对象，用于访问弹窗中的视图组件
     */
    val binding = BaseDialogSlideSelectorBinding.inflate(layoutInflater, this, false)

    /**
     * 可选项列表
     */
    private var items: List<String> = emptyList()

    override fun onCreate() {
        super.onCreate()

        with(binding) {
            setContentView(root)

            // 设置底部安全区域适配
            val view = root
            // The layout's own bottom padding is captured once, so each inset update adds to that
            // base instead of stacking on an already padded value.
            val bottomPadding = view.paddingBottom

            // Insets are null until the view is attached, so the padding is deferred with post; if
            // they are still missing then, the insets listener below applies it later.
            if (view.rootWindowInsets == null) {
                view.post {
                    val rootInsets = view.rootWindowInsets ?: return@post
                    val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                    val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())

                    root.setPadding(
                        root.paddingLeft,
                        root.paddingTop,
                        root.paddingRight,
                        bottomPadding + insets.bottom
                    )
                }
            } else {
                val rootInsets = view.rootWindowInsets
                val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(rootInsets)
                val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())

                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    bottomPadding + insets.bottom
                )
            }

            // Reapplies the padding whenever insets change; for example, a 16px base padding with
            // a 48px navigation bar gives 64px of bottom padding.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    bottomPadding + systemBarsInsets.bottom
                )
                // Returning the insets unconsumed keeps them available to child views.
                insets
            }

            ViewDialog.setNoDoubleClickListener(cancelButton) {
                dismiss()
            }
        }
    }

    /**
     * 设置确认按钮点击监听器
     *
     * @param listener 确认时的回调，参数为选中的值
     */
    fun setConfirmListener(listener: ((String) -> Unit)?) {
        ViewDialog.setNoDoubleClickListener(binding.confirmButton) {
            val wheelView = binding.wheelView
            // An index outside the list, as with an empty list, gives an empty string rather than
            // throwing.
            val selectedItem = items.getOrNull(wheelView.currentItem).orEmpty()
            listener?.invoke(selectedItem)
        }
    }

    /**
     * 设置可选项列表并选中指定值
     *
     * @param selectedItem 当前选中的值
     * @param items 可选项列表
     */
    fun setItemsAndSelect(selectedItem: String?, items: List<String>) {
        // Kept so that confirm reads from the same list the wheel adapter shows.
        this.items = items

        binding.wheelView.apply {
            setTextSize(18F)
            setLineSpacingMultiplier(2.4F)
            setDividerType(WheelView.DividerType.RANGE)
            setAlphaGradient(true)
            setLoop(false)
            setItemsVisibleCount(5)
            setDividerColor(0xFFF2F4F7.toInt())

            adapter = ArrayWheelAdapter(items)

            // A null or absent selectedItem gives -1, so the wheel keeps its current position.
            val selectedIndex = items.indexOf(selectedItem)
            if (selectedIndex != -1) {
                setCurrentItem(selectedIndex)
            }
        }
    }
}
