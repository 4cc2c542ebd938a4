package com.quavoro.resume.ui.skillseditor

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.extension.registerStartActivityForResult
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.core.spToPxFloat
import com.quavoro.ktutils.view.setTopPadding
import com.quavoro.resume.databinding.ResumeActivitySkillsEditorBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.widget.TitleContentNextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class SkillsEditorActivity : StudentBindingActivity<ResumeActivitySkillsEditorBinding>(){
    /**
     * A missing extra gives an empty list. The list must stay mutable because a new skill is
     * appended to it.
     */
    val skills by lazy(LazyThreadSafetyMode.NONE) { intent?.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Skill>("key_data") ?: arrayListOf() }
    private val bind by lazy(LazyThreadSafetyMode.NONE) { intent?.getStringExtra("key_uuid") ?: "" }
    /**
     * -1 is also the fallback when the extra is absent, and it means a new skill is being added.
     */
    private val selectedIndex by lazy(LazyThreadSafetyMode.NONE) { intent?.getIntExtra("key_position", -1) ?: -1 }
    private val language by lazy(LazyThreadSafetyMode.NONE) { intent?.getStringExtra("key_language") ?: "" }

    val viewModel by viewModels<SkillEditorViewModel>()
    private lateinit var currentSkill: ResumeDetailResponse2.Info.Skill
    var dirty = false

    override fun initView() {
        viewModel.result.observe(this) {
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        dirty = false
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Pad the title bar below the system bars, now if insets are known, else once attached
        val titleBar = viewBinding.titleBar
        if (titleBar.rootWindowInsets == null) {
            titleBar.post {
                // Still no insets after the post, so the listener below applies them once they are
                // dispatched.
                if (titleBar.rootWindowInsets == null) return@post
                val systemBar = WindowInsetsCompat.toWindowInsetsCompat(titleBar.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                titleBar.setTopPadding(systemBar.top)
            }
        } else {
            val systemBar = WindowInsetsCompat.toWindowInsetsCompat(titleBar.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            titleBar.setTopPadding(systemBar.top)
        }
        // Re-applies the top inset each time insets are dispatched and returns them unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(titleBar) { v, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setTopPadding(systemBar.top)
            insets
        }
        viewBinding.titleBar.title = if (isChinese) "技能/语言" else "Skill/Language"
        viewBinding.titleBar.getLeftView().onClick{
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.onlineResumeBtn.primaryButton.onClick{
            saveSkill()
        }

        setupField(viewBinding.nameInput, 0) {
        }
        setupField(viewBinding.scoreInput, 1) {
        }

        // Edit mode needs selectedIndex to be a valid index into skills. currentSkill is that same
        // element, so saveSkill edits it in place.
        if (skills.isNotEmpty() && selectedIndex != -1) {
            val product = skills[selectedIndex]
            viewBinding.nameInput.content = product.name
            applySkillType(product.stype, product.desc)
            currentSkill = product
            viewBinding.onlineResumeBtn.secondaryLayout.visibility = View.VISIBLE
        } else {
            // In add mode the secondary buttons are hidden and the extra title-bar button is
            // shown.
            viewBinding.onlineResumeBtn.secondaryLayout.visibility = View.GONE
            viewBinding.titleBar.addRightText(rightButtonBinding.rootLayout, null)
            currentSkill = ResumeDetailResponse2.Info.Skill()
            // Appended so the new entry is saved together with the existing skills.
            skills.add(currentSkill)
        }

        viewBinding.onlineResumeBtn.shapeText.setOnClickListener{
        }

        onBackPressedDispatcher.addCallback(this) {
        }
    }

    /**
     * "level" shows the level picker and hides the score field. Any other stype, including empty,
     * shows the score field with desc as its text.
     */
    private fun applySkillType(stype: String, desc: String){
        when (stype) {
            "level" -> {
                viewBinding.levelLabel.visibility = View.VISIBLE
                viewBinding.chooseLevel.visibility = View.VISIBLE
                viewBinding.scoreInput.visibility = View.GONE
                viewBinding.levelLabel.text = if(isChinese) "熟练度" else "Score/Level"
                val titles = if (isChinese) {
                    viewBinding.chooseLevel.setTitleTextSize(spToPxFloat(14))
                    chineseLevels
                }
                else {
                    viewBinding.chooseLevel.setTitleTextSize(spToPxFloat(12))
                    englishLevels
                }
                // A desc missing from the current language's list selects the first level; e.g.
                // "good" under Chinese selects "一般".
                val index = titles.indexOf(desc)
                viewBinding.chooseLevel.setTitles(if (index == -1) 0 else index, titles)
                viewBinding.chooseLevel.setOnTitleClick {
                }
            }
            else -> {
                viewBinding.levelLabel.visibility = View.GONE
                viewBinding.chooseLevel.visibility = View.GONE
                viewBinding.scoreInput.visibility = View.VISIBLE
                viewBinding.scoreInput.content = desc
            }
        }
    }

    /**
     * inputType 0 is the name field and 1 the score field. Any other value leaves the title and
     * hint empty.
     */
    private fun setupField(inputView: TitleContentNextView, inputType: Int, block: () -> Unit) {
        var title = ""
        var hint = ""
        when (inputType) {
            0 -> {
                title = if (isChinese) "技能/语言名称" else "Skill/Language"
                hint =if (isChinese) "请输入" else "Please enter"
            }
            1 -> {
                title = if (isChinese) "分数/等级" else "Score/Level"
                hint =if (isChinese) "请输入（选填）" else "Please enter (Option)"
            }
            else -> {}
        }
        inputView.setTitleAndHint(title, hint)
        inputView.onClick { block() }
    }

    fun saveSkill() {
        val inputValue = if (isChinese) "请输入你的" else "Please enter your "
        val message = inputValue + viewBinding.nameInput.title
        // A blank name stops the save with a toast such as "Please enter your Skill/Language".
        if (viewBinding.nameInput.content.isBlank()) {
            showToast(message)
            return
        }

        currentSkill.apply {
            name = viewBinding.nameInput.content
            // The visible control decides stype and desc. If neither is visible, both keep their
            // previous values.
            if (viewBinding.chooseLevel.isVisible) {
                stype = "level"
                desc = viewBinding.chooseLevel.selectedItem
            } else if (viewBinding.scoreInput.isVisible) {
                stype = "score"
                desc = viewBinding.scoreInput.content
            }
        }
        hideProgress()
        DAHelper.addEvent("jnyy", "OL_Resume", "sxs_1000325")
        // The whole list is sent, not only the edited or added skill.
        viewModel.saveData(bind, if (isChinese) "保存成功" else "save successfully",skills)
    }

    val resultLauncher =
        registerStartActivityForResult {}
    private val rightButtonBinding by lazy(LazyThreadSafetyMode.NONE) { ResumeViewTitleBarRightBtnBinding.inflate(layoutInflater) }
    /**
     * Only the exact value "chinese" selects Chinese text, and a missing extra gives English.
     */
    private val isChinese: Boolean
        get() = language == "chinese"
    override fun inflateBinding(): ResumeActivitySkillsEditorBinding {
        return ResumeActivitySkillsEditorBinding.inflate(layoutInflater)
    }

    companion object {
        val chineseLevels = arrayListOf("一般", "良好", "熟练", "精通")
        val englishLevels = arrayListOf("ordinary", "good", "skillful", "mastery")

        /**
         * A position of -1 opens add mode. Any other position must index into product.
         */
        fun start(context: Context, uuid: String, product: List<ResumeDetailResponse2.Info.Skill>, position: Int, language: String) {
            val params = ArrayList<ResumeDetailResponse2.Info.Skill>(product.size)
            params.addAll(product)
            val intent = Intent(context, SkillsEditorActivity::class.java)
            intent.putParcelableArrayListExtra("key_data", params)
            intent.putExtra("key_uuid", uuid)
            intent.putExtra("key_position", position)
            intent.putExtra("key_language", language)
            context.startActivity(intent)
        }
    }
}
