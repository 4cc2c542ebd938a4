/*
 * Supplies values and actions for TextEditorWithRecommendActivity as a Kotlin Function0, and the
 * mode given to the constructor picks which branch invoke runs. Each instance holds one activity
 * and one fixed mode, so the activity needs one instance for each lazy value or callback.
 */
package com.quavoro.resume.ui.educationexperience.editorwithrecommend;

import android.widget.TextView;

import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lazy initializers and callbacks of TextEditorWithRecommendActivity, chosen by mode.
public final class TextEditorWithRecommendProvider implements Function0 {

    public final int mode;
    public final TextEditorWithRecommendActivity activity;

    public TextEditorWithRecommendProvider(TextEditorWithRecommendActivity textEditorWithRecommendActivity, int mode) {
        this.mode = mode;
        this.activity = textEditorWithRecommendActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextEditorWithRecommendActivity activity2 = this.activity;
        // Modes 0 to 3 each have their own branch; any other value, such as 4, falls to the
        // default toast branch.
        switch (this.mode) {
            case 0:
                int i = TextEditorWithRecommendActivity.defaultIndex;
                // Unlike mode 1, no fallback is applied here, so this returns null when the intent
                // lacks key_language.
                return activity2.getIntent().getStringExtra("key_language");
            case 1:
                int i2 = TextEditorWithRecommendActivity.defaultIndex;
                String result = activity2.getIntent().getStringExtra("KEY_RESULT");
                if (result == null) {
                    return "";
                }
                return result;
            case 2:
                int i3 = TextEditorWithRecommendActivity.defaultIndex;
                // Inflates the right-hand title bar button into the binding's titleBar and wires
                // its click to TextEditorActions mode 2; the binding itself is the result.
                ResumeViewTitleBarRightBtnBinding inflate = ResumeViewTitleBarRightBtnBinding.inflate(activity2.getLayoutInflater(), activity2.getViewBinding().titleBar);
                TextView textView = inflate.rootView;
                textView.setText("确定");
                ViewExtKt.onClick(textView, new TextEditorActions(activity2, 2));
                return inflate;
            case 3:
                int i4 = TextEditorWithRecommendActivity.defaultIndex;
                boolean isChineseLocale = activity2.isChineseLocale();
                int maxLength = activity2.getMaxLength();
                if (isChineseLocale) {
                    // The count comes from getMaxLength; with 200, the English branch returns
                    // "Enter up to 200 characters".
                    return "最多输入" + maxLength + "个字";
                }
                return "Enter up to " + maxLength + " characters";
            default:
                int i5 = TextEditorWithRecommendActivity.defaultIndex;
                ToastExtKt.showToast(activity2, activity2.getRecommendHeaderLazy().getValue());
                return Unit.INSTANCE;
        }
    }
}
