// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the navigator that lays out the adapter's titles in a row (scrolling, or sharing the
// width in adjust mode) with the adapter's indicator, and moves both with the pager. Written from
// the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.NavigatorHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;

public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {

    public enum FadingEdgeType { NONE, HORIZONTAL }

    /** Fading edges at the ends of the scrolling row. */
    public FadingEdgeType fadingEdgeType = FadingEdgeType.NONE;
    /** Length of those fading edges in pixels; 0 keeps the view's default. */
    public int fadingEdgeLengthPx;

    private final NavigatorHelper helper = new NavigatorHelper();
    private final ArrayList<PositionData> positionDataList = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private boolean attached;
    private boolean needsFirstSelect;

    private boolean adjustMode;
    private boolean followTouch = true;
    private boolean enablePivotScroll;
    private boolean reselectWhenLayout = true;
    private boolean indicatorOnTop;
    private boolean skimOver;
    private float scrollPivotX = 0.5f;
    private int leftPadding;
    private int rightPadding;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            helper.setTotalCount(adapter.getCount());
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        helper.setScrollListener(this);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            helper.setTotalCount(adapter.getCount());
        } else {
            helper.setTotalCount(0);
        }
        build();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public boolean getAdjustMode() {
        return adjustMode;
    }

    /** Titles share the width equally instead of scrolling at their own widths. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public boolean isFollowTouch() {
        return followTouch;
    }

    /** The row scrolls along while the pager moves; otherwise only once a tab is selected. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public boolean isEnablePivotScroll() {
        return enablePivotScroll;
    }

    /** A selected tab is scrolled to the middle, not just into view (when not following touch). */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public boolean isReselectWhenLayout() {
        return reselectWhenLayout;
    }

    /** Every layout shows the current tab again (the first layout always does). */
    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        this.reselectWhenLayout = reselectWhenLayout;
    }

    public boolean isSkimOver() {
        return skimOver;
    }

    /** On a jump over several tabs, the tabs in between light up in passing too. */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
        helper.setSkimOver(skimOver);
    }

    public void setIndicatorOnTop(boolean indicatorOnTop) {
        this.indicatorOnTop = indicatorOnTop;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    private void build() {
        if (!attached) {
            return;
        }
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicatorContainer = null;
        indicator = null;
        positionDataList.clear();
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
            if (fadingEdgeType == FadingEdgeType.HORIZONTAL) {
                scrollView.setHorizontalFadingEdgeEnabled(true);
                if (fadingEdgeLengthPx > 0) {
                    scrollView.setFadingEdgeLength(fadingEdgeLengthPx);
                }
            }
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        indicatorContainer = new FrameLayout(context);
        LayoutParams titlesParams = new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (indicatorOnTop) {
            content.addView(titleContainer, titlesParams);
            content.addView(indicatorContainer, indicatorParams);
        } else {
            content.addView(indicatorContainer, indicatorParams);
            content.addView(titleContainer, titlesParams);
        }

        int count = helper.getTotalCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                continue;
            }
            View view = (View) title;
            LinearLayout.LayoutParams lp;
            if (adjustMode) {
                // Every title gets weight 1 here, so all titles share the width equally; the
                // library takes each title's weight from the adapter's getTitleWeight, which is 1
                // unless overridden.
                lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            } else {
                // Outside adjust mode this stub keeps the layout params a title view already has;
                // the library always gives each title new WRAP_CONTENT by MATCH_PARENT params.
                ViewGroup.LayoutParams given = view.getLayoutParams();
                if (given instanceof LinearLayout.LayoutParams) {
                    lp = (LinearLayout.LayoutParams) given;
                } else if (given != null) {
                    lp = new LinearLayout.LayoutParams(given);
                } else {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                }
            }
            titleContainer.addView(view, lp);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        needsFirstSelect = true;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        collectPositions();
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
        }
        // The first layout after each build reselects the current tab here even when
        // reselectWhenLayout is false; the library's onLayout reselects only when
        // reselectWhenLayout is true and the pager is idle.
        if (needsFirstSelect || (reselectWhenLayout && helper.getScrollState() == NavigatorHelper.SCROLL_STATE_IDLE)) {
            needsFirstSelect = false;
            int current = helper.getCurrentIndex();
            onPageSelected(current);
            onPageScrolled(current, 0f, 0);
        }
    }

    private void collectPositions() {
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            positionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        helper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (scrollView != null && followTouch && !positionDataList.isEmpty()) {
            int last = positionDataList.size() - 1;
            PositionData from = positionDataList.get(Math.min(Math.max(position, 0), last));
            PositionData to = positionDataList.get(Math.min(Math.max(position + 1, 0), last));
            float fromX = from.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
            float toX = to.horizontalCenter() - scrollView.getWidth() * scrollPivotX;
            scrollView.scrollTo((int) (fromX + (toX - fromX) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        helper.onPageSelected(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (adapter == null) {
            return;
        }
        helper.onPageScrollStateChanged(state);
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    private IPagerTitleView title(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) {
            return null;
        }
        View v = titleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView t = title(index);
        if (t != null) {
            t.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView t = title(index);
        if (t != null) {
            t.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        IPagerTitleView t = title(index);
        if (t != null) {
            t.onSelected(index, totalCount);
        }
        if (scrollView != null && !followTouch && index < positionDataList.size()) {
            PositionData data = positionDataList.get(index);
            int viewWidth = scrollView.getWidth();
            if (enablePivotScroll) {
                scrollView.smoothScrollTo((int) (data.horizontalCenter() - viewWidth * scrollPivotX), 0);
            } else if (data.mLeft < scrollView.getScrollX()) {
                scrollView.smoothScrollTo(data.mLeft, 0);
            } else if (data.mRight > scrollView.getScrollX() + viewWidth) {
                scrollView.smoothScrollTo(data.mRight - viewWidth, 0);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView t = title(index);
        if (t != null) {
            t.onDeselected(index, totalCount);
        }
    }
}
