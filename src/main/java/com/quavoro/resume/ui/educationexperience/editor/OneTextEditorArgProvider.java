/*
 * Reads OneTextEditorActivity's launch extras and builds its title-bar button, chosen by type.
 * Types 0, 1 and 3 return int extras that default to -1. Types 2 and 8 return strings that may be
 * null. Types 4, 7 and the default fall back to an empty string. Type 5 returns a flag that
 * defaults to false. Type 6 inflates and labels the button.
 */
package com.quavoro.resume.ui.educationexperience.editor;

import android.widget.TextView;

import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;

import kotlin.jvm.functions.Function0;

public final class OneTextEditorArgProvider implements Function0 {
    public final int type;
    public final OneTextEditorActivity activity;

    public OneTextEditorArgProvider(OneTextEditorActivity oneTextEditorActivity, int type) {
        this.type = type;
        this.activity = oneTextEditorActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentType = this.type;
        OneTextEditorActivity activity = this.activity;
        switch (currentType) {
            case 0: {
                // A missing extra comes back as -1, so a value of -1 means no limit was passed.
                return Integer.valueOf(activity.getIntent().getIntExtra("KEY_MAX_CONTENT_LENGTH", -1));
            }
            case 1: {
                return Integer.valueOf(activity.getIntent().getIntExtra("KEY_MAX_CONTENT_LENGTH_EN", -1));
            }
            case 2: {
                // No fallback is applied here, so a missing language comes back as null.
                return activity.getIntent().getStringExtra("key_language");
            }
            case 3: {
                return Integer.valueOf(activity.getIntent().getIntExtra("KEY_REQUEST_CODE", -1));
            }
            case 4: {
                // Extra keys are case-sensitive, so KEY_UUID is a different entry from the
                // lowercase key_uuid that other screens read.
                String uuid = activity.getIntent().getStringExtra("KEY_UUID");
                return uuid == null ? "" : uuid;
            }
            case 5: {
                return Boolean.valueOf(activity.getIntent().getBooleanExtra("KEY_SHOW_CASE", false));
            }
            case 6: {
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(activity.getLayoutInflater(), activity.getViewBinding().titleBar);
                String buttonText = "确定";
                // Only template type 23 changes the label, based on whether the content is empty.
                // For example, empty content shows "添加" and "abc" shows "保存", while every other
                // template type keeps "确定".
                if (activity.getTemplateType() == 23) {
                    buttonText = activity.getContent().length() == 0 ? "添加" : "保存";
                }
                TextView button = inflate.rootView;
                button.setText(buttonText);
                ViewExtKt.onClick(button, new OneTextEditorClickAction(activity, 0));
                return inflate;
            }
            case 7: {
                String result = activity.getIntent().getStringExtra("KEY_RESULT");
                return result == null ? "" : result;
            }
            case 8: {
                return activity.getIntent().getStringExtra("KEY_TITLE");
            }
            default: {
                String hint = activity.getIntent().getStringExtra("KEY_HINT");
                return hint == null ? "" : hint;
            }
        }
    }
}
