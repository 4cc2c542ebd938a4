/*
 * Edits one award entry inside a resume's list of honors, or appends a new one when no position is
 * given. The companion start method packs the whole list, a uuid, the index and the language into
 * the intent, and lazy fields read them back. initViews fills the form from the list entry at that
 * index, or from a fresh Honor added to the list, then wires the editors and buttons. Saving and
 * deleting both change the shared product or list in place and pass the complete list to the
 * presenter. isModify is set by the date picker and by the text editor's result, and it decides
 * whether save and back take their short path.
 */
package com.quavoro.activity.resume.awardsexperience

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityAwardsExperienceBinding
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.base.MvpActivity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.base.view.TitleContentNextView
import com.quavoro.baselibrary.widget.timepicker.DatePickerBuilder
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.DateUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2
import dagger.hilt.android.AndroidEntryPoint
import exitconfirm.ExitConfirm
import java.util.Calendar

@AndroidEntryPoint
class AwardsExperienceActivity : MvpActivity<AwardsExperiencePresenter>(), AwardsExperienceContract.AwardsExperienceView {

    override fun getLayoutId(): Int = R.layout.activity_awards_experience

    // 控件的绑定
    private lateinit var mViewBinding: ActivityAwardsExperienceBinding

    // 所有获奖经历
    private val productBeans: ArrayList<ResumeDetailResponse2.Info.Honor> by lazy {
        // Missing extra falls back to an empty list, which makes fillProductData treat the screen
        // as a new entry.
        intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Honor>("key_data") ?: ArrayList()
    }
    // 选择的当前获奖经历
    private lateinit var product: ResumeDetailResponse2.Info.Honor
    private val uuid: String by lazy { intent.getStringExtra("key_uuid") ?: "" }
    // 选择的当前获奖经历position
    private val position: Int by lazy { intent.getIntExtra("key_position", -1) }
    //语言类型
    private val language: String by lazy { intent.getStringExtra("key_language") ?: "chinese" }
    //是否修改了内容
    private var isModify: Boolean = false
    private fun isChinese() : Boolean{
        return language == "chinese"
    }
    /**
     * Shows the message, then closes the screen.
     */
    override fun showError(tip: String) {
        ToastUtils.showToast(this, tip)
        finish()
    }

    override fun initContentView() {
        mViewBinding = ActivityAwardsExperienceBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun initViews() {
        ActivityUtils.setStatusBarColor(this, Color.WHITE)
        // Reset on every initViews, so setting the form's initial contents never counts as a user
        // change.
        isModify = false

        setupTitleBar()       // 标题栏和保存按钮
        fillProductData()     // 显示某条数据或新增数据
        setupEditors()        // 名称编辑和日期选择
        setupDeleteButton()   // 删除按钮
    }

    /** 1️⃣ 初始化标题栏与保存按钮 */
    private fun setupTitleBar() {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightStatusBar(this)

        setupToolbarWithListener(if (isChinese()) "获奖经历" else "Awards") { onBackPressedSupport() }

        ClickHelper.click(mViewBinding.activityAwardsExperienceSave) {
            // Only an unchanged existing entry skips submitting; a new entry (position -1) is
            // always validated and submitted.
            if (position != -1 && !isModify) {
                finish()
                return@click
            }
            // rejectIfEmpty returns true after toasting, so a blank or whitespace-only name stops
            // the save here.
            if (mViewBinding.activityAwardsExperienceAwardName.rejectIfEmpty("请输入获奖名称")) return@click

            // product is the same object held in productBeans, so these writes update the list
            // that is submitted next.
            product.name = mViewBinding.activityAwardsExperienceAwardName.content
            product.date = mViewBinding.activityAwardsExperienceAwardTime.content
            hideLoading()
            TrackingSdk.trackEvent("hjjl", "OL_Resume", "sxs_1000325")
            presenter.submitProducts(uuid, productBeans, "保存成功")

        }
    }

    /** 2️⃣ 填充当前选中的获奖经历数据 */
    private fun fillProductData() {
        // An empty list with a non -1 position also takes the new-entry branch.
        if (productBeans.isNotEmpty() && position != -1) {
            val honor = productBeans[position]
            mViewBinding.activityAwardsExperienceAwardName.setContent(honor.name)
            mViewBinding.activityAwardsExperienceAwardTime.setContent(honor.date)
            product = honor
            mViewBinding.activityAwardsExperienceRemove.visibility = View.VISIBLE
        } else {
            // The new Honor is appended at once, so save submits it as part of productBeans
            // without a further insert.
            product = ResumeDetailResponse2.Info.Honor()
            productBeans.add(product)
            // Delete is hidden for a new entry, which is not yet saved.
            mViewBinding.activityAwardsExperienceRemove.visibility = View.GONE
        }
    }

    /** 3️⃣ 设置各类编辑器/选择器 */
    private fun setupEditors() {
        // 获奖名称编辑器
        mViewBinding.activityAwardsExperienceAwardName.setupEditItem(TYPE_NAME) {
            // The editor's result returns in onActivityResult, which matches request code 20, the
            // same number passed here.
            OneTextEditorActivity.start(
                this,
                if (isChinese()) "获奖名称" else  "Award",
                if (isChinese()) "请输入你的获奖名称" else "Please enter",
                mViewBinding.activityAwardsExperienceAwardName.getContent(),
                20,
                language,
                120,
                240

            )
        }

        // 日期选择
        mViewBinding.activityAwardsExperienceAwardTime.setupEditItem(TYPE_DATE) {
            // The field's current text seeds the picker's initial date.
            showDatePicker(mViewBinding.activityAwardsExperienceAwardTime, if (isChinese()) "获奖时间" else "Award Date")
        }
    }

    /** 4️⃣ 删除按钮功能 */
    private fun setupDeleteButton() {
        mViewBinding.activityAwardsExperienceRemove.setOnClickListener {
            TrackingSdk.trackEvent("hjjl", "OL_Resume", "sxs_1000327")
            TrackingSdk.trackEvent("hjjl", "OL_Resume", "sxs_1000326")
            ConfirmDialogBuilder(this)
                .setNegativeButton("取消", Color.parseColor("#606371")) { di, w ->
                    TrackingSdk.trackEvent("hjjl", "OL_Resume", "sxs_1000329")
                    di.dismiss()
                }
                .setPositiveButton("确定", Color.parseColor("#3F424F")) { di, i ->
                    TrackingSdk.trackEvent("hjjl", "OL_Resume", "sxs_1000328")
                    // Removes the object held in product, the same one taken from or added to the
                    // list in fillProductData.
                    productBeans.remove(product)
                    // The shortened list replaces the stored one through the same submit call that
                    // save uses.
                    presenter.submitProducts(uuid, productBeans, "删除成功")
                }
                .setMessage("删除后没有办法恢复哦，确定要删除吗？")
                .show()
        }
    }

    /** 工具方法：初始化 EditItem 视图 */
    private fun TitleContentNextView.setupEditItem(type: Int, onNext: () -> Unit) {
        // A type other than TYPE_NAME or TYPE_DATE leaves both strings empty.
        var title = ""
        var hint = ""
        if (type == TYPE_NAME) {
            if (isChinese())
            {
                title = "获奖名称"
                hint = "请输入"
            }
            else
            {
                title = "Award"
                hint = "Please enter"
            }

        } else if (type == TYPE_DATE) {
            if (isChinese())
            {
                title = "获奖时间"
                hint = "请选择"
            }
            else
            {
                title = "Date"
                hint = "Please select"
            }
        }
        setTitleAndHint(title, hint)
        setOnNextClickFunction(onNext)
    }

    /** 工具方法：内容为空时提示 */

    private fun TitleContentNextView.rejectIfEmpty(s: String): Boolean {
        return if (this.content.isNullOrBlank()){
            ToastUtils.showToast(this@AwardsExperienceActivity, s)
            true
        } else{
            false
        }
    }

    private fun showDatePicker(
        editView: TitleContentNextView,
        title: String
    ) {
        val content = editView.content
        // DateUtils parses the field's text into the date the picker opens on.
        val initDate = DateUtils.parseDate(content)
        // Calendar months start at 0, so (1990, 0, 1) is January 1, 1990, the earliest selectable
        // date.
        val startDate = Calendar.getInstance().apply {
            set(1990, 0, 1)
        }
        // The current moment, so no future date can be chosen.
        val endDate = Calendar.getInstance()

        DatePickerBuilder(this)
            .setOnDateSetListener { date, _ ->
                isModify = true
                date.toString()
                // The picked date is formatted back to text; save later copies this text into
                // product.date.
                editView.setContent(DateUtils.formatDate(date))
            }
            .setSelectedDate(initDate)
            .setDateRange(startDate, endDate)
            .setTitle(title)
            .build().show()
    }

    /** 处理文本编辑结果 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This block writes the name again without setting isModify; the RESULT_OK block below
        // writes the same value and also marks the form as changed.
        if (data != null) {
            val result = data.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
            if (requestCode == 20 && RESULT_OK == resultCode) {
                mViewBinding.activityAwardsExperienceAwardName.setContent(result)
            }
        }

        // A null intent here still yields a null content, which is written to the name field.
        if (resultCode == RESULT_OK) {
            val content = data?.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
            when (requestCode) {
                20 -> {
                    mViewBinding.activityAwardsExperienceAwardName.setContent(content)
                    isModify = true
                }
            }
        }
    }

    /**
     * With unsaved changes, the screen closes only through the ExitConfirm callback; otherwise it
     * closes at once.
     */
    override fun onBackPressedSupport() {
        if (isModify) {
            ExitConfirm.confirm(this, "hjjl") {
                super.onBackPressedSupport()
            }
        } else {
            super.onBackPressedSupport()
        }
    }

    companion object {
        private const val TYPE_NAME = 0
        private const val TYPE_DATE = 1

        fun start(context: Context, uuid: String, product: List<ResumeDetailResponse2.Info.Honor>, position: Int, language: String) {
            // putParcelableArrayListExtra takes an ArrayList, so any List is copied into one of
            // matching size.
            val data = ArrayList<ResumeDetailResponse2.Info.Honor>(product.size)
            data.addAll(product)
            val intent = Intent(context, AwardsExperienceActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", data)
            intent.putExtra("key_uuid", uuid)
            // Callers pass -1 to add an award, or the index of the entry to edit.
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            context.startActivity(intent)
        }
    }
}
