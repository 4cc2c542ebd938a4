/*
 * Shows and edits the user's job-seeking status: the entry date, the internship length and the
 * days per week. loadData puts the state layout into loading and asks CareerStatusViewModel for
 * the record. The careerStatusData observer keeps that record in careerStatusResponse and fills
 * the three fields. Each picker writes the chosen value into that same object and calls
 * markChanged. onSaveClicked checks that all three fields have text before passing the object to
 * saveCareerStatus. The saveSuccess observer then closes the screen with RESULT_OK.
 */
package com.quavoro.activity.mine.careerstatus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.quavoro.base.extension.requireText
import com.quavoro.baselibrary.dialog.TipDialog
import com.quavoro.baselibrary.extension.reportPageView
import com.quavoro.baselibrary.view.activity.BaseBindingActivity
import com.quavoro.baselibrary.widget.ActionSheetDialog
import com.quavoro.dalibrary.DaReporter
import com.quavoro.ktutils.core.StatusBarUtils
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.anno.RouterAnno

/**
 * CareerStatus对应的界面
 */

@RouterAnno(
    host = "user",
    path = "job_status",
    desc = "求职状态"
)
class CareerStatusActivity : BaseBindingActivity<com.quavoro.activity.databinding.ActivityCareerStatusBinding>() {

    /**
     * One reporter tagged with this page's code is shared by the page-view report and every picker
     * and save click report.
     */
    private val tracker = DaReporter.Builder().page("qzzt")
    /**
     * Only markChanged sets this and nothing clears it, so after any pick, back navigation asks
     * the user to confirm.
     */
    private var hasUnsavedChanges = false
    private val viewModel: CareerStatusViewModel by viewModels()
    /**
     * Assigned only when a non-null record arrives, which is why each picker checks isInitialized
     * before touching it.
     */
    private lateinit var careerStatusResponse: CareerStatusResponse

    // 实现抽象方法
    override fun createBinding(): com.quavoro.activity.databinding.ActivityCareerStatusBinding {
        return com.quavoro.activity.databinding.ActivityCareerStatusBinding.inflate(layoutInflater)
    }

    // 实现抽象方法
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.applyImmersive(this)
        StatusBarUtils.applyLightStatusBar(this)
        //加载接口数据
        loadData()
        //标题栏返回功能
        binding.titleBar.backView.onClick { v -> onBackClicked(v) }

        // 数据上报
        tracker.report("Career_Status", "sxs_1000426")
        reportPageView("user", "job_status")
    }

    // 实现抽象方法
    override fun initEvent() {
        val binding = binding
        viewModel.careerStatusData.observe(this) {
            // A null record shows the empty state, and its retry action reloads through loadData.
            if (it == null) {
                binding.stateLayout.showEmpty("暂无数据") {
                    loadData()
                }
            } else {
                careerStatusResponse = it
                // A positive count is shown in the same label format the picker uses, so 3 becomes
                // "3天/周". Zero or less clears the text, which makes the save check on this field
                // fail until a value is picked.
                binding.includeLayout.tvDayOfWeek.text = if (it.dayOfWeek > 0)  "${it.dayOfWeek}天/周" else null
                binding.includeLayout.tvEntryDate.text = it.entryDate
                binding.includeLayout.tvInternTime.text = it.internTime
                binding.stateLayout.showContent()
            }
        }
        // A load error replaces the content with the error state, and its retry runs loadData
        // again.
        viewModel.errorMessage.observe(this) { loadError ->
            binding.stateLayout.showError(loadError) {
                loadData()
            }
        }
        // After a successful save the caller gets RESULT_OK and the screen closes, so no
        // unsaved-changes prompt is shown.
        viewModel.saveSuccess.observe(this) {
            ToastUtils.show(this, "保存成功")
            setResult(RESULT_OK)
            finish()
        }
        binding.includeLayout.llEntryDate.onClick {
            showEntryDatePicker(binding, it)
        }
        binding.includeLayout.llInternTime.onClick {
            showInternTimePicker(binding, it)
        }
        binding.includeLayout.llDayOfWeek.onClick {
            showDayOfWeekPicker(binding, it)
        }
        binding.includeLayout.btSave.onClick {
            onSaveClicked(binding, it)
        }
    }

    // 自定义实现方法
    private fun loadData() {
        // The loading state stays up until one of the observers switches it to content, empty or
        // error.
        binding.stateLayout.showLoading()
        viewModel.loadCareerStatus()
    }

    private fun showDayOfWeekPicker(binding: com.quavoro.activity.databinding.ActivityCareerStatusBinding, it: View?) {
        // Until the data has loaded there is no status to edit, so the pickers do not open.
        if (!::careerStatusResponse.isInitialized) return
        val weekView = ActionSheetDialog(this).apply {
            dayOfWeekOptions.forEachIndexed { index, status ->
                addItem(status) {
                    careerStatusResponse.dayOfWeek = index + 1
                    binding.includeLayout.tvDayOfWeek.text = status
                    markChanged()
                }
            }
        }
        weekView.show()
        tracker.report("Career_Status", "sxs_1000474")

    }
    private fun showInternTimePicker(binding: com.quavoro.activity.databinding.ActivityCareerStatusBinding, it: View?) {
        if (!::careerStatusResponse.isInitialized) return
        val WorkTimeView = ActionSheetDialog(this).apply {
            // Unlike the day count, the internship length is stored as the label text itself, for
            // example "2个月".
            internTimeOptions.forEach { status ->
                addItem(status) {
                    careerStatusResponse.internTime = status
                    binding.includeLayout.tvInternTime.text = status
                    markChanged()
                }
            }
        }
        WorkTimeView.show()
        tracker.report("Career_Status", "sxs_1000473")
    }
    /**
     * Non-synchronized lazy is used because these lists are only read from click handlers on the
     * main thread.
     */
    private val dayOfWeekOptions by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf( "1天/周", "2天/周", "3天/周", "4天/周", "5天/周", "6天/周")
    }
    private val internTimeOptions by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf("1个月", "2个月", "3个月", "4个月", "5个月", "6个月")
    }

    private val entryDateOptions by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf("本周", "下周", "一个月内")
    }
    private fun showEntryDatePicker(binding: com.quavoro.activity.databinding.ActivityCareerStatusBinding, it: View?) {
        if (!::careerStatusResponse.isInitialized) return
        val weekView = ActionSheetDialog(this).apply {
            // The entry date is also stored as the chosen label, such as "下周".
            entryDateOptions.forEach { status ->
                addItem(status) {
                    careerStatusResponse.entryDate = status
                    binding.includeLayout.tvEntryDate.text = status
                    markChanged()
                }
            }
        }
        weekView.show()
        tracker.report("Career_Status", "sxs_1000472")
    }

    private fun onBackClicked(it: View?) {
        // The title bar's back arrow goes through onBackPressed, so it gets the same
        // unsaved-changes check as the system back key.
        onBackPressed()
    }

    private fun onSaveClicked(binding: com.quavoro.activity.databinding.ActivityCareerStatusBinding, it: View?) {
        // The fields are checked in order: entry date, then internship length, then days per week.
        // Saving goes ahead only if none of these calls returns null, and it stops at the first
        // one that does.
        if (binding.includeLayout.tvEntryDate.requireText("请选择到岗时间") == null) {
            return
        }
        if (binding.includeLayout.tvInternTime.requireText("请选择实习时长") == null) {
            return
        }
        if (binding.includeLayout.tvDayOfWeek.requireText("请选择每周出勤") == null) {
            return
        }
        // This sends the same object the pickers changed, so it carries both the loaded values and
        // any edits.
        viewModel.saveCareerStatus(careerStatusResponse)
        tracker.report("Career_Status", "sxs_1000491")
    }



    private fun markChanged() {
        hasUnsavedChanges = true
        // The save button is enabled as soon as any picker changes a value.
        binding.includeLayout.btSave.isEnabled = true
    }

    companion object {
        fun start(context: Context){
            // The screen is started without any extras, because its data comes from the view
            // model.
            val intent =  Intent(context, CareerStatusActivity::class.java)
            context.startActivity(intent)
        }
    }
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With pending edits, a dialog asks whether to leave. Its positive button ends the screen
        // without saving.
        if (hasUnsavedChanges){
            TipDialog(activityContext())
                .title("提示")
                .message("您所修改的内容还未保存，是否直接退出")
                .negativeButton("暂不")
                .positiveButton("退出"){
                    finish()
                }
                .show()
        } else {
            super.onBackPressed()
        }

    }

}
