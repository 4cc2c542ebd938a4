/*
 * One Function0 class supplies both lazy values and actions for the club-experience screen,
 * branching on the type fixed at construction. Types 0 to 6 produce values: the title-bar button
 * binding, two language-dependent prompts, and intent extras with fallbacks. Types 7 and above run
 * side effects and return Unit. The two dialog branches open short-input dialogs prefilled from
 * itemA or itemC and pass confirmation to ClubExperienceEventHandler with codes 5 and 8. The
 * title-bar button sends taps to code 6.
 */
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

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ClubExperienceActivity clubExperienceActivity = this.activity;
        switch (this.type) {
            case 0:
                // The button binding is inflated with the activity's titleBar passed as its
                // parent.
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(clubExperienceActivity.getLayoutInflater(), clubExperienceActivity.getViewBinding().titleBar);
                inflate.rootView.setText("添加");
                TextView button = inflate.rootView;
                ViewExtKt.onClick(button, new ClubExperienceEventHandler(clubExperienceActivity, 6));
                // This branch returns the binding rather than Unit, so the caller receives the
                // inflated button.
                return inflate;
            case 1:
                boolean isChinese = clubExperienceActivity.isChinese();
                String englishPrompt = "Please enter your ";
                if (isChinese) {
                    return "请输入你的";
                }
                return englishPrompt;
            case 2:
                boolean isChineseForPosition = clubExperienceActivity.isChinese();
                String englishPositionPrompt = "Please enter your position";
                if (isChineseForPosition) {
                    return "请输入你担任的职位";
                }
                return englishPositionPrompt;
            case 3:
                // The list is read with a typed lookup. When the key_data extra is missing it
                // yields null, which is replaced by a new empty list so callers never receive
                // null.
                ArrayList list = IntentCompat.getParcelableArrayListExtra(clubExperienceActivity.getIntent(), "key_data", ResumeDetailResponse2.Info.Prac.class);
                if (list != null) {
                    return list;
                }
                return new ArrayList();
            case 4:
                String uuid = clubExperienceActivity.getIntent().getStringExtra("key_uuid");
                if (uuid != null) {
                    return uuid;
                }
                // A missing key_uuid extra becomes an empty string rather than null.
                return "";
            case 5:
                // A missing key_position extra gives -1. The int is boxed because invoke returns
                // Object.
                return Integer.valueOf(clubExperienceActivity.getIntent().getIntExtra("key_position", -1));
            case 6:
                String language = clubExperienceActivity.getIntent().getStringExtra("key_language");
                if (language != null) {
                    return language;
                }
                // With no key_language extra, the language falls back to "chinese".
                return "chinese";
            case 7:
                clubExperienceActivity.finish();
                return unit;
            case 8:
                String englishNameTitle = "Society name";
                ResumeShortInputContentDialog nameDialog = new ResumeShortInputContentDialog(clubExperienceActivity);
                // The list inside the dialog is shown only in Chinese mode.
                nameDialog.setShowList(clubExperienceActivity.isChinese());
                nameDialog.setTitleText(clubExperienceActivity.isChinese() ? "社团/组织名称" : englishNameTitle);
                String nameContent = clubExperienceActivity.getViewBinding().itemA.getContent();
                nameDialog.setText(nameContent);
                // The hint concatenates the name label with itemA's title. For example, a label
                // "Please enter your " and a title "Name" give "Please enter your Name".
                nameDialog.setHint(clubExperienceActivity.getNameLabel() + clubExperienceActivity.getViewBinding().itemA.getTitle());
                // Input is capped at 30 characters in Chinese mode and 60 otherwise.
                nameDialog.setMaxLength(clubExperienceActivity.isChinese() ? 30 : 60);
                // The confirm listener, handler code 5, is attached before show so it is in place
                // when the dialog appears.
                ResumeShortInputContentDialog.showConfirm(nameDialog, new ClubExperienceEventHandler(clubExperienceActivity, 5));
                nameDialog.show();
                return unit;
            // Type 9, and any type outside 0 to 8, opens the position dialog.
            default:
                String englishPositionTitle = "Position";
                ResumeShortInputContentDialog positionDialog = new ResumeShortInputContentDialog(clubExperienceActivity);
                positionDialog.setTitleText(clubExperienceActivity.isChinese() ? "担任职务" : englishPositionTitle);
                positionDialog.setShowList(clubExperienceActivity.isChinese());
                String positionContent = clubExperienceActivity.getViewBinding().itemC.getContent();
                positionDialog.setText(positionContent);
                // Unlike the name dialog, the hint is the position label alone, without the item
                // title.
                positionDialog.setHint(clubExperienceActivity.getPositionLabel());
                positionDialog.setMaxLength(clubExperienceActivity.isChinese() ? 30 : 60);
                // Confirmation goes to handler code 8, the position counterpart of code 5 for the
                // name.
                ResumeShortInputContentDialog.showConfirm(positionDialog, new ClubExperienceEventHandler(clubExperienceActivity, 8));
                positionDialog.show();
                return unit;
        }
    }

    public ClubExperienceFunction(ClubExperienceActivity clubExperienceActivity, int type) {
        this.type = type;
        this.activity = clubExperienceActivity;
    }
}
