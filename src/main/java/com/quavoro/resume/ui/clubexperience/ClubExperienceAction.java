/*
 * One Function0 class serves three click actions of the club-experience screen, chosen by the type
 * fixed at construction. Types 0 and 1 open the activity's time picker for the start or end text
 * view, titled by language. Any other type launches the one-text editor for the description. Every
 * branch returns Unit, so an instance fits a Kotlin no-argument callback.
 */
package com.quavoro.resume.ui.clubexperience;

import com.quavoro.resume.databinding.ResumeActivityClubExperienceBinding;
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity;
import com.quavoro.resume_export.OneTextEditorRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click actions of ClubExperienceActivity (start date, end date, description), selected by type
public final class ClubExperienceAction implements Function0 {
    public final int type;
    public final ClubExperienceActivity activity;
    public final ResumeActivityClubExperienceBinding binding;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ClubExperienceActivity clubExperienceActivity = this.activity;
        switch (this.type) {
            case 0:
                clubExperienceActivity.showTimePicker(this.binding.textB, clubExperienceActivity.isChinese() ? "选择开始时间" : "Start Date");
                return unit;
            case 1:
                clubExperienceActivity.showTimePicker(this.binding.textC, clubExperienceActivity.isChinese() ? "选择结束时间" : "End Date");
                return unit;
            // Every type other than 0 and 1 lands here, so both 2 and -1 open the description
            // editor.
            default:
                String englishTitle = "Description";
                String chineseTitle = "经历描述";
                // The request starts from itemB's current text and carries the activity's
                // language. It also carries the key_show_case flag, which is false when that extra
                // is absent.
                OneTextEditorRequest oneTextEditorRequest = new OneTextEditorRequest(clubExperienceActivity, clubExperienceActivity.isChinese() ? chineseTitle : englishTitle, "请描述一下这段社团/组织的经历，包括：\n1、主要负责的工作\n2、这些工作取得的成果【最好有数据支撑】", this.binding.itemB.getContent(), 6, clubExperienceActivity.getLanguage(), 500, 1000, null, clubExperienceActivity.getIntent().getBooleanExtra("key_show_case", false));
                // Launching through the activity's editor launcher delivers the edited text to
                // whatever callback that launcher was registered with.
                OneTextEditorActivity.Companion.launch(clubExperienceActivity.getEditorLauncher(), oneTextEditorRequest);
                return unit;
        }
    }

    public ClubExperienceAction(ClubExperienceActivity clubExperienceActivity, ResumeActivityClubExperienceBinding resumeActivityClubExperienceBinding, int type) {
        this.type = type;
        this.activity = clubExperienceActivity;
        this.binding = resumeActivityClubExperienceBinding;
    }
}
