/*
 * Edits one entry of a resume's skill list: it either adds a new entry or changes or removes an
 * existing one, then hands the whole list to the presenter to save. start() packs a copy of the
 * list, a uuid, a target position and a language string into the Intent, and lazy properties read
 * them back. initViews wires the toolbar, the two editors and the level selector, then initSkill
 * picks the entry being edited (or appends a fresh one) and keeps it in product. The save and
 * remove handlers later change product inside productBeans. Child editors return text through
 * onActivityResult, keyed by request code, and each user change sets isModify, which gates both
 * saving and the exit confirmation.
 */
package com.quavoro.activity.resume.skillseditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivitySkillsEditorBinding
import com.quavoro.activity.resume.educationexperience.editor.OneTextEditorActivity
import com.quavoro.activity.resume.skillseditor.search.SkillsSearchActivity
import com.quavoro.base.MvpActivity
import com.quavoro.base.view.ConfirmDialogBuilder
import com.quavoro.base.view.TitleContentNextView
import com.quavoro.dalibrary.TrackingSdk
import com.quavoro.ktutils.core.ActivityUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.ToastUtils
import com.quavoro.ktutils.view.ClickHelper
import com.quavoro.model.http.response.ResumeDetailResponse2
import dagger.hilt.android.AndroidEntryPoint
import exitconfirm.showExitConfirmDialog

/**
 * Hilt can inject into this activity because of the annotation; presenter is inherited from
 * MvpActivity and receives every save or delete through updateSkills.
 */
@AndroidEntryPoint
class SkillsEditorActivity : MvpActivity<SkillsEditorPresenter>(), SkillsEditorContract.View {

    /////////////////////////////////////////////////////////////////////////////
    // Static Fields
    /////////////////////////////////////////////////////////////////////////////

    companion object {
        /**
         * TYPE_NAME and TYPE_SCORE_LEVEL are only keys that setupEditor switches on to pick a
         * title and hint; they are never stored in a skill.
         */
        const val TYPE_NAME = 0
        const val TYPE_SCORE_LEVEL = 1

        /**
         * These strings are stored in Skill.stype and decide whether the score editor or the level
         * selector is shown for a skill.
         */
        const val TYPE_SCORE = "score"
        const val TYPE_LEVEL = "level"

        fun start(context: Context, uuid: String, product: List<ResumeDetailResponse2.Info.Skill>, position: Int, language: String) {
            // The list is copied into an ArrayList because putParcelableArrayListExtra only
            // accepts ArrayList; a position of -1 opens the screen for a new entry.
            val productBeans = ArrayList<ResumeDetailResponse2.Info.Skill>(product.size)
            productBeans.addAll(product)
            val intent = Intent(context, SkillsEditorActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", productBeans)
            intent.putExtra("key_uuid", uuid)
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            context.startActivity(intent)
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Arguments Fields
    /////////////////////////////////////////////////////////////////////////////

    private val productBeans by lazy { intent.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Skill>("key_data") ?: ArrayList()}
    private val uuid by lazy { intent.getStringExtra("key_uuid") ?: "" }
    /**
     * The default of -1 marks add mode: initSkill then appends a new Skill, and the save button
     * always saves, even with no edits.
     */
    private val position by lazy { intent.getIntExtra("key_position", -1) }
    /**
     * Set only by user actions (result returned, level picked); it decides whether save sends an
     * existing entry and whether back asks for confirmation.
     */
    private var isModify = false
    /**
     * Falls back to "chinese" when the extra is missing; only that exact value gives Chinese
     * labels, and any other string gives English ones.
     */
    private val language by lazy { intent.getStringExtra("key_language") ?: "chinese" }
    private val isChinese get() = language == "chinese"

    /////////////////////////////////////////////////////////////////////////////
    // Override Methods
    /////////////////////////////////////////////////////////////////////////////

    override fun onSaveSuccess(tip: String) {
        // Called after updateSkills succeeds with the tip passed to it, so both save and delete
        // show their own message and then close this screen.
        ToastUtils.show(this, tip)
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_skills_editor

    override fun initContentView() {
        mViewBinding = ActivitySkillsEditorBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
    }

    override fun initViews() {
        ActivityUtils.setStatusBarColor(this, -1)
        // Reset before initSkill fills the views; setContent and selectLevel are called directly
        // there, so loading an existing skill does not count as a change.
        isModify = false
        setupToolbar()
        setupNameClickFunction()
        setupScoreClickFunction()
        setupLevelSelector()
        // initSkill must run before any save or remove click, because those handlers read the
        // lateinit product that only initSkill assigns.
        initSkill()
        setupRemoveButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored for every request code, so such a return leaves the
        // fields and isModify unchanged.
        if (data == null) return
        when (requestCode) {
            // Request 0 comes from the search screen on the Chinese path; a returned type of
            // TYPE_LEVEL shows the level selector, and any other value, null included, shows the
            // score editor.
            0 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val skillName = data.getStringExtra("com.quavoro.activity.resume.skillseditor.search.KEY_RESULT_NAME")
                    val type = data.getStringExtra("com.quavoro.activity.resume.skillseditor.search.KEY_RESULT_TYPE")
                    mViewBinding.activitySkillsEditorSkillName.setContent(skillName)
                    if (type == TYPE_LEVEL) {
                        mViewBinding.activitySkillsEditorSkillLevelSelector.visibility = View.VISIBLE
                        mViewBinding.activitySkillsEditorSkillScoreEditor.visibility = View.GONE
                    } else {
                        mViewBinding.activitySkillsEditorSkillLevelSelector.visibility = View.GONE
                        mViewBinding.activitySkillsEditorSkillScoreEditor.visibility = View.VISIBLE
                    }
                    isModify = true
                }
            }
            // Request 21 comes from the score editor opened in setupScoreClickFunction.
            21 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val scoreDesc = data.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
                    mViewBinding.activitySkillsEditorSkillScoreEditor.setContent(scoreDesc)
                    isModify = true
                }
            }
            // Request 337 comes from the plain text editor used for the name when the language is
            // not Chinese.
            337 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val skillName = data.getStringExtra("com.quavoro.activity.resume.educationexperience.editor.KEY_RESULT")
                    mViewBinding.activitySkillsEditorSkillName.setContent(skillName)
                    isModify = true
                }
            }
        }
    }

    override fun onBackPressedSupport() {
        if (isModify) {
            // The lambda runs only when the user confirms, so the screen closes only then; without
            // changes back closes at once.
            showExitConfirmDialog(this, "jnyy") {
                super.onBackPressedSupport()
            }
        } else {
            super.onBackPressedSupport()
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Private Methods
    /////////////////////////////////////////////////////////////////////////////

    private lateinit var mViewBinding: ActivitySkillsEditorBinding

    private fun setupToolbar() {
        StatusBarHelper.immerseStatusBar(this)
        StatusBarHelper.setDarkStatusBarText(this)
        val title = if (isChinese) "技能/语言" else "Skill/Language"
        setupToolbarWithListener(title) {
            onBackPressedSupport()
        }
        ClickHelper.setOnSingleClickListener(mViewBinding.activitySkillsEditorSkillSave) {
            // Example: position 2 with no edits just finishes; position -1 saves even if nothing
            // was touched, after the name check.
            if (position == -1 || isModify) {
                // 校验技能/语言名称
                if (!validateNotEmpty(mViewBinding.activitySkillsEditorSkillName, "请输入技能/语言名称")) return@setOnSingleClickListener
                product.name = mViewBinding.activitySkillsEditorSkillName.getContent()
                // If neither view is visible, stype and desc keep their earlier values, which for
                // a new entry are the defaults of Skill().
                when {
                    mViewBinding.activitySkillsEditorSkillLevelSelector.visibility == View.VISIBLE -> {
                        product.stype = TYPE_LEVEL
                        product.desc = mViewBinding.activitySkillsEditorSkillLevelSelector.mCurrentLevel
                    }
                    mViewBinding.activitySkillsEditorSkillScoreEditor.visibility == View.VISIBLE -> {
                        product.stype = TYPE_SCORE
                        product.desc = mViewBinding.activitySkillsEditorSkillScoreEditor.getContent()
                    }
                }
                hideLoading()
                TrackingSdk.trackEvent("jnyy", "OL_Resume", "sxs_1000325")
                // The whole list is sent, and it already holds product (from the list or appended
                // in initSkill), so the edits above are included without a further insert.
                presenter.updateSkills(uuid, productBeans, "保存成功")
            } else {
                finish()
            }
        }
    }

    private fun setupNameClickFunction() {
        setupEditor(mViewBinding.activitySkillsEditorSkillName, TYPE_NAME) {
            if (isChinese) {
                // Request code 0 here matches the search branch in onActivityResult.
                SkillsSearchActivity.start(this, 0)
            } else {
                OneTextEditorActivity.startForResult(
                    this,
                    "Skill/Language",
                    "Please enter",
                    mViewBinding.activitySkillsEditorSkillName.getContent(),
                    337, language, 30, 60,
                )
            }
        }
    }

    private fun setupScoreClickFunction() {
        setupEditor(mViewBinding.activitySkillsEditorSkillScoreEditor, TYPE_SCORE_LEVEL) {
            val title = if (isChinese) "分数/等级" else "Score/Level"
            val hint = if (isChinese) "请输入你的分数/等级" else "Please enter"
            OneTextEditorActivity.startForResult(
                this,
                title,
                hint,
                mViewBinding.activitySkillsEditorSkillScoreEditor.getContent(),
                21, language, 20, 40
            )
        }
    }

    private fun setupLevelSelector() {
        mViewBinding.activitySkillsEditorSkillLevelSelector.setLanguage(isChinese)
        // Picking a level only marks the screen modified; the chosen value is read from
        // mCurrentLevel when saving.
        mViewBinding.activitySkillsEditorSkillLevelSelector.setOnSelectFunc {
            isModify = true
        }
    }

    private fun setupEditor(editor: TitleContentNextView, type: Int, onNext: () -> Unit) {
        val title: String; val hint: String
        // A type other than the two constants leaves both title and hint empty.
        when (type) {
            TYPE_NAME -> {
                if (isChinese) {
                    title = "技能/语言名称"
                    hint = "请输入"
                } else {
                    title = "Skill/Language"
                    hint = "Please enter"
                }
            }
            TYPE_SCORE_LEVEL -> {
                if (isChinese) {
                    title = "分数/等级"
                    hint = "请输入"
                } else {
                    title = "Score/Level"
                    hint = "Please enter"
                }
            }
            else -> {
                hint = ""; title = ""
            }
        }
        editor.setTitleAndHint(title, hint)
        editor.setOnNextClickFunction(onNext)
    }

    private fun validateNotEmpty(editor: TitleContentNextView, errorTip: String): Boolean {
        val content = editor.getContent()
        // isBlank rejects whitespace-only input too, so a name of "  " shows the tip and stops the
        // save.
        if (content.isBlank()) {
            ToastUtils.show(this, errorTip)
            return false
        }
        return true
    }

    private fun initSkill() {
        // Example: with three skills and position 1 the second skill is edited; with position -1 a
        // new Skill is appended, making four.
        val isEdit = productBeans.isNotEmpty() && position != -1
        if (isEdit) {
            val currentProduct = productBeans[position]
            mViewBinding.activitySkillsEditorSkillName.setContent(currentProduct.name)
            // A stype that matches neither constant leaves both views at their layout visibility
            // and fills only the name.
            if (currentProduct.stype == TYPE_SCORE) {
                mViewBinding.activitySkillsEditorSkillScoreEditor.visibility = View.VISIBLE
                mViewBinding.activitySkillsEditorSkillLevelSelector.visibility = View.GONE
                mViewBinding.activitySkillsEditorSkillScoreEditor.setContent(currentProduct.desc)
            } else if (currentProduct.stype == TYPE_LEVEL) {
                mViewBinding.activitySkillsEditorSkillScoreEditor.visibility = View.GONE
                mViewBinding.activitySkillsEditorSkillLevelSelector.visibility = View.VISIBLE
                mViewBinding.activitySkillsEditorSkillLevelSelector.selectLevel(currentProduct.desc)
            }
            // product is the same object held in productBeans, so setting its fields on save also
            // changes the list sent to the presenter.
            product = currentProduct
            mViewBinding.activitySkillsEditorSkillRemove.visibility = View.VISIBLE
        } else {
            product = ResumeDetailResponse2.Info.Skill()
            // The new entry is in the list from the start, so a later save sends it without
            // another add.
            productBeans.add(product)
            // Remove is hidden in add mode, since there is no stored entry to delete.
            mViewBinding.activitySkillsEditorSkillRemove.visibility = View.GONE
        }
    }

    private fun setupRemoveButton() {
        mViewBinding.activitySkillsEditorSkillRemove.setOnClickListener {
            TrackingSdk.trackEvent("jnyy", "OL_Resume", "sxs_1000327")
            TrackingSdk.trackEvent("jnyy", "OL_Resume", "sxs_1000326")
            // 弹出删除确认弹窗
            ConfirmDialogBuilder(this)
                .setNegativeButton("取消", Color.parseColor("#606371")) { dialog, _ ->
                    TrackingSdk.trackEvent("jnyy", "OL_Resume", "sxs_1000329")
                    dialog.dismiss()
                }.setPositiveButton("确定", Color.parseColor("#3F424F")) { _, _ ->
                    TrackingSdk.trackEvent("jnyy", "OL_Resume", "sxs_1000328")
                    // product is removed from the list and the rest is sent, which removes the
                    // entry from the resume.
                    productBeans.remove(product)
                    presenter.updateSkills(uuid, productBeans, "删除成功")
                }.setMessage("删除后没有办法恢复哦，确定要删除吗？")
                .show()
        }
    }

    /**
     * Assigned only in initSkill, either to the edited list element or to the newly appended
     * Skill.
     */
    private lateinit var product: ResumeDetailResponse2.Info.Skill

}
