/*
 * Edits one academic-experience entry of a resume, working on the whole entry list passed in by
 * intent, and saves that full list through the presenter. initViews wires the save button and
 * labels, then populateFields either loads the entry at the given position or appends a new blank
 * entry. Text fields are edited in OneTextEditorActivity and come back through onActivityResult.
 * Dates come from a picker that checks the start and end order. isModify decides whether save just
 * closes and whether back asks for confirmation, and onSaveSuccess finishes with RESULT_OK after
 * both saving and deleting.
 */
package com.quavoro.activity.resume.academicexperience

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import backsave.OnBackSave
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivityAcademicExperienceBinding
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.base.MvpActivity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.base.view.TitleContentNextView
import com.quavoro.baselibrary.widget.timepicker.DatePickerBuilder
import com.quavoro.baselibrary.widget.timepicker.DatePickerListeners
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.DateUtils.format
import com.quavoro.ktutils.core.DateUtils.isBefore
import com.quavoro.ktutils.core.DateUtils.parseCalendar
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils.showToast
import com.quavoro.ktutils.view.ClickHelper.setClickListener
import com.quavoro.model.http.response.ResumeDetailResponse2
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class AcademicExperienceActivity : MvpActivity<AcademicExperiencePresenter>(),
    AcademicExperienceContract.SaveListener {

  private lateinit var mViewBinding: ActivityAcademicExperienceBinding

  /**
   * The full list of entries, or an empty list when the extra is missing. Both save and delete
   * send this whole list, so edits only reach the server because product is an element of it.
   */
  private val productBeans: ArrayList<ResumeDetailResponse2.Info.Academic>
      by lazy { intent.getParcelableArrayListExtra("key_data") ?: arrayListOf() }

  /**
   * Assigned only by populateFields. It is either the element at position or a new entry appended
   * to productBeans, so the save and remove handlers must not run before initViews finishes.
   */
  private lateinit var product: ResumeDetailResponse2.Info.Academic
  /**
   * Set by any editor result or date pick. While false, saving an existing entry just closes the
   * screen and back needs no confirmation.
   */
  private var isModify = false

  private val uuid: String by lazy { intent.getStringExtra("key_uuid").orEmpty() }
  /**
   * -1 means a new entry is being added rather than an existing one edited.
   */
  private val position: Int by lazy { intent.getIntExtra("key_position", -1) }
  /**
   * A missing or null extra falls back to "chinese"; any other value switches labels to English.
   */
  private val language: String by lazy { intent.getStringExtra("key_language") ?: "chinese" }
  private val isChinese: Boolean get() = language == "chinese"

  /**
   * Enables saving only when name, both dates and position are non-blank. The description is
   * optional. Called after each accepted date pick and each editor result.
   */
  private fun updateSaveButtonState() {
    mViewBinding.apply {
      activityAcademicExperienceSave.isEnabled =
          activityAcademicExperienceAcademicName.content.trim().isNotEmpty() &&
              activityAcademicExperienceJoinTime.text.toString().trim().isNotEmpty() &&
              activityAcademicExperienceOutTime.text.toString().trim().isNotEmpty() &&
              activityAcademicExperiencePosition.content.trim().isNotEmpty()
    }
  }

  /**
   * Deletes the current entry from the in-memory list, then saves the remaining list with a delete
   * message. The result comes back through onSaveSuccess. populateFields shows this button only
   * when editing an existing entry.
   */
  private fun setupRemoveButton() {
    mViewBinding.activityAcademicExperienceRemove.setOnClickListener {
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000327")
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000326")
      ConfirmDialogBuilder(this)
          .setNegative("取消", Color.parseColor("#606371")) { dialog, _ ->
            TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000329")
            dialog.dismiss()
          }
          .setPositive("确定", Color.parseColor("#3F424F")) { _, _ ->
            TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000328")
            productBeans.remove(product)
            presenter.saveProducts(uuid, productBeans, "删除成功")
          }
          .setMessage("删除后没有办法恢复哦，确定要删除吗？")
          .show()
    }
  }

  /**
   * Each text field opens the editor with its own request code (17, 18, 19), which
   * onActivityResult matches to route the result back. The word limits passed differ per field,
   * for example 60 and 120 for the project name.
   */
  private fun setupFormFields() {
    setupEditableField(mViewBinding.activityAcademicExperienceAcademicName, TYPE_NAME) {
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000415", type = "project")
      OneTextEditorActivity.launch(
          activity = this,
          title = if (isChinese) "项目名称" else "Project",
          hint = if (isChinese) "请输入你的项目名称" else "Please Enter",
          content = mViewBinding.activityAcademicExperienceAcademicName.content,
          requestCode = 17,
          language = language,
          minWords = 60,
          maxWords = 120,
      )
    }
    mViewBinding.dateTitle.text = if (isChinese) "时间" else "Date"
    setupDateField(mViewBinding.activityAcademicExperienceJoinTime, TYPE_START_DATE) {
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000415", type = "startDate")
      showTimePicker(
        mViewBinding.activityAcademicExperienceJoinTime,
          if (isChinese) "选择开始时间" else "Start Date",
          "startDate"
      )
    }
    setupDateField(mViewBinding.activityAcademicExperienceOutTime, TYPE_END_DATE) {
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000415", type = "endDate")
      showTimePicker(
        mViewBinding.activityAcademicExperienceOutTime,
          if (isChinese) "选择结束时间" else "End Date", "endDate")
    }
    setupEditableField(mViewBinding.activityAcademicExperiencePosition, TYPE_POSITION) {
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000415", type = "job")
      OneTextEditorActivity.launch(
          activity = this,
          title = if (isChinese) "担任职务" else "Position",
          hint = if (isChinese) "请输入你担任的职务" else "Please Enter",
          content = mViewBinding.activityAcademicExperiencePosition.content,
          requestCode = 18,
          language = language,
          minWords = 30,
          maxWords = 60,
      )
    }
    setupEditableField(mViewBinding.activityAcademicExperienceDesc, TYPE_DESC) {
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000415", type = "desc")
      OneTextEditorActivity.launch(
          activity = this,
          title = if (isChinese) "经历描述" else "Description",
          hint = "请描述一下这段学术经历，包括：\n1、主要负责的工作\n2、这些工作取得的成果【最好有数据支撑】",
          content = mViewBinding.activityAcademicExperienceDesc.content,
          requestCode = 19,
          language = language,
          minWords = 500,
          maxWords = 1000,
          showCase = intent.getBooleanExtra("key_show_case", false)
      )
    }
  }

  private fun populateFields() {
    // Edit mode needs both a non-empty list and a real position. For example, position 2 in a
    // three-entry list loads the third entry. item.date must hold at least two elements, start
    // then end.
    if (productBeans.isNotEmpty() && position != -1) {
      val item = productBeans[position]
      mViewBinding.activityAcademicExperienceAcademicName.content = item.project
      mViewBinding.activityAcademicExperienceJoinTime.text = item.date[0]
      mViewBinding.activityAcademicExperienceOutTime.text = item.date[1]
      mViewBinding.activityAcademicExperiencePosition.content = item.job
      mViewBinding.activityAcademicExperienceDesc.content = item.desc
      product = item
      mViewBinding.activityAcademicExperienceRemove.visibility = View.VISIBLE
    } else {
      // The new blank entry is appended so that a later save sends it along with the existing
      // entries.
      product = ResumeDetailResponse2.Info.Academic()
      productBeans.add(product)
      mViewBinding.activityAcademicExperienceRemove.visibility = View.GONE
    }
  }

  private fun setupViews() {
    StatusBarHelper.applyLightStatus(this)
    StatusBarHelper.applyStatusBarPadding(this)
    setupToolbarWithListener(
        if (isChinese) "学术经历" else "Academic"
    ) { onBackPressedSupport() }
    mViewBinding.activityAcademicExperienceSave.setClickListener {
      // An existing entry with no changes closes without a request. A new entry (position -1)
      // always goes through validation.
      if (position != -1 && !isModify) {
        finish()
        return@setClickListener
      }
      // Checks run in form order, and only the first empty field shows its message before the
      // click handler returns.
      if (validateNotEmpty(
            mViewBinding.activityAcademicExperienceAcademicName, "请输入项目名称"
          )
      ) return@setClickListener
      if (validateNotEmpty(
            mViewBinding.activityAcademicExperienceJoinTime, "请选择开始时间"
          )
      ) return@setClickListener
      if (validateNotEmpty(
            mViewBinding.activityAcademicExperienceOutTime, "请选择结束时间"
          )
      ) return@setClickListener
      if (validateNotEmpty(
            mViewBinding.activityAcademicExperiencePosition, "请输入担任职务"
          )
      ) return@setClickListener
      // Writes the form into product, which lives in productBeans, so the list sent below carries
      // the edits. The dates are stored as a two-element list, start then end.
      product.apply {
        project = mViewBinding.activityAcademicExperienceAcademicName.content
        job = mViewBinding.activityAcademicExperiencePosition.content
        desc = mViewBinding.activityAcademicExperienceDesc.content
        date = listOf(
          mViewBinding.activityAcademicExperienceJoinTime.text.toString().trim(),
          mViewBinding.activityAcademicExperienceOutTime.text.toString().trim(),
        )
      }
      hideLoading()
      TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000325")
      presenter.saveProducts(uuid, productBeans, "保存成功")
    }
  }

  /**
   * Sets the hint from the type and forwards clicks to the given listener. Unknown types get an
   * empty hint.
   */
  private fun setupDateField(view: TextView, type: Int, listener: () -> Unit) {
    view.hint = when (type) {
      TYPE_START_DATE -> if (isChinese) "开始时间" else "Start"
      TYPE_END_DATE -> if (isChinese) "结束时间" else "End"
      else -> ""
    }
    view.setClickListener { listener() }
  }

  /**
   * Picks a localized (title, hint) pair for the field and hands the click callback to the view.
   * Unknown types get empty strings.
   */
  private fun setupEditableField(view: TitleContentNextView, type: Int, listener: () -> Unit) {
    val (title, hint) = when (type) {
      TYPE_NAME -> if (isChinese) "项目名称" to "请输入" else "Project" to "Please enter"
      TYPE_POSITION -> if (isChinese) "担任职务" to "请输入" else "Position" to "Please enter"
      TYPE_DESC -> if (isChinese) "经历描述" to "请输入" else "Description" to "Please enter"
      else -> "" to ""
    }
    view.setTitleAndHint(title, hint)
    view.setOnNextClickFunction(listener)
  }

  /**
   * The picker opens at the date currently shown in the field. An empty start field opens at
   * January 1 two years back: if the current year is Y, the picker shows January 1 of Y-2.
   * Selection is limited to between January 1, 1990 and now.
   */
  private fun showTimePicker(textView: TextView, title: String, type: String) {
    val txt = textView.text.toString().trim()
    val begin = txt.parseCalendar()
    if (txt.isEmpty()) {
      if (textView == mViewBinding.activityAcademicExperienceJoinTime) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        begin.set(currentYear - 2, 0, 1)
      }
    }
    // Calendar months are zero-based, so 0 is January.
    val rangeStart = Calendar.getInstance().apply { set(1990, 0, 1) }
    val rangeEnd = Calendar.getInstance()
    DatePickerBuilder(this).run {
      setListener(object : DatePickerListeners.Listener {
        override fun onTimeSelect(date: Date, v: View) {
          // Set before the order checks, so even a rejected pick marks the form as changed.
          isModify = true
          // An end date earlier than the shown start is rejected, and the field keeps its old
          // text.
          if (textView == mViewBinding.activityAcademicExperienceOutTime && date.isBefore(
                  mViewBinding.activityAcademicExperienceJoinTime.text.toString().trim()
              )
          ) {
            showToast(this@AcademicExperienceActivity, "结束时间需要晚于开始时间")
            return
          }
          // A start date that is not before the shown end date is rejected.
          if (textView == mViewBinding.activityAcademicExperienceJoinTime && !date.isBefore(
                  mViewBinding.activityAcademicExperienceOutTime.text.toString().trim()
              )
          ) {
            showToast(this@AcademicExperienceActivity, "开始时间需要早于结束时间")
            return
          }
          // This formatted text is what save stores in date and what parseCalendar reads when the
          // picker opens again.
          val time = date.format()
          textView.text = time
          updateSaveButtonState()
        }
      })
        .title(title)
        .date(begin)
        .setRange(rangeStart, rangeEnd)
        .build()
        .show()
    }
  }

  /**
   * Returns true, after showing the message, when the field is blank, which tells the caller to
   * stop. Plain TextViews are read from text, TitleContentNextView from content, and any other
   * view counts as empty.
   */
  private fun validateNotEmpty(view: View, message: String): Boolean {
    val content = when (view) {
      is TextView -> view.text.toString().trim()
      is TitleContentNextView -> view.content
      else -> ""
    }

    return if (content.isBlank()) {
      showToast(this, message)
      true
    } else {
      false
    }
  }

  /**
   * Presenter callback shared by save and delete. tip is the message passed to saveProducts.
   */
  override fun onSaveSuccess(tip: String) {
    TrackingSdk.track("xsjl", "OL_Resume", "sxs_1000424")
    showToast(this, tip)
    setResult(RESULT_OK)
    finish()
  }

  companion object {
    private const val TYPE_NAME = 0
    private const val TYPE_START_DATE = 1
    private const val TYPE_END_DATE = 2
    private const val TYPE_POSITION = 3
    private const val TYPE_DESC = 4

    /**
     * Copies the list into an ArrayList for the parcelable extra. Without a requestCode the caller
     * gets no result. With one, it receives RESULT_OK after a successful save or delete. A null
     * language is read back as "chinese".
     */
    fun start(
        context: Activity,
        uuid: String,
        product: List<ResumeDetailResponse2.Info.Academic>,
        position: Int,
        language: String?,
        showCase: Boolean,
        requestCode: Int? = null
    ) {
      val apiBeanS = ArrayList<ResumeDetailResponse2.Info.Academic>(product.size)
      apiBeanS.addAll(product)
      val intent = Intent(context, AcademicExperienceActivity::class.java)
      intent.putParcelableArrayListExtra("key_data", apiBeanS)
      intent.putExtra("key_uuid", uuid)
      intent.putExtra("key_position", position)
      intent.putExtra("key_language", language)
      intent.putExtra("key_show_case", showCase)
      if (requestCode == null) context.startActivity(intent)
      else context.startActivityForResult(intent, requestCode)
    }
  }

  override fun initContentView() {
    mViewBinding = ActivityAcademicExperienceBinding.inflate(layoutInflater)
    setContentView(mViewBinding.root)
  }

  /**
   * isModify is reset first. populateFields runs after setupViews, but the save and remove
   * handlers read product only when clicked, by which point it is assigned.
   */
  override fun initViews() {
    ActivityUtils.setStatusBarColor(this, Color.WHITE)
    isModify = false
    setupViews()
    setupFormFields()
    populateFields()
    setupRemoveButton()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Canceled editor results are ignored. result may be null if the extra is absent, and it is
    // assigned to the field as is.
    if (resultCode == RESULT_OK) {
      val result =
          data?.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
      // Request codes passed to OneTextEditorActivity: 17 project name, 18 position, 19 description
      when (requestCode) {
        17 -> {
          mViewBinding.activityAcademicExperienceAcademicName.content = result
          isModify = true
        }

        18 -> {
          mViewBinding.activityAcademicExperiencePosition.content = result
          isModify = true
        }

        19 -> {
          mViewBinding.activityAcademicExperienceDesc.content = result
          isModify = true
        }
      }
      // Recomputed so the save button reflects the new text.
      updateSaveButtonState()
    }
  }

  /**
   * With changes pending, the exit goes through the OnBackSave confirmation first. Otherwise the
   * screen leaves directly.
   */
  override fun onBackPressedSupport() {
    if (isModify) OnBackSave.confirmExit(this, "xsjl") { super.onBackPressedSupport() }
    else super.onBackPressedSupport()
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_academic_experience
  }
}
