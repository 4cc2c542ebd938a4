// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: turns a pager's events into enter/leave/select/deselect calls for each tab title.
// Written from the app's callers (mTotalCount, mCurrentIndex, mScrollState, setTotalCount and the
// onPageScrolled(offset, position) overload are the ones the app's HomeNavigator uses).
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
    public int mTotalCount;
    /** Index of the selected tab. */
    public int mCurrentIndex;
    /** The pager's scroll state (SCROLL_STATE_*). */
    public int mScrollState = SCROLL_STATE_IDLE;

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
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        shown = new float[totalCount];
        Arrays.fill(shown, Float.NaN);
        selected = new Boolean[totalCount];
        lastOffsetSum = -1f;
        if (mCurrentIndex >= totalCount) {
            mCurrentIndex = 0;
        }
        lastIndex = mCurrentIndex;
    }

    /** onPageScrolled without the pixel offset. */
    public void onPageScrolled(float positionOffset, int position) {
        onPageScrolled(position, positionOffset, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTotalCount;
        if (count == 0 || position < 0 || position >= count) {
            return;
        }
        float sum = position + positionOffset;
        boolean leftToRight = lastOffsetSum < 0 || sum >= lastOffsetSum;
        lastOffsetSum = sum;
        int next = Math.min(position + 1, count - 1);
        // A programmatic jump over several tabs: only the old and the new tab change, by how far
        // the pager has got, unless skimming over the tabs in between is asked for.
        boolean jump = !skimOver && mScrollState == SCROLL_STATE_SETTLING && Math.abs(mCurrentIndex - lastIndex) > 1;
        for (int i = 0; i < count; i++) {
            float s;
            if (jump) {
                float progress = Math.abs(sum - lastIndex) / Math.abs(mCurrentIndex - lastIndex);
                progress = Math.max(0f, Math.min(1f, progress));
                s = i == mCurrentIndex ? progress : (i == lastIndex ? 1f - progress : 0f);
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
        if (position < 0 || position >= mTotalCount) {
            return;
        }
        lastIndex = mCurrentIndex;
        mCurrentIndex = position;
        for (int i = 0; i < mTotalCount; i++) {
            boolean now = i == position;
            if (selected[i] == null || selected[i] != now) {
                selected[i] = now;
                if (listener != null) {
                    if (now) {
                        listener.onSelected(i, mTotalCount);
                    } else {
                        listener.onDeselected(i, mTotalCount);
                    }
                }
            }
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            settle();
        }
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == SCROLL_STATE_IDLE) {
            lastIndex = mCurrentIndex;
            settle();
        }
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getScrollState() {
        return mScrollState;
    }

    /** Every title takes its final look: the selected one fully entered, the others fully left. */
    private void settle() {
        for (int i = 0; i < mTotalCount; i++) {
            show(i, i == mCurrentIndex ? 1f : 0f, true);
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
            listener.onEnter(index, mTotalCount, s, leftToRight);
        } else {
            listener.onLeave(index, mTotalCount, 1f - s, leftToRight);
        }
    }
}
