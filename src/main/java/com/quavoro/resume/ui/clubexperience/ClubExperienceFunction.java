package com.quavoro.resume.ui.clubexperience;

import android.widget.TextView;

import androidx.core.content.IntentCompat;

import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;
import com.quavoro.resume.model.ResumeDetailResponse2;
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lazy values and actions of ClubExperienceActivity, selected by type
public final class ClubExperienceFunction implements Function0 {
    public final int type;
    public final ClubExperienceActivity activity;

    /**
     * Types 0–8 pick a case. Any other value falls to the default case, the position dialog.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ClubExperienceActivity clubExperienceActivity = this.activity;
        switch (this.type) {
            case 0:
                // Inflates the title bar's "添加" button and returns the binding; a click runs
                // action 6.
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(clubExperienceActivity.getLayoutInflater(), clubExperienceActivity.getViewBinding().titleBar);
                inflate.rootView.setText("添加");
                TextView button = inflate.rootView;
                ViewExtKt.onClick(button, new ClubExperienceEventHandler(clubExperienceActivity, 6));
                return inflate;
            case 1:
                boolean isChinese = clubExperienceActivity.isChinese();
                // Ends with a space so that text appended after it stays separated.
                String str = "Please enter your ";
                if (isChinese) {
                    return "请输入你的";
                }
                return str;
            case 2:
                boolean isChinese2 = clubExperienceActivity.isChinese();
                String str2 = "Please enter your position";
                if (isChinese2) {
                    return "请输入你担任的职位";
                }
                return str2;
            case 3:
                // A missing extra yields an empty list, so callers never get null.
                ArrayList list = IntentCompat.getParcelableArrayListExtra(clubExperienceActivity.getIntent(), "key_data", ResumeDetailResponse2.Info.Prac.class);
                if (list != null) {
                    return list;
                }
                return new ArrayList();
            case 4:
                String stringExtra3 = clubExperienceActivity.getIntent().getStringExtra("key_uuid");
                if (stringExtra3 != null) {
                    return stringExtra3;
                }
                return "";
            case 5:
                // Without a "key_position" extra the value is -1.
                return Integer.valueOf(clubExperienceActivity.getIntent().getIntExtra("key_position", -1));
            case 6:
                // Without a "key_language" extra the language is "chinese".
                String stringExtra4 = clubExperienceActivity.getIntent().getStringExtra("key_language");
                if (stringExtra4 != null) {
                    return stringExtra4;
                }
                return "chinese";
            case 7:
                clubExperienceActivity.finish();
                return unit;
            case 8:
                String str4 = "Society name";
                ResumeShortInputContentDialog resumeShortInputContentDialog2 = new ResumeShortInputContentDialog(clubExperienceActivity);
                // The list is shown only in Chinese mode.
                resumeShortInputContentDialog2.setShowList(clubExperienceActivity.isChinese());
                resumeShortInputContentDialog2.setTitleText(clubExperienceActivity.isChinese() ? "社团/组织名称" : str4);
                // The dialog opens with the current itemA text, and confirming runs action 5.
                String content2 = clubExperienceActivity.getViewBinding().itemA.getContent();
                resumeShortInputContentDialog2.setText(content2);
                // The hint is the nameLabel text followed by itemA's title.
                resumeShortInputContentDialog2.setHint(clubExperienceActivity.getNameLabel() + clubExperienceActivity.getViewBinding().itemA.getTitle());
                // Input is limited to 30 characters in Chinese mode and 60 otherwise.
                resumeShortInputContentDialog2.setMaxLength(clubExperienceActivity.isChinese() ? 30 : 60);
                ResumeShortInputContentDialog.showConfirm(resumeShortInputContentDialog2, new ClubExperienceEventHandler(clubExperienceActivity, 5));
                resumeShortInputContentDialog2.show();
                return unit;
            // Edits the position field (itemC); confirming runs action 8.
            default:
                String str3 = "Position";
                ResumeShortInputContentDialog resumeShortInputContentDialog = new ResumeShortInputContentDialog(clubExperienceActivity);
                resumeShortInputContentDialog.setTitleText(clubExperienceActivity.isChinese() ? "担任职务" : str3);
                resumeShortInputContentDialog.setShowList(clubExperienceActivity.isChinese());
                String content = clubExperienceActivity.getViewBinding().itemC.getContent();
                resumeShortInputContentDialog.setText(content);
                resumeShortInputContentDialog.setHint(clubExperienceActivity.getPositionLabel());
                resumeShortInputContentDialog.setMaxLength(clubExperienceActivity.isChinese() ? 30 : 60);
                ResumeShortInputContentDialog.showConfirm(resumeShortInputContentDialog, new ClubExperienceEventHandler(clubExperienceActivity, 8));
                resumeShortInputContentDialog.show();
                return unit;
        }
    }

    public ClubExperienceFunction(ClubExperienceActivity clubExperienceActivity, int i) {
        this.type = i;
        this.activity = clubExperienceActivity;
    }
}
