/*
 * Makes a SxhLiveFragment scroll to its latest message when run; the type chosen at construction
 * does not change the result, because both branches make the same call.
 */
package com.quavoro.tv.ui.home.live.sxhlive;

public final class SxhLiveRefreshTask implements Runnable {
    public final int type;
    public final SxhLiveFragment fragment;

    public SxhLiveRefreshTask(SxhLiveFragment sxhLiveFragment, int i) {
        this.type = i;
        this.fragment = sxhLiveFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SxhLiveFragment sxhLiveFragment = this.fragment;
        switch (this.type) {
            case 0:
                sxhLiveFragment.scrollToLatestMessage();
                return;
            default:
                sxhLiveFragment.scrollToLatestMessage();
                return;
        }
    }
}
