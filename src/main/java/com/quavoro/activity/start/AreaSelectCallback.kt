/*
 * Handles the values the choose-area screen passes back, and caseId decides how the untyped value
 * is cast and used. Case 0 fills the list and side index from region groups, 1 returns the chosen
 * option's code to the caller, 2 shows an error, and 3 or any other id leaves through the back
 * dispatcher. No case checks the type before casting, so the caller must pass the type its case
 * expects.
 */
package com.quavoro.activity.start

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.activity.OnBackPressedCallback


// Shared handler for the choose-area screen, the branch is picked by caseId
class AreaSelectCallback(
    private val activity: ChooseAreaActivity,
    private val caseId: Int,
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(caseId) {
            0 -> {
                val cacheList = value as List<RegionResponse>
                val binding = activity.viewBinding
                binding.stateLayout.showContent()
                // The index is cleared and rebuilt on each call, so its letters match the new
                // list.
                val indexList = activity.indexList.apply { clear() }
                val list = ArrayList<Any>()
                // Flattens the groups into one list. For example, a group titled Asia with two
                // options gives a header followed by both options, and adds the letter A to the
                // index.
                cacheList.forEach {
                    val tempList = ArrayList<Any>().apply {
                        add(ChooseAreaActivity.GroupBean(it.title))
                        indexList.add(it.title.substring(0, 1))
                        it.options.forEach { option ->
                            option.groupName = it.title
                        }
                        addAll(it.options)
                    }
                    list.addAll(tempList)
                }
                activity.adapter.apply {
                    items = list
                    notifyDataSetChanged()
                }
                binding.sideBar.apply {
                    setIndex(indexList)
                    setOnIndexChangedListener(IndexChangedListener(activity, list))
                }
                binding.recyclerView.addOnScrollListener(ScrollListener(activity, list))
            }
            1 -> {
                val bean = value as RegionResponse.OptionsBean
                val result = Intent().apply {
                    putExtra("key_result_code", bean.code)
                }
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }
            2 -> {
                val errMsg = value as String?
                val binding = activity.viewBinding
                binding.stateLayout.showErrorState(errMsg)
            }
            3 -> {
                val leaveCallback = value as OnBackPressedCallback
                // This callback is disabled first, so the back press below skips it and goes to
                // the default handling instead of coming back here.
                leaveCallback.isEnabled = false
                activity.setResult(Activity.RESULT_CANCELED, null)
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                val toolbar = value as View
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
