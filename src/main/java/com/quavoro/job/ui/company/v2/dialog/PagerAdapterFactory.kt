/*
 * Callable factory that builds an empty ViewPageAdapter for one of five dialog classes, chosen by
 * tabType. Each branch casts the held dialog to that class and passes its activity. The result is
 * typed Any, so the caller must cast it back.
 */
package com.quavoro.job.ui.company.v2.dialog

class PagerAdapterFactory (
    private val dialog: BaseViewPagerDialog,
    private val tabType: Int
) :  () -> Any {
    // 根据类型实例化对应弹窗的 adapter
    override fun invoke(): Any {
        // tabType must match the dialog's class. For example, 2 with a CultureDialog throws
        // ClassCastException. Any value outside 0–3, negatives included, takes the StoryDialog
        // branch.
        return when (tabType) {
            0 -> CultureDialog.ViewPageAdapter(
                (dialog as CultureDialog).activity
            ).apply {
                items = emptyList()
            }
            1 -> CustomDialog.ViewPageAdapter(
                (dialog as CustomDialog).activity
            ).apply {
                items = emptyList()
            }
            2 -> ExecutivesDialog.ViewPageAdapter(
                (dialog as ExecutivesDialog).activity
            ).apply {
                items = emptyList()
            }
            3 -> ProductDialog.ViewPageAdapter(
                (dialog as ProductDialog).activity
            ).apply {
                items = emptyList()
            }
            else -> StoryDialog.ViewPageAdapter(
                (dialog as StoryDialog).activity
            ).apply {
                items = emptyList()
            }
        }
    }
}
