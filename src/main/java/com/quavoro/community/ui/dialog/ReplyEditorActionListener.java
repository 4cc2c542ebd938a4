/*
 * Editor-action listener shared by two screens and chosen by kind. Kind 0 submits a reply from the
 * reply dialog; any other kind handles the search key in the industry-chooser search box. target
 * and binding must match the kind (ReplayDialog with the reply binding, or ChooseIndustryFragment
 * with its binding), or the casts fail. Returning true consumes the action; returning false leaves
 * it to the system's default handling.
 */
package com.quavoro.community.ui.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.community.databinding.CommunityDialogReplyBinding;
import com.quavoro.job.databinding.JobFragmentChooseIndustryBinding;
import com.quavoro.job.ui.search.category.ChooseIndustryFragment;
import com.quavoro.ktutils.core.KeyboardExtKt;

public final class ReplyEditorActionListener implements TextView.OnEditorActionListener {
    // selects which editor the listener serves
    public final int kind;
    public final Object target;
    public final ViewBinding binding;

    public ReplyEditorActionListener(Object obj, ViewBinding viewBinding, int i) {
        this.kind = i;
        this.target = obj;
        this.binding = viewBinding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean z = false;
        final Object obj = this.target;
        final ViewBinding viewBinding = this.binding;
            switch (this.kind) {
                case 0:
                    int i = ReplayDialog.defaultId;
                    // Fires on IME_ACTION_SEND (4) or on an Enter key event (keycode 66). keyEvent
                    // is null for soft-keyboard actions, which is why it is null-checked.
                    if (actionId == 4 || (keyEvent != null && keyEvent.getKeyCode() == 66)) {
                        ReplayDialog replayDialog = (ReplayDialog) obj;
                        // The dialog is dismissed before the callback runs. The callback receives
                        // the typed text and whether the send button is selected.
                        replayDialog.dismiss();
                        String valueOf = String.valueOf(((CommunityDialogReplyBinding) viewBinding).inputEditText.getText());
                        Boolean valueOf2 = Boolean.valueOf(((CommunityDialogReplyBinding) viewBinding).sendButton.isSelected());
                        replayDialog.submitCallback.invoke(valueOf, valueOf2);
                        z = true;
                    }
                    return z;
                default:
                    // Only IME_ACTION_SEARCH (3) is handled. An empty query shows a prompt toast
                    // and keeps the keyboard up; a non-empty query hides the keyboard and blurs
                    // the search input. Both outcomes consume the action.
                    if (actionId == 3) {
                        CharSequence text = textView.getText();
                        if (text == null || text.length() == 0) {
                            ((ChooseIndustryFragment) obj).showToast("请输入期望职位");
                        } else {
                            KeyboardExtKt.hideSoftInputAndBlur(((JobFragmentChooseIndustryBinding) viewBinding).searchInput);
                        }
                        z = true;
                    }
                    return z;
            }
    }
}
