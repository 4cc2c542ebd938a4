package com.quavoro.alumni.ui.alumni.fragment

import android.view.View
import androidx.core.view.children
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.openCompanyDetails
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr_double_push.ui.fragment.PushingFragment
import com.quavoro.hr_double_push.util.NetworkUtils
import com.quavoro.job.ui.common.JobFilterView
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.search.InternFilterPopup
import com.quavoro.job.ui.search.SearchNormalFragment
import com.quavoro.job.ui.search.SearchResultFragment
import com.quavoro.job.ui.search.widget.FilterView
import com.quavoro.ktutils.core.showToast
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailVM
import com.quavoro.question.ui.internquestion.InternQuestionActivity
import com.quavoro.resume.ui.choosecity.ChooseCityActivity
import com.quavoro.resume.ui.choosecity.ChooseCityVM
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity
import com.quavoro.tv.model.IMAnswerMessage
import com.quavoro.tv.ui.live.dialog.AnswerMultipleChoiceDialog
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.xiaojinzi.component.impl.Router

/**
 * One callback class serves many call sites by caseId. Each branch casts target, p1 and p2 to
 * fixed types, so a mismatched pairing throws ClassCastException when invoked.
 */
class AlumniFragmentCallback(
    val target: Any,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                val company = p1 as AlumniDeliveryModel.Company
                val isTextClick = p2 as Boolean
                (target as AlumniDeliverFragment).run {
                    // 处理公司点击
                    if (!isTextClick) {
                        // 跳转到公司详情页面
                        openCompanyDetails(requireContext(), company.companyUuid)
                        // Only the detail-open path logs this page event, tagged with the view
                        // model's source.
                        daPage.addPageEvent("", "sxs_1000623", viewModel.source)
                    } else {
                        // 选择公司
                        viewModel.selectCompany(company)
                    }
                }
            }
            1 -> {
                val v = p1 as View
                val position = p2 as Int
                (target as CommunityActivity).run {
                    // p2 is used directly as the pager page index.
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
                        showNotice("当前正在使用移动网络进行直播")
                    }
                }
            }
            3 -> {
                val t = p1 as String
                val it = p2 as JobFilterView.FilterItem
                (target as AreaFilterPopupView).run {
                    if (it.selected) {
                        selectedItems.add(it.text.toString()) // 添加到已选列表
                    } else {
                        selectedItems.remove(it.text.toString()) // 从已选列表移除
                    }
                }
            }
            4 -> {
                val s = p1 as String
                val f = p2 as FilterView.FilterItem
                (target as InternFilterPopup).run {
                    // 遍历所有FilterView
                    binding.filterList.children.forEach { child ->
                        val filterView = child as? FilterView

                        // 是否只选中了"校招"
                        var hasSchoolRecruitment = false

                        // 找到工作性质的FilterView
                        binding.filterList.children.forEach { child ->
                            val jobTypeFilter = child as? FilterView
                            // Matched by displayed title text. If no child has this title, the
                            // flag stays false and every filter is shown.
                            if (jobTypeFilter?.filterTitle == "工作性质") {
                                // These checks run in this order, so any other selected job type
                                // clears the flag again. It stays true only when "校招" is the sole
                                // selected option.
                                if (jobTypeFilter.filterList.any { it.text == "校招" && it.selected }) {
                                    hasSchoolRecruitment = true
                                }
                                if (jobTypeFilter.filterList.any { it.text != "校招" && it.selected }) {
                                    hasSchoolRecruitment = false
                                }
                            }
                        }

                        // 根据选中情况处理其他FilterView
                        if (hasSchoolRecruitment) {
                            // 需要隐藏的选项
                            val shouldHide =
                                filterView?.filterTitle in listOf("是否转正", "实习时长", "每周实习天数")
                                        || filterView?.filterTitle?.contains("期望日薪") == true

                            // A hidden filter is first reset to "不限", so an earlier choice does
                            // not stay selected while the user cannot see it.
                            if (shouldHide) {
                                // 重置选中状态为"不限"
                                filterView?.filterList?.forEach {
                                    // If no item has the text "不限", nothing is left selected.
                                    it.selected = it.text == "不限"
                                }
                                filterView?.visibility = View.GONE
                            } else {
                                filterView?.visibility = View.VISIBLE
                            }
                        } else {
                            filterView?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            5 -> {
                val t = p1 as View
                val it = p2 as Int
                (target as SearchNormalFragment).run {
                    binding.viewPager.currentItem = it
                    // Tab 0 logs sxs_1000118, and every other tab logs sxs_1000119.
                    if (it == 0) {
                        // 事件埋点
                        DAHelper.trackEvent("ssy", "Search", "sxs_1000118")
                    } else {
                        DAHelper.trackEvent("ssy", "Search", "sxs_1000119")
                    }
                }
            }
            6 -> {
                val t = p1 as View
                val it = p2 as Int
                (target as SearchResultFragment).run {
                    // selectedIndex is stored in vm before the page switch. Only tab 1 is logged.
                    vm.selectedIndex = it
                    binding.viewPager.currentItem = it
                    // 事件埋点
                    if (it == 1) {
                        DAHelper.trackEvent("ssy", "Search", "sxs_1000125")
                    }
                }
            }
            7 -> {
                // Unchecked cast: element types are not verified here, so a wrong list only fails
                // where its elements are read.
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>
                val isLoadMore = p2 as Boolean
                (target as CommentDetailVM).run {
                    _commentList.value = CommentDetailVM.LoadedDataInfo(list, isLoadMore)
                }
            }
            8 -> {
                val questionId = p1 as Long
                val title = p2 as String
                (target as InternQuestionActivity).run {
                    InternQuestionActivity.reportEvent("写回答")
                    AnswerActivity.open(this, questionId, title)
                }
            }
            9 -> {
                val city = p1 as ChooseCityVM.LocationType.City
                val selected = p2 as Boolean
                (target as ChooseCityActivity).run {
                    // With chooseType 1, the selected list is replaced by this one city and the
                    // result is returned at once. Any other value allows several cities, up to
                    // maxSelectCount.
                    when (chooseType) {
                        1 -> {
                            // 单选模式
                            cityListAdapter.selectCity(city)
                            selectedAdapter.items.clear()
                            selectedAdapter.items.add(city.name)
                            selectedAdapter.notifyDataSetChanged()
                            // 存入历史记录并退回
                            viewModel.saveHistory(city.name)
                            returnResult()
                        }

                        else -> {
                            // 选择城市
                            if (selected) {
                                // "全国" and "海外" bypass the count limit. They are only selected
                                // from the dialog's confirm callback, so cancelling leaves the
                                // state unchanged.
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
                                                cityListAdapter.selectedItems.add(item)
                                                // The same city can also appear as a Positioning
                                                // row. That row is refreshed as well, and -1 means
                                                // there is none.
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
                                cityListAdapter.deselectCity(city.name)
                                updateSelectedStatus()
                            }
                        }
                    }
                    // Logged on every path, including refusals, a dialog still awaiting
                    // confirmation, and single-select after returnResult().
                    DAHelper.trackEvent("csxzy", "Cityselection", "sxs_1000111")
                }
            }
            10 -> {
                val level = p1 as Int
                val levelName = p2 as String
                (target as SkillsEditorActivity).run {
                    // Any level change marks the editor dirty.
                    isDirty = true
                }
            }
            11 -> {
                val option = p1 as IMAnswerMessage.Option
                val position = p2 as Int
                (target as AnswerMultipleChoiceDialog).run {
                    // 根据选择结果更新按钮状态
                    binding.confirmButton.isEnabled = adapter.selectedOptions.isNotEmpty()
                }
            }
            12 -> {
                val currentTime = p1 as Int
                val totalTime = p2 as Int
                (target as DanmakuAndVideoView).run {
                    val player = txVodPlayer
                    if (player != null) {
                        if (currentTime >= totalTime) {
                            // At or past the end, the player seeks to the end and resumes before
                            // the seek to currentTime below. The player takes seconds while
                            // danmaku takes milliseconds, e.g. 90500 ms → 90.5 s.
                            player.seek(totalTime / 1000f)
                            binding.danmakuFacade?.seekTo(totalTime.toLong())
                            player.resume()
                        }
                        player.seek(currentTime / 1000f)
                        // 移动弹幕播放器进度条
                        binding.danmakuFacade?.seekTo(currentTime.toLong())
                        // The flag is cleared before resume(), so this resume runs once per
                        // playback end.
                        if (isPlayEnd) {
                            isPlayEnd = false
                            player.resume()
                        }
                        // 隐藏提示信息
                        hideTips()
                    }
                }
            }
            else -> {
                val expanded = p1 as Boolean
                val fromHalfScreen = p2 as Boolean
                (target as BottomSheetActivity).run {
                    // Nothing happens while companyInfo or its uuid is null.
                    viewModel.companyInfo.value?.uuid?.let { companyId ->
                        when (expanded) {
                            true -> {
                                Router.with(this)
                                    .host("job")
                                    .path("company/details")
                                    .putString("id", companyId)
                                    .forward()
                                // 事件埋点（公司详情）
                                DAHelper.trackEvent("sxs_com", "com_ist", "hall_1000017", companyId)
                            }
                            false -> {
                                viewModel.loadCompanyInfo(companyNum, companyId, fromHalfScreen)
                            }
                        }
                    }
                }
            }
        }
    }
}
