package com.quavoro.message.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.message.ui.home.widget.DragRecyclerView;

/**
 * Section binding that pairs a title with enterpriseList, a DragRecyclerView.
 */
public final class MsgItemHomeHotEnterpriseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final DragRecyclerView enterpriseList;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText precedes enterpriseList here, the reverse of the field declaration order.
     */
    public MsgItemHomeHotEnterpriseBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AppCompatTextView titleText, @androidx.annotation.NonNull DragRecyclerView enterpriseList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.enterpriseList = enterpriseList;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
