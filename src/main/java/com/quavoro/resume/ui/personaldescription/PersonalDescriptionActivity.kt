/*
 * Lets the user write the personal description step of a resume and keeps it within a length limit
 * that depends on the resume language: 500 characters when it is "chinese", 1000 otherwise. start
 * hands the resume data and step to the activity as intent extras. initView routes the back press,
 * clicks and ViewModel observers to PersonalDescriptionListener, each registration with its own
 * integer code. initData lays out the screen, loads the stored description through applyTextLimit,
 * keeps the editor and the counter in textTwo in step through a text watcher, and requests the
 * default case. A keyboard animation callback pads layoutOne above the keyboard and, once the
 * keyboard is hidden, shows the template dialog if pendingTemplateDialog is set.
 */
package com.quavoro.resume.ui.personaldescription

import com.quavoro.ktutils.view.onClick
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.softInputCallback
import com.quavoro.ktutils.core.softInputListener
import com.quavoro.resume.databinding.ResumeActivityPersonalDescriptionBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.educationexperience.editor.TemplateDialog
import com.quavoro.resume.ui.resolve.ResolveActivity
import com.quavoro.resume.ui.resolve.ResolveStepEntity
import com.quavoro.viewdialog.ViewDialog
import app.common.support.AppHelpers

class PersonalDescriptionActivity : ResolveActivity<ResumeActivityPersonalDescriptionBinding>() {
    val viewModel: PersonalDescriptionVM by viewModels()

    private val chineseMaxLength = 500

    private val englishMaxLength = 1000

    /**
     * Read and cleared in the keyboard animation's onEnd. Clearing it before showing the dialog
     * keeps a later animation from opening the dialog a second time.
     */
    var pendingTemplateDialog = false

    companion object {
        /**
         * putExtra only accepts these objects because their types are parcelable or serializable.
         * They travel under the keys "key_resolve_step" and "key_resolve_data".
         */
        fun start(context: Context, resumeDetailResponse2: ResumeDetailResponse2, stepEntity: ResolveStepEntity) {
            val intent = Intent(context, PersonalDescriptionActivity::class.java)
            intent.putExtra("key_resolve_step", stepEntity)
            intent.putExtra("key_resolve_data", resumeDetailResponse2)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val binding = viewBinding

        // Every registration passes its own integer code to PersonalDescriptionListener: 1 to 6
        // here and 0 for the title bar's back button in initData.
        onBackPressedDispatcher.addCallback(onBackPressed = PersonalDescriptionListener(this, 1))
        viewBinding.button.onClick(DescriptionSaveHandler(binding, this))
        viewBinding.textOne.onClick(PersonalDescriptionListener(this, 2))
        viewBinding.textThree.onClick(PersonalDescriptionListener(this, 3))

        // Codes 4 to 6 observe the default case, message and step data. They are tied to this
        // activity's lifecycle, so no updates arrive after it is destroyed.
        viewModel.defaultCaseAlias.observe(this, PersonalDescriptionListener(this, 4))
        viewModel.messageAlias.observe(this, PersonalDescriptionListener(this, 5))
        viewModel.stepData.observe(this, PersonalDescriptionListener(this, 6))
    }

    override fun initData(savedData: Bundle?) {
        // On false, the screen gets no insets handling and no text, and the default case is never
        // requested.
        if (!tryProceed()) {
            return
        }

        val resumeData = resumeData

        setBackgroundColor(Color.WHITE)
        enableEdgeToEdge()
        // Only below Android 11 (API 30) is the window told to resize for the keyboard and to
        // start with it hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }

        // Under edge-to-edge, padding the root by the system bars keeps content clear of them.
        // Returning the insets unconsumed lets child views still read them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // DISPATCH_MODE_CONTINUE_ON_SUBTREE also passes the animation on to child views.
        ViewCompat.setWindowInsetsAnimationCallback(viewBinding.root, object : WindowInsetsAnimationCompat.Callback(
            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
        ) {
            // Stays -1 until onPrepare first records layoutTwo's height.
            private var bottomOffset = -1

            override fun onPrepare(animation: WindowInsetsAnimationCompat) {
                // The height is only read while layoutOne has no bottom padding. During a closing
                // animation the padding is non-zero, so the earlier height is kept.
                if (viewBinding.layoutOne.paddingBottom == 0) {
                    bottomOffset = viewBinding.layoutTwo.height
                }
            }

            // Pads the content so it stays above the keyboard while it animates
            override fun onProgress(
                insets: WindowInsetsCompat,
                runningAnimations: MutableList<WindowInsetsAnimationCompat>
            ): WindowInsetsCompat {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

                // Example: ime.bottom 900, systemBars.bottom 48 and bottomOffset 150 give 900 >
                // 198, so the padding is 900 - 48 - 150 = 702. A keyboard lower than 198 gives
                // padding 0. The system bars are subtracted because the root is already padded by
                // them.
                if (ime.bottom > bottomOffset + systemBars.bottom) {
                    viewBinding.layoutOne.setPadding(
                        viewBinding.layoutOne.paddingLeft,
                        viewBinding.layoutOne.paddingTop,
                        viewBinding.layoutOne.paddingRight,
                        ime.bottom - systemBars.bottom - bottomOffset
                    )
                } else {
                    viewBinding.layoutOne.setPadding(
                        viewBinding.layoutOne.paddingLeft,
                        viewBinding.layoutOne.paddingTop,
                        viewBinding.layoutOne.paddingRight,
                        0
                    )
                }

                return insets
            }

            // Shows a pending template dialog once the keyboard has been hidden
            override fun onEnd(animation: WindowInsetsAnimationCompat) {
                val rootInsets = ViewCompat.getRootWindowInsets(viewBinding.root)
                // Null root insets, for example on a detached view, skip the dialog.
                if (rootInsets != null && !rootInsets.isVisible(WindowInsetsCompat.Type.ime()) && pendingTemplateDialog) {
                    pendingTemplateDialog = false
                    showTemplateDialog()
                }
            }
        })

        // Both numbers are totalStep, so this step is labelled as the final one.
        viewBinding.button.text = AppHelpers.buildTwoIntString(
            step.totalStep, step.totalStep, "保存(", "/", ")"
        )

        viewBinding.textFour.text = if (resumeData.lan == "chinese") "个人总结" else "Personal Description"

        viewBinding.titleBar.addBackButton().onClick(PersonalDescriptionListener(this, 0))

        val editText = viewBinding.editText

        editText.hint = "请输入你的个人总结"
        // The stored text is cut to the limit before it is shown, and the counter is set at the
        // same time.
        editText.setText(applyTextLimit(resumeData.info.description))

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Text beyond the limit is removed from the editor; the deletion calls this again,
            // which then refreshes the counter. It counts the trimmed text.
            override fun afterTextChanged(s: Editable?) {
                // Example: pasting 1200 characters into an English resume deletes 1000 to 1200 and
                // returns. The deletion calls this method again with 1000 characters, which sets
                // the counter to "1000/1000".
                val maxLength = if (resumeData.lan == "chinese") chineseMaxLength else englishMaxLength
                if (s != null && s.length > maxLength) {
                    s.delete(maxLength, s.length)
                    return
                }
                // The returned string is discarded; the call is made only to update the counter.
                applyTextLimit((s ?: "").toString().trim())
            }
        })

        // The result comes back through the defaultCaseAlias observer, code 4.
        viewModel.getDefaultCase()
    }

    override fun inflateBinding(): ResumeActivityPersonalDescriptionBinding {
        return ResumeActivityPersonalDescriptionBinding.inflate(layoutInflater)
    }

    override fun getOnNextAction(): ResolveActivity.OnNextAction {
        // The description is the last step: the parse flow ends here.
        return object : ResolveActivity.OnNextAction {
            /**
             * Does nothing, so no further step is opened.
             */
            override fun onNext(activity: ResolveActivity<*>) {}
        }
    }

    override fun needsSave(): Boolean {
        // Checks the stored description, not the editor's current text.
        return resumeData.info.description.isEmpty()
    }

    override fun canShowCheckDialog(): Boolean {
        return true
    }

    // Cuts the text to the language's maximum length and updates the counter
    fun applyTextLimit(text: String): String {
        var result = text
        val maxLength = if (resumeData.lan == "chinese") chineseMaxLength else englishMaxLength
        // Example: 620 characters in a Chinese resume are cut to 500, and the counter shows
        // "500/500".
        if (result.isNotEmpty() && result.length > maxLength) {
            result = result.substring(0, maxLength)
        }
        viewBinding.textTwo.text = "${result.length}/$maxLength"
        return result
    }

    fun showTemplateDialog() {
        // If the default case has not loaded yet, it is requested again and no dialog opens on
        // this call.
        val model = viewModel.defaultCaseAlias.value
        if (model != null) {
            val text = viewBinding.editText.text
            val dialog: ViewDialog = TemplateDialog(
                this,
                !text.isNullOrEmpty(),
                3,
                false,
                model,
                object : TemplateDialog.OptionCallBack {
                    override fun onOptionSelected(content: String) {
                        // setText goes through the text watcher, so the chosen content is cut to
                        // the limit and counted.
                        viewBinding.editText.setText(content)
                    }

                    override fun onDismiss() {
                        // Moves the cursor to the end of the text and reopens the keyboard for
                        // further editing.
                        viewBinding.editText.setSelection(viewBinding.editText.length())
                        viewBinding.editText.showSoftInput()
                    }
                }
            )
            dialog.show()
        } else {
            viewModel.getDefaultCase()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaches softInputListener from the content view and clears both soft input references.
        // Nothing is detached if the content view is not found.
        val contentView = findViewById<View>(android.R.id.content)

        if (contentView != null) {
            val viewTreeObserver = contentView.viewTreeObserver

            viewTreeObserver.removeOnGlobalLayoutListener(softInputListener)
            softInputCallback = null
            softInputListener = null
        }
    }
}
