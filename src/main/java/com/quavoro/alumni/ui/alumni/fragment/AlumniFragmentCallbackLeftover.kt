/*
 * Runs one two-argument callback, chosen by caseId, against a target object. Each case casts
 * target, p1 and p2 to the types it expects and then updates that screen, dialog or view model. An
 * instance is bound to a single target and case, so a target or argument of the wrong type throws
 * ClassCastException when invoked. Case 9, the city picker, carries most of the logic: single
 * choice replaces the selection and returns, while multi-choice enforces maxSelectCount and guards
 * 全国 and 海外 with a confirmation dialog.
 */
package com.quavoro.alumni.ui.alumni.fragment

// Cases of AlumniFragmentCallback that nothing in the tree calls. Kept out of the build for good
// (build-excludes.txt, with the cross-feature dispatchers): they name screens and dialogs of other parts and versions.

import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr_double_push.ui.fragment.PushingFragment
import com.quavoro.hr_double_push.util.NetworkUtils
import com.quavoro.job.ui.common.JobFilterView
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailVM
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.choosecity.ChooseCityVM
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog

class AlumniFragmentCallbackLeftover(
    val target: Any,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // There is no else branch, so caseIds 4, 5, 6 and any value not listed return without
        // doing anything.
        when (caseId) {
            1 -> {
                val v = p1 as View
                val position = p2 as Int
                (target as CommunityActivity).run {
                    binding.pager.currentItem = position
                }
            }
            2 -> {
                val isConnected = p1 as Boolean
                val networkType = p2 as NetworkUtils.NetworkType
                (target as PushingFragment).run {
                    // 更新视频容器的显示状态
                    binding.videoContainer.visibility = if (isConnected) View.GONE else View.VISIBLE

                    // 使用移动网络时显示提示信息
                    if (isConnected && networkType == NetworkUtils.NetworkType.NETWORK_MOBILE) {
                        // So isConnected=true with NETWORK_MOBILE hides the container and shows
                        // this notice, while true on any other network only hides it.
                        showNotice("当前正在使用移动网络进行直播")
                    }
                }
            }
            3 -> {
                val t = p1 as String
                val it = p2 as JobFilterView.FilterItem
                (target as AreaFilterPopupView).run {
                    // Membership follows the item's selected flag and is keyed by its text as a
                    // String.
                    if (it.selected) {
                        selectedItems.add(it.text.toString()) // 添加到已选列表
                    } else {
                        selectedItems.remove(it.text.toString()) // 从已选列表移除
                    }
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                val isLoadMore = p2 as Boolean
                (target as CommentDetailVM).run {
                    // The list is published together with its load-more flag in one LoadedDataInfo
                    // assigned to _commentList.value; the List<Nothing> cast is unchecked, so
                    // element types are not checked here.
                    _commentList.value = CommentDetailVM.LoadedDataInfo(list, isLoadMore)
                }
            }
            8 -> {
                val questionId = p1 as Long
                val title = p2 as String
                (target as InternQuestionActivity).run {
                    // The event is reported before AnswerActivity is opened with this activity as
                    // context and the question's id and title.
                    InternQuestionActivity.reportEvent("写回答")
                    AnswerActivity.open(this, questionId, title)
                }
            }
            9 -> {
                val city = p1 as ChooseCityVM.LocationType.City
                val selected = p2 as Boolean
                (target as ChooseCityActivity).run {
                    // chooseType 1 is single choice, and every other value takes the multi-choice
                    // branch.
                    when (chooseType) {
                        1 -> {
                            // 单选模式
                            cityListAdapter.selectCity(city)
                            // Clearing before adding leaves exactly one name in the selected list,
                            // whatever was chosen before.
                            selectedAdapter.items.clear()
                            selectedAdapter.items.add(city.name)
                            selectedAdapter.notifyDataSetChanged()
                            // 存入历史记录并退回
                            viewModel.saveHistory(city.name)
                            // In single choice a tap both saves history and returns at once,
                            // without the 全国/海外 warning.
                            returnResult()
                        }

                        else -> {
                            // 选择城市
                            if (selected) {
                                // 全国 and 海外 bypass the limit and duplicate checks and go to the
                                // confirmation dialog instead.
                                if (city.name != "全国" && city.name != "海外") {
                                    // 未达到最大选择数量且当前城市未被选中
                                    if (selectedAdapter.items.size < maxSelectCount &&
                                        !selectedAdapter.items.contains(city.name)
                                    ) {
                                        // 当前已有全国、海外时，取消全国、海外
                                        if (selectedAdapter.items.contains("全国") ||
                                            selectedAdapter.items.contains("海外")
                                        ) {
                                            cityListAdapter.items.forEach {
                                                if (it is ChooseCityVM.LocationType.City &&
                                                    (it.name == "全国" || it.name == "海外")
                                                ) {
                                                    cityListAdapter.deselectCity(it.name)
                                                }
                                            }
                                        }

                                        // 在城市列表中选中该城市并刷新对应条目
                                        cityListAdapter.items.forEachIndexed { index, item ->
                                            if (item is ChooseCityVM.LocationType.City && item.name == city.name) {
                                                // The match is added to selectedItems directly
                                                // rather than through selectCity, and its row is
                                                // refreshed with payload true for a partial rebind.
                                                cityListAdapter.selectedItems.add(item)
                                                // The same city can also appear as a Positioning
                                                // row; that row is refreshed too, and -1 means there
                                                // is no such row.
                                                val positioningIndex = cityListAdapter.items.indexOfFirst {
                                                    it is ChooseCityVM.LocationType.Positioning && it.name == city.name
                                                }
                                                if (positioningIndex != -1) {
                                                    cityListAdapter.notifyItemChanged(positioningIndex)
                                                }
                                                cityListAdapter.notifyItemChanged(index, true)
                                            }
                                        }
                                        // 添加到已选列表
                                        selectedAdapter.addCity(city.name)
                                        // 更新已选标题
                                        updateSelectedStatus()
                                        // 存入历史记录
                                        viewModel.saveHistory(city.name)
                                    } else {
                                        // Reached when the list is full or already holds the name:
                                        // with maxSelectCount 3 and three cities chosen, a fourth
                                        // tap shows 最多只能选3个城市.
                                        showToast(
                                            this,
                                            "最多只能选${maxSelectCount}个城市"
                                        )
                                    }
                                } else {
                                    // 选择全国或海外时给用户警告
                                    val dialog = TipsCommonDialog(this)
                                    dialog.setTitleText("温馨提示")
                                    dialog.setMessage("当前选择可能会导致职位匹配度降低，建议选择准确城市。")
                                    dialog.setCancelButton("再想想")
                                    // Selection happens only inside this listener, after 确认选择; it
                                    // skips the count limit and clears no other city.
                                    dialog.setSecondaryButton("确认选择") { _, _ ->
                                        cityListAdapter.selectCity(city)
                                        selectedAdapter.addCity(city.name)
                                        updateSelectedStatus()
                                        viewModel.saveHistory(city.name)
                                    }

                                    dialog.show()
                                }
                            } else {
                                // 取消选择
                                selectedAdapter.removeCity(city.name)
                                // Deselecting removes the name from both adapters and refreshes
                                // the title, for 全国 and 海外 as for any other city.
                                cityListAdapter.deselectCity(city.name)
                                updateSelectedStatus()
                            }
                        }
                    }
                    // Tracked once per tap in either mode, also when the tap ends in the limit
                    // toast or an unanswered dialog.
                    DAHelper.trackEvent("csxzy", "Cityselection", "sxs_1000111")
                }
            }
            10 -> {
                val level = p1 as Int
                val levelName = p2 as String
                (target as SkillsEditorActivity).run {
                    // A level change only marks the editor dirty; level and levelName are not
                    // stored here.
                    isDirty = true
                }
            }
            11 -> {
                // The confirm state is read from the adapter's selectedOptions, so it reflects all
                // chosen options rather than just this one, and is enabled while at least one is
                // chosen.
                val option = p1 as IMAnswerMessage.Option
                val position = p2 as Int
                (target as AnswerMultipleChoiceDialog).run {
                    // 根据选择结果更新按钮状态
                    binding.confirmButton.isEnabled = adapter.selectedOptions.isNotEmpty()
                }
            }
        }
    }
}
