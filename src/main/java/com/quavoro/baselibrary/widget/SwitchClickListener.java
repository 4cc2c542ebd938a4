package com.quavoro.baselibrary.widget;

import android.view.View;

import com.quavoro.baselibrary.config.InMemoryConfig;
import com.quavoro.job.ui.search.widget.AdVideoView;
import com.quavoro.job.ui.search.widget.TvVideoView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailHobbyItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailPersonalSummaryItemView;
import com.quavoro.resume.ui.detail.widget.ResumeDetailScrollView;
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView;

import kotlin.jvm.functions.Function1;

/**
 * The value passed to the callback depends on type. Types 2 and 3 pass the new Boolean state;
 * every other type passes the clicked view.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int type;

    public final Function1 callback;

    public SwitchClickListener(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        switch (this.type) {
            case 0:
                int i = BottomSinglePickerDialog.DEFAULT_VALUE;
                // Here callback is called without a null check, so it must be non-null for this
                // type and for every type except 2 and 3.
                function1.invoke(view);
                return;
            case 1:
                int i2 = BottomSinglePickerViewDialog.DEFAULT_VALUE;
                function1.invoke(view);
                return;
            case 2:
                int i3 = AdVideoView.DEFAULT_VALUE;
                // The toggle flips the static InMemoryConfig.enabled, which is shared by every
                // listener of type 2 or 3. Clicking one view changes the state that all the others
                // read.
                boolean z2 = !InMemoryConfig.enabled;
                InMemoryConfig.enabled = z2;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z2));
                }
                // enabled is read again after the callback, so the activated state shows the
                // latest value, including any change the callback made.
                view.setActivated(InMemoryConfig.enabled);
                return;
            case 3:
                int i5 = TvVideoView.DEFAULT_VALUE;
                boolean z3 = !InMemoryConfig.enabled;
                InMemoryConfig.enabled = z3;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z3));
                }
                view.setActivated(InMemoryConfig.enabled);
                return;
            case 4:
                int i7 = ResumeDetailHobbyItemView.DEFAULT_STYLE;
                function1.invoke(view);
                return;
            case 5:
                int i8 = ResumeDetailHobbyItemView.DEFAULT_STYLE;
                function1.invoke(view);
                return;
            case 6:
                int i9 = ResumeDetailHobbyItemView.DEFAULT_STYLE;
                function1.invoke(view);
                return;
            case 7:
                int i10 = ResumeDetailItemView.DEFAULT_INDEX;
                function1.invoke(view);
                return;
            case 8:
                int i11 = ResumeDetailItemView.DEFAULT_INDEX;
                function1.invoke(view);
                return;
            case 9:
                int i12 = ResumeDetailPersonalSummaryItemView.DEFAULT_STYLE;
                function1.invoke(view);
                return;
            case 10:
                int i13 = ResumeDetailPersonalSummaryItemView.DEFAULT_STYLE;
                function1.invoke(view);
                return;
            case 11:
                int i14 = ResumeDetailScrollView.INITIAL_VALUE2;
                function1.invoke(view);
                return;
            default:
                int i15 = DanmakuAndVideoView.DEFAULT_VALUE;
                function1.invoke(view);
                return;
        }
    }
}
