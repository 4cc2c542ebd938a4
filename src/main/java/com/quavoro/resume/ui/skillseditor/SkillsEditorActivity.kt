/*
 * Screen for adding or editing one skill in a resume's skill list. start puts a copy of the list,
 * a uuid, the edited position and the language into the Intent, and the activity reads them
 * lazily. initData fills the name row and either a level picker or a free-text score row, and
 * shows the delete button only for an existing position. saveSkill writes the inputs into
 * currentSkill, which is also held in skills, then passes the whole list to
 * SkillEditorViewModel.saveData, whose observed result SkillsEditorCallback handles.
 */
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
import androidx.core.view.updatePadding
import androidx.activity.result.contract.ActivityResultContracts
import com.quavoro.resume.databinding.ResumeActivitySkillsEditorBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.widget.TitleContentNextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

class SkillsEditorActivity : StudentBindingActivity<ResumeActivitySkillsEditorBinding>(){
    /**
     * A missing extra gives an empty mutable list; add mode appends the new blank skill here, so
     * saveData sends it with the others.
     */
    val skills by lazy(LazyThreadSafetyMode.NONE) { intent?.getParcelableArrayListExtra<ResumeDetailResponse2.Info.Skill>("key_data") ?: arrayListOf() }
    val bind by lazy(LazyThreadSafetyMode.NONE) { intent?.getStringExtra("key_uuid") ?: "" }
    /**
     * -1 means no position was passed, which selects add mode in initData.
     */
    val selectedIndex by lazy(LazyThreadSafetyMode.NONE) { intent?.getIntExtra("key_position", -1) ?: -1 }
    private val language by lazy(LazyThreadSafetyMode.NONE) { intent?.getStringExtra("key_language") ?: "" }

    val viewModel by viewModels<SkillEditorViewModel>()
    /**
     * Set in initData before any save; in edit mode it is the same object as
     * skills[selectedIndex], so saveSkill's edits change the list it sends.
     */
    lateinit var currentSkill: ResumeDetailResponse2.Info.Skill
    /**
     * Set when a level title is clicked and reset on each initData.
     */
    var dirty = false

    override fun initView() {
        // A saved list toasts and closes the screen.
        viewModel.result.observe(this) { SkillsEditorCallback(this, 6).invoke(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        dirty = false
        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()

        // Pad the title bar below the system bars, now if insets are known, else once attached
        val titleBar = viewBinding.titleBar
        // rootWindowInsets is null until the view is attached; the posted block tries once more
        // and gives up if still null, leaving the listener below to apply the padding.
        if (titleBar.rootWindowInsets == null) {
            titleBar.post {
                if (titleBar.rootWindowInsets == null) return@post
                val systemBar = WindowInsetsCompat.toWindowInsetsCompat(titleBar.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                titleBar.updatePadding(top = systemBar.top)
            }
        } else {
            val systemBar = WindowInsetsCompat.toWindowInsetsCompat(titleBar.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            titleBar.updatePadding(top = systemBar.top)
        }
        // Reapplies the top padding whenever insets are dispatched again after this first setup.
        ViewCompat.setOnApplyWindowInsetsListener(titleBar) { v, insets ->
            val systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBar.top)
            insets
        }
        viewBinding.titleBar.title = if (isChinese) "技能/语言" else "Skill/Language"
        // The back button goes through the dispatcher, so it reaches the callback registered at
        // the end of initData.
        viewBinding.titleBar.addBackButton().onClick{
            onBackPressedDispatcher.onBackPressed()
        }
        viewBinding.onlineResumeBtn.primaryButton.onClick{
            saveSkill()
        }

        setupField(viewBinding.titleContentOne, 0) { SkillsEditorValueProvider(this, 0).invoke() }
        setupField(viewBinding.titleContentTwo, 1) { SkillsEditorValueProvider(this, 1).invoke() }

        // Edit mode needs a non-empty list and a position; selectedIndex must then be a valid
        // index into skills.
        if (skills.isNotEmpty() && selectedIndex != -1) {
            val product = skills[selectedIndex]
            viewBinding.titleContentOne.content = product.name
            applySkillType(product.stype, product.desc)
            currentSkill = product
            viewBinding.onlineResumeBtn.secondaryLayout.visibility = View.VISIBLE
        } else {
            // Add mode: no delete button, a right-side title-bar view, and a blank Skill appended
            // so saving sends it with the existing ones.
            viewBinding.onlineResumeBtn.secondaryLayout.visibility = View.GONE
            viewBinding.titleBar.addRightText(rightButtonBinding.rootLayout, null)
            currentSkill = ResumeDetailResponse2.Info.Skill()
            applySkillType(currentSkill.stype, currentSkill.desc)
            skills.add(currentSkill)
        }

        // In edit mode the secondary button deletes the skill and saves the rest.
        viewBinding.onlineResumeBtn.shapeText.setOnClickListener(SkillsEditorCallback(this, 3))

        onBackPressedDispatcher.addCallback(this) { SkillsEditorCallback(this@SkillsEditorActivity, 0).invoke(this) }
    }

    private fun applySkillType(stype: String, desc: String){
        // Only stype "level" shows the picker; any other value shows the free-text row holding
        // desc.
        when (stype) {
            "level" -> {
                viewBinding.tipText.visibility = View.VISIBLE
                viewBinding.chooseTypeView.visibility = View.VISIBLE
                viewBinding.titleContentTwo.visibility = View.GONE
                viewBinding.tipText.text = if(isChinese) "熟练度" else "Score/Level"
                val titles = if (isChinese) {
                    viewBinding.chooseTypeView.setTitleTextSize(spToPxFloat(14))
                    chineseLevels
                }
                else {
                    viewBinding.chooseTypeView.setTitleTextSize(spToPxFloat(12))
                    englishLevels
                }
                // An unknown desc, or one stored in the other language, falls back to the first
                // level: desc "good" with Chinese titles gives index -1, so index 0 is selected.
                val index = titles.indexOf(desc)
                viewBinding.chooseTypeView.setTitles(if (index == -1) 0 else index, titles)
                viewBinding.chooseTypeView.setOnTitleClick {
                    dirty = true
                }
            }
            else -> {
                viewBinding.tipText.visibility = View.GONE
                viewBinding.chooseTypeView.visibility = View.GONE
                viewBinding.titleContentTwo.visibility = View.VISIBLE
                viewBinding.titleContentTwo.content = desc
            }
        }
    }

    /**
     * Type 0 is the name row and 1 the score row; any other type gets an empty title and hint.
     * Clicking the row runs block.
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
        // Uses the row's displayed title, e.g. "Please enter your Skill/Language" in English.
        val message = inputValue + viewBinding.titleContentOne.title
        if (viewBinding.titleContentOne.content.isBlank()) {
            showToast(message)
            return
        }

        currentSkill.apply {
            name = viewBinding.titleContentOne.content
            // The visible control decides stype: the picker stores "level" with the chosen title,
            // the text row "score"; if neither is visible, stype and desc stay as they were.
            if (viewBinding.chooseTypeView.isVisible) {
                stype = "level"
                desc = viewBinding.chooseTypeView.getSelectedItem()
            } else if (viewBinding.titleContentTwo.isVisible) {
                stype = "score"
                desc = viewBinding.titleContentTwo.content
            }
        }
        hideProgress()
        DAHelper.addEvent("jnyy", "OL_Resume", "sxs_1000325")
        // Sends every skill, not only the edited one, together with the text to show on success.
        viewModel.saveData(bind, if (isChinese) "保存成功" else "save successfully",skills)
    }

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The skill picked in the dictionary search fills the skill row, as a typed one does.
            result.data?.getStringExtra("com.quavoro.resume.ui.skillseditor.search.KEY_RESULT_NAME")
                ?.let { SkillsEditorCallback(this, 4).invoke(it) }
        }
    /**
     * Built only on first use, which is the add-mode branch of initData.
     */
    private val rightButtonBinding by lazy(LazyThreadSafetyMode.NONE) { SkillsEditorValueProvider(this, 6).invoke() as ResumeViewTitleBarRightBtnBinding }
    val isChinese: Boolean
        get() = language == "chinese"
    override fun inflateBinding(): ResumeActivitySkillsEditorBinding {
        return ResumeActivitySkillsEditorBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Index-aligned level scales; desc stores the chosen title itself, so a level saved in one
         * language is not found in the other list.
         */
        val chineseLevels = arrayListOf("一般", "良好", "熟练", "精通")
        val englishLevels = arrayListOf("ordinary", "good", "skillful", "mastery")

        fun start(context: Context, uuid: String, product: List<ResumeDetailResponse2.Info.Skill>, position: Int, language: String) {
            // Copies into an ArrayList because putParcelableArrayListExtra takes one.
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
