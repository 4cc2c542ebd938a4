package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds five child views under a ConstraintLayout root, including a nested RecyclerView.
 */
public final class MsgItemNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView timeText;

    /**
     * Argument order differs from field order: divider comes first, rootView fifth and
     * recyclerView last. Positional callers must follow this list.
     */
    public MsgItemNotificationBinding(@NonNull View divider,
                                      @NonNull TextView titleText,
                                      @NonNull TextView contentText,
                                      @NonNull TextView timeText,
                                      @NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
