// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a list of text items
// (each with an optional icon) attached to its anchor view; picking one tells the listener and
// closes the list. Written from the app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {

    public AttachListPopupView(Context context, String[] items, int[] iconIds, OnSelectListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(6 * density);
        list.setBackground(bg);
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            final String text = items[i];
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(0xFF222222);
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            int padH = (int) (16 * density);
            int padV = (int) (10 * density);
            item.setPadding(padH, padV, padH, padV);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(padV);
            }
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, text);
                }
                dismiss();
            });
            list.addView(item);
        }
        attachPopupContainer.addView(list);
    }
}
