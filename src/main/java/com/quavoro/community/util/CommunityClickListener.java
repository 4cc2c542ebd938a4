/*
 * Shared click handler for two unrelated views, chosen by type and given four untyped slots. Type
 * 0 submits text from an input popup: blank input shows a toast, otherwise the text goes to a
 * callback and the popup closes. Any other type toggles a delivery-detail header between expanded
 * and collapsed and rebinds its details.
 */
package com.quavoro.community.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quavoro.ktutils.core.ToastExtKt;
import com.quavoro.message.databinding.MsgItemDeliverHeaderBinding;
import com.quavoro.message.model.DeliverDetailResponse;
import com.quavoro.message.ui.deliver.detail.HeaderAdapter;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CommunityClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CommunityClickListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(View view) {
        // Each branch casts the slots, so the constructor arguments must come in order. For type 0
        // they are an EditText, an Activity, a Function1 and a PopupWindow; otherwise a
        // HeaderAdapter, a header binding, a DeliverDetailResponse and a Calendar.
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        Object obj4 = this.fourth;
        switch (this.type) {
            case 0:
                {
                    String text = ((EditText) obj).getText().toString();
                    // isBlank treats whitespace-only input as empty, so "   " shows the toast and
                    // keeps the popup open with nothing submitted.
                    if (StringsKt.isBlank(text)) {
                        ToastExtKt.showToast((Activity) obj2, "\u8bf7\u586b\u5199\u5185\u5bb9");
                    } else {
                        ((Function1) obj3).invoke(text);
                        ((PopupWindow) obj4).dismiss();
                    }
                    return;
                }
            default:
                {
                    // Toggles the expanded state of the delivery detail header
                    HeaderAdapter adapter = (HeaderAdapter) obj;
                    // The flag is flipped on the adapter before rebinding, so bindDetails receives
                    // the new state, while the label text is chosen from the old state.
                    boolean wasExpanded = adapter.expanded;
                    adapter.expanded = !wasExpanded;
                    MsgItemDeliverHeaderBinding binding = (MsgItemDeliverHeaderBinding) obj2;
                    if (!wasExpanded) {
                        binding.tvExpand.setText("\u67e5\u770b\u66f4\u591a\u6295\u9012\u8be6\u60c5");
                    } else {
                        binding.tvExpand.setText("\u5c55\u5f00\u66f4\u591a\u6295\u9012\u8be6\u60c5");
                    }
                    Calendar calendar = (Calendar) obj4;
                    boolean expanded = adapter.expanded;
                    // Rebinds with the shared Calendar and the updated flag; for example, starting
                    // collapsed, one tap passes true and a second tap passes false.
                    HeaderAdapter.bindDetails(binding, (DeliverDetailResponse) obj3, calendar, expanded);
                    return;
                }
        }
    }
}
