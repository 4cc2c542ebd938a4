/*
 * Supplies lazy values and callbacks for HobbyEditorActivity as a Kotlin Function0, and the mode
 * fixed at construction selects the branch invoke runs. The branches build the title bar button
 * and the list adapter, open the add-hobby input dialog, finish the activity, or read intent
 * extras with fallbacks. Several branches hand work on to HobbyEditorActionHandler instances or to
 * new providers in another mode, so the modes of the two classes are wired to each other.
 */
package com.quavoro.resume.ui.hobbyeditor;

import android.widget.TextView;

import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog;
import com.quavoro.resume.ui.hobbyeditor.adapter.HobbyWithDelListAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

// Lazy initializers and callbacks of HobbyEditorActivity, chosen by mode.
public final class HobbyEditorProvider implements Function0 {

    public final int mode;
    public final HobbyEditorActivity activity;

    public HobbyEditorProvider(HobbyEditorActivity hobbyEditorActivity, int mode) {
        this.mode = mode;
        this.activity = hobbyEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Shared return value for the branches that only perform an action.
        Unit unit = Unit.INSTANCE;
        HobbyEditorActivity activity2 = this.activity;
        switch (this.mode) {
            case 0:
                int i = HobbyEditorActivity.defaultCount;
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(activity2.getLayoutInflater(), activity2.getViewBinding().titleBar);
                String buttonText = "保存";
                // The label is 保存 unless the default hobbies list is empty, in which case it
                // becomes 添加.
                if (activity2.getDefaultHobbiesLazy().getValue().isEmpty()) {
                    buttonText = "添加";
                }
                TextView textView = inflate.rootView;
                textView.setText(buttonText);
                ViewExtKt.onClick(textView, new HobbyEditorActionHandler(activity2, 0));
                return inflate;
            case 1:
                int i2 = HobbyEditorActivity.defaultCount;
                activity2.finish();
                return unit;
            case 2:
                int size = activity2.getSelectedHobbies().size();
                int maxSelectCount = activity2.maxSelectCount;
                // Enforces the limit: with maxSelectCount 5 and 5 hobbies already selected, only a
                // toast is shown and no dialog opens.
                if (size >= maxSelectCount) {
                    ToastExtKt.showToast(activity2, "最多只能填写" + maxSelectCount + "个标签哦");
                } else {
                    ResumeShortInputContentDialog resumeShortInputContentDialog = new ResumeShortInputContentDialog(activity2);
                    resumeShortInputContentDialog.setShowList(activity2.isChineseLocale());
                    resumeShortInputContentDialog.setTitleText(activity2.isChineseLocale() ? "兴趣特长" : "Interest");
                    resumeShortInputContentDialog.setHint(activity2.isChineseLocale() ? "请输入你的兴趣特长" : "Please Enter");
                    // Input length is capped at 6 in the Chinese locale and 20 otherwise;
                    // confirming the dialog runs HobbyEditorActionHandler mode 3.
                    resumeShortInputContentDialog.setMaxLength(activity2.isChineseLocale() ? 6 : 20);
                    ResumeShortInputContentDialog.showConfirm(resumeShortInputContentDialog, new HobbyEditorActionHandler(activity2, 3));
                    resumeShortInputContentDialog.show();
                }
                return unit;
            case 3:
                HobbyEditorActionHandler itemHandler = new HobbyEditorActionHandler(activity2, 1);
                int maxCount = activity2.maxSelectCount;
                HobbyWithDelListAdapter adapter = new HobbyWithDelListAdapter(maxCount, itemHandler);
                // The adapter's deleteListener is a provider in mode 2, so it runs the
                // limit-check-and-input-dialog branch above; onListChanged goes to handler mode 2.
                adapter.deleteListener = new HobbyEditorProvider(activity2, 2);
                adapter.onListChanged = new HobbyEditorActionHandler(activity2, 2);
                return adapter;
            case 4:
                int i4 = HobbyEditorActivity.defaultCount;
                ArrayList<String> stringArrayListExtra = activity2.getIntent().getStringArrayListExtra("key_data");
                // Caps the incoming list at maxSelectCount: 8 extras with a limit of 5 keep the
                // first 5, and a missing key_data gives an empty ArrayList.
                return stringArrayListExtra != null ? CollectionsKt.take(stringArrayListExtra, activity2.maxSelectCount) : new ArrayList<>();
            case 5:
                int i5 = HobbyEditorActivity.defaultCount;
                String uuid = activity2.getIntent().getStringExtra("key_uuid");
                if (uuid == null) {
                    return "";
                }
                return uuid;
            default:
                int i6 = HobbyEditorActivity.defaultCount;
                String language = activity2.getIntent().getStringExtra("key_language");
                if (language == null) {
                    // Falls back to "chinese" when key_language is absent, unlike the empty-string
                    // fallback used for key_uuid.
                    return "chinese";
                }
                return language;
        }
    }
}
