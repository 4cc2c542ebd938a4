/*
 * Performs one UI action of the major picker, chosen by the integer type given at construction, so
 * a single callable class can serve as several listeners. Types 0, 1 and 2 expect a View, type 3
 * expects the list of search results, and any other type expects the chosen major as a String. The
 * actions read and change the activity's binding, its view model's queryText and its
 * searchAdapter.
 */
package com.quavoro.resume.ui.major

import android.view.View

class MajorSelectActions(private val activity: MajorSelectActivity, private val type: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // The argument is cast to the type the chosen branch expects, so an argument of another
        // type throws ClassCastException.
        when (type) {
            0 -> {
                val it = arg as View
                // 清空文本
                activity.viewBinding.searchInput.setText("")
            }

            1 -> {
                val it = arg as View
                activity.onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                val it = arg as View
                // A blank query does not finish the screen.
                if (activity.viewModel.queryText.isNotBlank()) {
                    activity.finishWithMajor(activity.viewModel.queryText)
                }
            }

            3 -> {
                val it = arg as List<String>
                // 搜索结果
                activity.searchAdapter.apply {
                    // The keyword is set before notifyDataSetChanged so that rebinding highlights
                    // the current query.
                    keyword = activity.viewModel.queryText
                    items.clear()
                    items.addAll(it)
                }.notifyDataSetChanged()
                // An empty result shows textOne and button and hides the list, and a non-empty
                // result does the reverse.
                val empty = it.isEmpty()
                activity.viewBinding.textOne.visibility = if (empty) View.VISIBLE else View.GONE
                activity.viewBinding.button.visibility = if (empty) View.VISIBLE else View.GONE
                activity.viewBinding.recycler.visibility = if (!empty) View.VISIBLE else View.GONE
            }

            else -> {
                val it = arg as String
                activity.finishWithMajor(it)
            }
        }
    }
}
