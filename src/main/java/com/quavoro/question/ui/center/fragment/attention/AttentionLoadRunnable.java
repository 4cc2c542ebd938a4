/*
 * Reveals the attention content after a short delay. Type 0 posts a type 1 instance on the root
 * view 100 ms later, and any non-zero type switches the sfl view to its content.
 */
package com.quavoro.question.ui.center.fragment.attention;


public final class AttentionLoadRunnable implements Runnable {
    public final int type;
    public final AttentionFragment fragment;

    public AttentionLoadRunnable(AttentionFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AttentionFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                // The delay is applied only once, because the posted instance has type 1 and takes
                // the default branch.
                fragment.getBinding().rootView.postDelayed(new AttentionLoadRunnable(fragment, 1), 100L);
                return;
            default:
                fragment.getBinding().sfl.showContent();
                return;
        }
    }
}
