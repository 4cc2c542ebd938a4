// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: turns a pager's events into enter/leave/select/deselect calls for each tab title.
// Written from the app's callers (the short names OooO0OO, OooO0Oo, OooO0oO, OooO0o0 are the ones
// the app's HomeNavigator uses).
package net.lucode.hackware.magicindicator;

import java.util.Arrays;

public class NavigatorHelper {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Receives each title's changes; every method is optional. */
    public interface OnNavigatorScrollListener {
        default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }

        default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        default void onSelected(int index, int totalCount) {
        }

        default void onDeselected(int index, int totalCount) {
        }
    }

    /** Number of tabs. */
    public int OooO0OO;
    /** Index of the selected tab. */
    public int OooO0Oo;
    /** The pager's scroll state (SCROLL_STATE_*). */
    public int OooO0oO = SCROLL_STATE_IDLE;

    private int lastIndex;
    private float lastOffsetSum = -1f;
    private boolean skimOver;
    private OnNavigatorScrollListener listener;
    /** How selected each title looks: 0 normal .. 1 selected; NaN until first set. */
    private float[] shown = new float[0];
    /** Per title: null not told yet, else whether it was last told selected. */
    private Boolean[] selected = new Boolean[0];

    public void setScrollListener(OnNavigatorScrollListener listener) {
        this.listener = listener;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /** Sets the tab count; every title is then told its state afresh. */
    public void OooO0o0(int totalCount) {
        OooO0OO = totalCount;
        shown = new float[totalCount];
        Arrays.fill(shown, Float.NaN);
        selected = new Boolean[totalCount];
        lastOffsetSum = -1f;
        if (OooO0Oo >= totalCount) {
            OooO0Oo = 0;
        }
        lastIndex = OooO0Oo;
    }

    /** onPageScrolled without the pixel offset. */
    public void OooO0OO(float positionOffset, int position) {
        onPageScrolled(position, positionOffset, 0);
    }

    /** onPageSelected. */
    public void OooO0Oo(int position) {
        onPageSelected(position);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = OooO0OO;
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float sum = position + positionOffset;
        boolean leftToRight = lastOffsetSum < 0 || sum >= lastOffsetSum;
        lastOffsetSum = sum;
        int next = Math.min(position + 1, count - 1);
        // A programmatic jump over several tabs: only the old and the new tab change, by how far
        // the pager has got, unless skimming over the tabs in between is asked for.
        boolean jump = !skimOver && OooO0oO == SCROLL_STATE_SETTLING && Math.abs(OooO0Oo - lastIndex) > 1;
        for (int i = 0; i < count; i++) {
            float s;
            if (jump) {
                float progress = Math.abs(sum - lastIndex) / Math.abs(OooO0Oo - lastIndex);
                progress = Math.max(0f, Math.min(1f, progress));
                s = i == OooO0Oo ? progress : (i == lastIndex ? 1f - progress : 0f);
            } else if (i == position) {
                s = 1f - positionOffset;
            } else if (i == next) {
                s = positionOffset;
            } else {
                s = 0f;
            }
            show(i, s, leftToRight);
        }
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= OooO0OO) {
            return;
        }
        lastIndex = OooO0Oo;
        OooO0Oo = position;
        for (int i = 0; i < OooO0OO; i++) {
            boolean now = i == position;
            if (selected[i] == null || selected[i] != now) {
                selected[i] = now;
                if (listener != null) {
                    if (now) {
                        listener.onSelected(i, OooO0OO);
                    } else {
                        listener.onDeselected(i, OooO0OO);
                    }
                }
            }
        }
        if (OooO0oO == SCROLL_STATE_IDLE) {
            settle();
        }
    }

    public void onPageScrollStateChanged(int state) {
        OooO0oO = state;
        if (state == SCROLL_STATE_IDLE) {
            lastIndex = OooO0Oo;
            settle();
        }
    }

    public int getCurrentIndex() {
        return OooO0Oo;
    }

    public int getTotalCount() {
        return OooO0OO;
    }

    public int getScrollState() {
        return OooO0oO;
    }

    /** Every title takes its final look: the selected one fully entered, the others fully left. */
    private void settle() {
        for (int i = 0; i < OooO0OO; i++) {
            show(i, i == OooO0Oo ? 1f : 0f, true);
        }
    }

    private void show(int index, float s, boolean leftToRight) {
        float old = shown[index];
        if (old == s) {
            return;
        }
        shown[index] = s;
        if (listener == null) {
            return;
        }
        boolean entering = Float.isNaN(old) ? s >= 0.5f : s > old;
        if (entering) {
            listener.onEnter(index, OooO0OO, s, leftToRight);
        } else {
            listener.onLeave(index, OooO0OO, 1f - s, leftToRight);
        }
    }
}
