/*
 * Supplies both lazily computed values and click-handler bodies for AcademicExperienceActivity
 * through one invoke method, with the branch chosen by the id fixed at construction. Ids 0 to 3
 * read launch-intent extras with fallbacks, ids 4 and 5 return hint text, and id 6 builds the
 * title-bar button. The remaining ids finish the screen, open input dialogs or date pickers, or
 * launch the description editor. Language is checked through the activity's isChinese on each
 * call, so the text follows the activity's current language state.
 */
package com.quavoro.resume.ui.academicexperience;

import android.widget.TextView;

import androidx.core.content.IntentCompat;

import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;
import com.quavoro.resume.model.ResumeDetailResponse2;
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog;
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity;
import com.quavoro.resume_export.OneTextEditorRequest;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values and click actions of {@link AcademicExperienceActivity}, chosen by {@code id}.
 */
public final class AcademicExperienceAction implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 11 falls through to the default branch,
     * which launches the description editor.
     */
    public final int id;
    public final AcademicExperienceActivity activity;

    public AcademicExperienceAction(AcademicExperienceActivity academicExperienceActivity, int id) {
        this.id = id;
        this.activity = academicExperienceActivity;
    }

    @Override
    public final Object invoke() {
        final AcademicExperienceActivity academicExperienceActivity = this.activity;
        switch (this.id) {
            case 0: {
                ArrayList academics = IntentCompat.getParcelableArrayListExtra(academicExperienceActivity.getIntent(), "key_data", ResumeDetailResponse2.Info.Academic.class);
                // A missing extra yields a fresh empty list instead of null, so callers can
                // iterate the result without a null check.
                return academics == null ? new ArrayList() : academics;
            }
            case 1: {
                String stringExtra = academicExperienceActivity.getIntent().getStringExtra("key_uuid");
                return stringExtra == null ? "" : stringExtra;
            }
            case 2: {
                // Returns -1 when no position extra was passed.
                return Integer.valueOf(academicExperienceActivity.getIntent().getIntExtra("key_position", -1));
            }
            case 3: {
                String stringExtra = academicExperienceActivity.getIntent().getStringExtra("key_language");
                // Falls back to "chinese" when no language extra is present.
                return stringExtra == null ? "chinese" : stringExtra;
            }
            case 4: {
                // The English prefix ends with a space because case 8 appends the field title
                // directly after it, giving for example "Please enter your " followed by itemA's
                // title.
                return academicExperienceActivity.isChinese() ? "请输入你的" : "Please enter your ";
            }
            case 5: {
                return academicExperienceActivity.isChinese() ? "请输入你担任的职务" : "Please enter your position";
            }
            case 6: {
                // Inflates the button binding against the activity's title bar view; the binding
                // is returned so the lazy value holds it.
                ResumeViewTitleBarRightBtnBinding binding = ResumeViewTitleBarRightBtnBinding.inflate(academicExperienceActivity.getLayoutInflater(), academicExperienceActivity.getViewBinding().titleBar);
                TextView rightButton = binding.rootView;
                // The label is set to the same Chinese text whatever the language, and a click
                // runs callback 1 of AcademicExperienceCallback.
                rightButton.setText("添加");
                ViewExtKt.onClick(rightButton, new AcademicExperienceCallback(academicExperienceActivity, 1));
                return binding;
            }
            case 7: {
                academicExperienceActivity.finish();
                return Unit.INSTANCE;
            }
            case 8: {
                // Project-name dialog: no text is prefilled, the hint joins the id-4 prefix with
                // itemA's title, and confirming is handled by callback 5.
                ResumeShortInputContentDialog resumeShortInputContentDialog = new ResumeShortInputContentDialog(academicExperienceActivity);
                boolean isChinese = academicExperienceActivity.isChinese();
                String subtitle = isChinese ? "项目名称" : "Project";
                resumeShortInputContentDialog.setTitleText(subtitle);
                resumeShortInputContentDialog.setHint(((String) new AcademicExperienceAction(academicExperienceActivity, 4).invoke()) + academicExperienceActivity.getViewBinding().itemA.getTitle());
                // Caps input at 30 characters for Chinese and 60 otherwise; the list option is
                // shown only when the language is Chinese.
                resumeShortInputContentDialog.setMaxLength(academicExperienceActivity.isChinese() ? 30 : 60);
                resumeShortInputContentDialog.setShowList(academicExperienceActivity.isChinese());
                ResumeShortInputContentDialog.showConfirm(resumeShortInputContentDialog, new AcademicExperienceCallback(academicExperienceActivity, 5));
                resumeShortInputContentDialog.show();
                return Unit.INSTANCE;
            }
            case 9: {
                TextView textView = academicExperienceActivity.getViewBinding().textB;
                boolean isChinese = academicExperienceActivity.isChinese();
                // Passes textB as the target view of the start-date picker, with a localised
                // picker title.
                academicExperienceActivity.showTimePicker(textView, isChinese ? "选择开始时间" : "Start Date");
                return Unit.INSTANCE;
            }
            case 10: {
                TextView textView = academicExperienceActivity.getViewBinding().textC;
                boolean isChinese = academicExperienceActivity.isChinese();
                // Same as case 9, but targets textC with the end-date title.
                academicExperienceActivity.showTimePicker(textView, isChinese ? "选择结束时间" : "End Date");
                return Unit.INSTANCE;
            }
            case 11: {
                ResumeShortInputContentDialog resumeShortInputContentDialog = new ResumeShortInputContentDialog(academicExperienceActivity);
                boolean isChinese = academicExperienceActivity.isChinese();
                String subtitle = isChinese ? "担任职务" : "Position";
                resumeShortInputContentDialog.setTitleText(subtitle);
                // Unlike case 8, this dialog is prefilled with itemC's current content, so the
                // user edits the existing position text; confirming goes to callback 4.
                resumeShortInputContentDialog.setText(academicExperienceActivity.getViewBinding().itemC.getContent());
                resumeShortInputContentDialog.setHint((String) new AcademicExperienceAction(academicExperienceActivity, 5).invoke());
                resumeShortInputContentDialog.setMaxLength(academicExperienceActivity.isChinese() ? 30 : 60);
                resumeShortInputContentDialog.setShowList(academicExperienceActivity.isChinese());
                ResumeShortInputContentDialog.showConfirm(resumeShortInputContentDialog, new AcademicExperienceCallback(academicExperienceActivity, 4));
                resumeShortInputContentDialog.show();
                return Unit.INSTANCE;
            }
            default: {
                // Builds the editor request from the localised title, a fixed Chinese guidance
                // text, itemB's current content and the activity language; the key_show_case
                // extra, defaulting to false, is passed last.
                OneTextEditorRequest oneTextEditorRequest = new OneTextEditorRequest(academicExperienceActivity, academicExperienceActivity.isChinese() ? "经历描述" : "Description", "请描述一下这段学术经历，包括：\n1、主要负责的工作\n2、这些工作取得的成果【最好有数据支撑】", academicExperienceActivity.getViewBinding().itemB.getContent(), 19, academicExperienceActivity.getLanguage(), 500, 1000, null, academicExperienceActivity.getIntent().getBooleanExtra("key_show_case", false));
                // Launches through the activity's text-editor launcher, so the edited text comes
                // back through that launcher's result handling.
                OneTextEditorActivity.Companion.launch(academicExperienceActivity.getTextEditorLauncher(), oneTextEditorRequest);
                return Unit.INSTANCE;
            }
        }
    }
}
