/*
 * Shows a bottom sheet that offers three kinds of experience to add to a resume. The init block
 * inflates the layout and builds the binding by hand, checking that every required view exists.
 * onCreate fills the tip texts from the model's tips and swaps in English labels when the language
 * is not "chinese". It then gives each card an ExperienceClickListener whose type code picks the
 * section. That listener reads this dialog's model, language and context, and it dismisses the
 * dialog after the tap.
 */
package com.quavoro.resume.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import androidx.core.view.WindowInsetsCompat
import com.quavoro.resume.databinding.ResumeDialogMainExperienceBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.roundview.RoundImageView
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.viewdialog.BottomSheetViewDialog

@SuppressLint("ViewConstructor")
class MainExperienceFacadeDialog(
    context: Context,
    val language: String,
    val model: ResumeDetailResponse2,
    val bottomPadding: Int
) : BottomSheetViewDialog(context, 2132017451) {
    val binding: ResumeDialogMainExperienceBinding

    init {
        val view = layoutInflater.inflate(2131559264, this, false)
        // Looks up a required child view, failing with its resource name when it is missing
        fun <V : View> findRequired(id: Int): V = ViewBindings.findChildViewById<V>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val academicCard = findRequired<ShapeConstraintLayout>(2131361826)
        val clubCard = findRequired<ShapeConstraintLayout>(2131362415)
        val practicalCard = findRequired<ShapeConstraintLayout>(2131363031)
        // These image views are fetched only so that a missing view fails in the init block, and
        // the results are not kept.
        findRequired<AppCompatImageView>(2131363060)
        findRequired<RoundImageView>(2131363061)
        findRequired<AppCompatImageView>(2131363069)
        findRequired<RoundImageView>(2131363070)
        findRequired<AppCompatImageView>(2131363083)
        findRequired<RoundImageView>(2131363084)
        val valueText2 = findRequired<AppCompatTextView>(2131364559)
        val academicLabel = findRequired<AppCompatTextView>(2131364560)
        val valueText1 = findRequired<AppCompatTextView>(2131364566)
        val titleText = findRequired<AppCompatTextView>(2131364567)
        val campusLabel = findRequired<AppCompatTextView>(2131364603)
        val workLabel = findRequired<AppCompatTextView>(2131364604)
        val majorLabel = findRequired<AppCompatTextView>(2131364672)
        binding = ResumeDialogMainExperienceBinding(
            view as ShapeLinearLayout,
            academicCard, clubCard, practicalCard,
            valueText2, academicLabel, valueText1, titleText,
            campusLabel, workLabel, majorLabel
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate() {
        super.onCreate()
        setContentView(binding.root)
        // skipCollapsed makes the sheet go straight to hidden when dragged down, without stopping
        // at a collapsed state.
        skipCollapsed = true
        // Starts with the caller's bottomPadding. The inset listener below replaces that bottom
        // value with the system bar inset whenever insets are dispatched.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            bottomPadding
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        with(binding) {
            textFour.text = model.tips.mainExperience
            textThree.text = model.tips.internship
            textOne.text =
                model.tips.science
            // When the language is "chinese", the labels keep the text from the layout. Any other
            // value gets the English labels below.
            if (language != "chinese") {
                textSeven.text = "Major Experience"
                textSix.text = "Work Experience"
                textFive.text = "Campus Experience"
                textTwo.text = "Academic"
            }
            // Type 0 opens work experience, 1 opens campus experience and 2 opens academic
            // experience, as ExperienceClickListener's `when` defines.
            setNoDoubleClickListener(layoutThree, ExperienceClickListener(this@MainExperienceFacadeDialog, 0))
            setNoDoubleClickListener(layoutTwo, ExperienceClickListener(this@MainExperienceFacadeDialog, 1))
            setNoDoubleClickListener(layoutOne, ExperienceClickListener(this@MainExperienceFacadeDialog, 2))
        }
    }
}
