package com.quavoro.job.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quavoro.dalibrary.DAHelper;
import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.student.user.ui.guide.InputContentDialog;
import com.quavoro.tv.ui.live.dialog.LiveInputDialog;

import kotlin.Lazy;
import kotlin.text.StringsKt;

/**
 * Editor-action listener of the search box (mode 0), the guide's input dialog (mode 1), the live room's input
 * dialog (mode 2) and the fair room's input dialog (mode 3 and any other). The mode decides which type the target is cast to, unchecked, so
 * a target of the wrong type fails with a ClassCastException on the first action.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final int mode;
    private final Object target;

    public EditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Object target = this.target;
        switch (this.mode) {
            // Search mode handles every actionId and always returns true, so the action is
            // consumed even when nothing is searched.
            case 0:
                SearchActivity searchActivity = (SearchActivity) target;
                String keyword = v.getText().toString();
                // Typed text takes priority. An empty field falls back to the default keyword. A
                // null or blank default shows a toast and records nothing.
                if (keyword.length() != 0) {
                    searchActivity.getViewModel().getSearchHistory().setValue(keyword);
                } else if (((String) ((Lazy) searchActivity.defaultKeyword).getValue()) == null || StringsKt.isBlank((String) ((Lazy) searchActivity.defaultKeyword).getValue())) {
                    ToastExtKt.showToast(searchActivity, "搜索词为空");
                    return true;
                } else {
                    String defaultKeyword = (String) ((Lazy) searchActivity.defaultKeyword).getValue();
                    keyword = String.valueOf(defaultKeyword);
                    searchActivity.getBinding().searchText.setHint("输入职位或公司名称");
                    searchActivity.getViewModel().getSearchHistory().setValue(keyword);
                }
                // The analytics event is logged only after a keyword was recorded, because the
                // blank-default path has already returned.
                DAHelper.DAPage page = new DAHelper.DAPage();
                page.setPageName("ssy");
                page.addEvent("Search", "sxs_1000113", null, null, null, null, null, null, null, null);
                return true;
            case 1:
                CharSequence text = v.getText();
                // Only non-empty text with actionId 6 (IME_ACTION_DONE) is handled. Returning
                // false lets the system apply its default handling.
                if (text == null || text.length() == 0 || actionId != 6) {
                    return false;
                }
                String content = text.toString();
                InputContentDialog inputContentDialog = (InputContentDialog) target;
                inputContentDialog.loadAdvice(content);
                return true;
            case 2:
                // Only actionId 4 (IME_ACTION_SEND) sends. Other actions return false and fall
                // through to the default handling.
                if (actionId == 4) {
                    ((LiveInputDialog) target).sendMessage();
                    return true;
                }
                return false;
            default:
                // The fair room's input dialog (mode 3) sends on actionId 4 (IME_ACTION_SEND) too.
                if (actionId == 4) {
                    ((com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog) target).send();
                    return true;
                }
                return false;
        }
    }
}
