package com.quavoro.student.user.ui.findpassword;

import com.quavoro.student.user.databinding.StuUserActivityFindPasswordBinding;

/**
 * Runnable that moves focus to the phone input of the find-password layout when run.
 */
public final class FindPasswordFocusRunnable implements Runnable {
    public final StuUserActivityFindPasswordBinding binding;

    public FindPasswordFocusRunnable(StuUserActivityFindPasswordBinding stuUserActivityFindPasswordBinding) {
        this.binding = stuUserActivityFindPasswordBinding;
    }

    @Override
    public final void run() {
        this.binding.phoneEditText.requestFocus();
    }
}
