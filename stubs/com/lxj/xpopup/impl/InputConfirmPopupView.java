// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a centred dialog with
// a title, one text field (editText) and cancel/confirm buttons; confirm hands the text to the
// listener. Written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends BasePopupView {

    public final EditText editText;
    private final LinearLayout box;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content,
                                 OnInputConfirmListener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(0x7F000000);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.setClickable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(17);
        box.addView(titleView);

        editText = new EditText(context);
        // The content argument fills the text field here, unlike XPopup, whose input popup shows
        // content as a message and starts the field empty unless its starting text comes from a
        // separate argument.
        editText.setText(content);
        box.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(box, lp);
    }

    private void confirm() {
        if (listener != null) {
            listener.onConfirm(editText.getText().toString());
        }
        if (info().autoDismiss) {
            dismiss();
        }
    }

    @Override
    protected ViewGroup contentContainer() {
        return box;
    }
}
