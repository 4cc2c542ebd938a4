/*
 * Runnable that moves the LiveHomeFragment's view pager without animation; mode picks which jump
 * it makes.
 */
package com.quavoro.tv.ui.home.live;

import android.os.Bundle;


public final class LiveHomePageResetter implements Runnable {
    public final LiveHomeFragment fragment;
    public final int mode;

    public LiveHomePageResetter(LiveHomeFragment liveHomeFragment, int mode) {
        this.mode = mode;
        this.fragment = liveHomeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveHomeFragment homeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Jumps to the second-to-last page; for a list that LiveHomeResultHandler built
                // from two rooms (five pages), that is index 3, the calendar placeholder just
                // before the copy of the first room.
                homeFragment.getBinding().viewPager.setCurrentItem(homeFragment.getPagerAdapter().getItems().size() - 2, false);
                return;
            default:
                // Any nonzero mode sends an empty "refresh_status" result to the child fragments,
                // then shows index 1, the first real room in the cyclic list.
                homeFragment.getChildFragmentManager().setFragmentResult("refresh_status", new Bundle());
                homeFragment.getBinding().viewPager.setCurrentItem(1, false);
                return;
        }
    }
}
