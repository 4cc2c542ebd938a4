/*
 * Dispatches the editor screen's callbacks by the integer action code fixed at construction,
 * treating each call's value as that action's payload. All actions work on state held by the
 * activity. selectedHobbies is the working selection, and each change to it is copied into fresh
 * lists for selectedAdapter and hobbyListAdapter. hasChanges marks edits and is checked against
 * defaultHobbiesLazy before leaving. Saving sends the selection through resumeApi and reports
 * success by setting the view model's saveResult. Any unlisted code treats value as the candidate
 * list.
 */
package com.quavoro.resume.ui.hobbyeditor

import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.api.resumeApi
import com.quavoro.resume.model.SaveResumeListDataRequest
import com.quavoro.resume.showUnsavedChangesDialog
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyListAdapter

class HobbyEditorActionHandler(private val activity: HobbyEditorActivity, private val action: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
                when (action) {
            0 -> {
                DAHelper.addEvent("xqtc", "OL_Resume", "sxs_1000325")
                    activity.hobbyViewModel.let { viewModel ->
                val currentState = activity.stateLazy.value
                // toList copies the selection, so edits made while the request runs do not alter
                // it; the list is tagged "interest" and sent with the current state value.
                val hobbyListToSave = SaveResumeListDataRequest(activity.selectedHobbies.toList(), "interest", currentState)
                // A thrown error only shows a toast, and saveResult is set only when the request
                // returns normally.
                viewModel.viewModelScope.launchCatch(onError = {
                    viewModel.showToast("保存失败！请检查网络后重试")
                }) {
                    resumeApi.saveResumeListData(hobbyListToSave)
                    viewModel.saveResult.value = "save"
                }
            }
            
            }
            1 -> {
                // The payload is the hobby text to deselect; a non-String value throws
                // ClassCastException.
                val hobby = value as String
                // 从已选列表中移除
                val adapter = activity.selectedAdapter
                activity.selectedHobbies.remove(hobby)
                val newSelectedList = activity.selectedHobbies.toList()
                adapter.submitList(newSelectedList)
                activity.updateCountText(newSelectedList)

                // 恢复候选列表中对应项的可选状态
                val hobbyListAdapter = activity.hobbyListAdapter
                // Only a candidate row that currently has a bound view holder is re-enabled; rows
                // without one are skipped.
                val index = hobbyListAdapter.items.indexOf(hobby)
                if (index != -1) {
                    val viewHolder = hobbyListAdapter.recyclerView?.findViewHolderForAdapterPosition(index) as? HobbyListAdapter.ItemViewHolder
                    viewHolder?.let {
                        it.binding.firstHobby.isEnabled = true
                    }
                }
            }
            2 -> {
                // This is an unchecked cast, so a wrong element type fails only when the list is
                // read.
                val newSelectedSkills = value as List<String>
                activity.hasChanges = true  // 标记有改动

                // 更新已选数量文字
                activity.updateCountText(
                    newSelectedSkills)

                // The candidate highlights come from selectedHobbies, while the count text uses
                // the payload list.
                val newSelected = activity.selectedHobbies.toList()
                activity.hobbyListAdapter.selectedItems = newSelected

                activity.hobbyListAdapter.notifyDataSetChanged()
            }
            3 -> {
                val hobby = value as String
                // An empty string is ignored, so nothing is added and hasChanges is left as it
                // was.
                if (hobby.isNotEmpty()) {
                    val adapter = activity.selectedAdapter
                    activity.selectedHobbies.add(hobby)
                    adapter.submitList(activity.selectedHobbies.toList())
                    activity.hasChanges = true
                }
            }
            4 -> {
                activity.onBackPressed()
            }
            5 -> {
                // The dialog is shown only when there are edits and the selection differs from the
                // defaults. With defaults [a,b] and a selection of [b,a], the sizes match and
                // containsAll holds, so the screen finishes. With a selection of [a,c],
                // containsAll fails and the dialog is shown.
                if (activity.hasChanges && (activity.defaultHobbiesLazy.value.size != activity.selectedHobbies.size || !activity.defaultHobbiesLazy.value.containsAll(activity.selectedHobbies))) {
                    activity.showUnsavedChangesDialog { HobbyEditorProvider(activity, 1).invoke() }
                } else {
                    activity.finish()
                }
            }
            6 -> {
                // The message language follows isChineseLocale.
                activity.showToast(if (activity.isChineseLocale) "保存成功" else "save successfully")
                activity.finish()
            }
            else -> {
                // A null or empty list hides recyclerOne, textTwo and imageView instead of showing
                // the candidates.
                val list = value as List<String>?
                if (!list.isNullOrEmpty()) {
                    val adapter = activity.hobbyListAdapter
                    adapter.items = list
                    adapter.notifyDataSetChanged()
                    adapter.selectedItems = activity.selectedHobbies.toList()
                    adapter.notifyDataSetChanged()
                } else {
                    activity.viewBinding.recyclerOne.visibility = View.GONE
                    activity.viewBinding.textTwo.visibility = View.GONE
                    activity.viewBinding.imageView.visibility = View.GONE
                }
            }
        }
    }
}
