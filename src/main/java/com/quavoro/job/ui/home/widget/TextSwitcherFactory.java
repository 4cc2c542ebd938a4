/*
 * Creates the TextView children that a ViewSwitcher asks for through makeView. Each view fills its
 * parent (-1 layout params), uses 14sp text in a fixed color, is centred vertically (gravity 16),
 * and is cut to one line with an ellipsis at the end. Every call returns a new view built from the
 * stored Context.
 */
package com.quavoro.job.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public final class TextSwitcherFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public TextSwitcherFactory(Context context) {
        this.context = context;
    }

    @Override // android.widget.ViewSwitcher.ViewFactory
    public final View makeView() {
        TextView textView = new TextView(this.context);
        textView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        textView.setTextSize(14.0f);
        textView.setGravity(16);
        textView.setTextColor(-6710887);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }
}
