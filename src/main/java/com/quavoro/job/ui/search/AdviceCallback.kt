/*
 * Routes a value delivered to this callback by the type fixed at construction: 0 fills the
 * fragment's advice adapter with a suggestion list and redraws it, while any other type publishes
 * the value as the current search word on the fragment's view model.
 */
package com.quavoro.job.ui.search

internal class AdviceCallback(
    inputFragment: SearchAdviceFragment,
    inputType: Int,
) : Function1<Any?, Unit> {

    private val type: Int = inputType

    private val fragment: SearchAdviceFragment = inputFragment

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                run {
                    val advices = value as List<CharSequence>?

                    if (advices != null) {
                        val adapter = fragment.adviceAdapter
                        adapter.data = advices
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                run {
                    // A null value or a non-string value fails this cast and throws.
                    val keyword = value as String

                    fragment.searchVM.searchHistory.value = keyword
                }
            }
        }
    }
}
