/*
 * Lazily builds the view shown when the guide input dialog has no matching entries. It inflates
 * the layout without a parent and looks up both text views by hand. If either is missing it
 * throws, naming that view; otherwise it sets the title for school or major mode and makes the
 * root full width. It wires the hint click to GuideDialogAction in mode 1 and returns the binding.
 */
package com.quavoro.student.user.ui.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.quavoro.ktutils.view.ViewExtKt;
import com.quavoro.student.user.R;
import com.quavoro.student.user.databinding.StuViewLeadInputEmptyBinding;

import kotlin.jvm.functions.Function0;

public final class InputContentViewProvider implements Function0 {
    public final InputContentDialog dialog;
    public final Context context;

    public InputContentViewProvider(InputContentDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final InputContentDialog inputContentDialog = this.dialog;
        // With a null parent the root gets no layout params, which is why they are set explicitly
        // further down.
        View rootView = LayoutInflater.from(inputContentDialog.getContext()).inflate(R.layout.stu_view_lead_input_empty, (ViewGroup) null, false);
        // missingId tracks the view being looked up, so the exception below names the first one missing.
        int missingId = R.id.hint_text;
        AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hint_text);
        if (hintText != null) {
            missingId = R.id.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title_text);
            if (titleText != null) {
                // The cast assumes the layout's root is a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) rootView;
                final StuViewLeadInputEmptyBinding stuViewLeadInputEmptyBinding = new StuViewLeadInputEmptyBinding(linearLayout, hintText, titleText);
                // The dialog's school flag picks whether the title asks about a missing school or
                // a missing major.
                if (inputContentDialog.isSchoolMode) {
                    titleText.setText("未找到相关学校？");
                } else {
                    titleText.setText("未找到相关专业？");
                }
                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // Tapping the hint text hands the dialog and this provider's context to
                // GuideDialogAction with mode 1.
                ViewExtKt.onClick(hintText, new GuideDialogAction(1, inputContentDialog, this.context));
                return stuViewLeadInputEmptyBinding;
            }
        }
        // Reached only when a lookup returned null, e.g. hint_text found but title_text absent
        // gives title_text's resource name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
