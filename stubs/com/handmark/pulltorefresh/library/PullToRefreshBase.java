// Stand-in for PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library; served only
// as an apklib of sources, which the build cannot use): written from the app's callers. Wraps a
// scrollable view; pulling it down at its top, or up at its bottom, shows a header or footer, and
// letting go past the header's height starts a refresh that lasts until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * In this stub the base is a FrameLayout with plain text labels as header and footer. In the
 * library it is a LinearLayout whose loading layouts hold an animated icon beside the text.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /** Which pulls refresh. */
    public enum Mode {
        /**
         * Only three modes exist in this stub; the library also has DISABLED and
         * MANUAL_REFRESH_ONLY.
         */
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Hears a pull down at the top and a pull up at the bottom. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int loadingSize;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private boolean dragging;
    private boolean pullingDown;
    private float initialY;
    private boolean addingOwnViews;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingSize = (int) (56 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        header = label(context);
        footer = label(context);
        addingOwnViews = true;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
        addingOwnViews = false;
        showLabels();
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view is scrolled to its top, so a pull down may start. */
    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** Whether the wrapped view is scrolled to its bottom, so a pull up may start. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * Only the two-way listener can be set in this stub; the library also accepts a single
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh: the header or footer slides away. */
    public final void onRefreshComplete() {
        refreshing = false;
        dragging = false;
        // This stub jumps straight back, while the library smooth-scrolls the header or footer out
        // of sight.
        scrollTo(0, 0);
        showLabels();
    }

    /** Views from a layout go into the wrapped view (a ScrollView's content, for example). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (addingOwnViews || !(refreshableView instanceof ViewGroup) || refreshableView instanceof AdapterView) {
            super.addView(child, index, params);
        } else {
            ((ViewGroup) refreshableView).addView(child, index, params);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        refreshableView.layout(0, 0, width, height);
        header.layout(0, -loadingSize, width, 0);
        footer.layout(0, height, width, height + loadingSize);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                return (mode.allowsStart() && isReadyForPullStart()) || (mode.allowsEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event.getY());
                }
                if (dragging) {
                    pull(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return dragging;
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - initialY;
        if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
            dragging = true;
            pullingDown = true;
        } else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
            dragging = true;
            pullingDown = false;
        }
    }

    private void pull(float y) {
        float dy = (y - initialY) / FRICTION;
        int offset = pullingDown ? (int) -Math.max(0, Math.min(dy, 2 * loadingSize))
                : (int) Math.max(0, Math.min(-dy, 2 * loadingSize));
        scrollTo(0, offset);
        boolean past = Math.abs(offset) >= loadingSize;
        if (pullingDown) {
            header.setText(past ? "松开立即刷新" : "下拉刷新");
        } else {
            footer.setText(past ? "松开立即加载" : "上拉加载更多");
        }
    }

    private void release() {
        if (Math.abs(getScrollY()) < loadingSize) {
            scrollTo(0, 0);
            showLabels();
            return;
        }
        refreshing = true;
        if (pullingDown) {
            scrollTo(0, -loadingSize);
            header.setText("正在刷新...");
            if (listener != null) {
                listener.onPullDownToRefresh(this);
            }
        } else {
            scrollTo(0, loadingSize);
            footer.setText("正在加载...");
            if (listener != null) {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    private void showLabels() {
        header.setText("下拉刷新");
        footer.setText("上拉加载更多");
    }

    private static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        return label;
    }
}
