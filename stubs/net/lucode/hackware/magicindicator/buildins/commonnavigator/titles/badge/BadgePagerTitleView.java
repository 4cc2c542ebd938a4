// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: wraps a title and shows a badge view at a place given by x/y rules relative to the
// title's content. Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {

    /** A flag the app sets on its badge titles; the badge's placement does not depend on it. */
    public boolean OooOO0o;

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    /** The badge goes away once its title is selected. */
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView inner) {
        if (innerPagerTitleView == inner) {
            return;
        }
        if (innerPagerTitleView instanceof View) {
            removeView((View) innerPagerTitleView);
        }
        innerPagerTitleView = inner;
        if (inner instanceof View) {
            // The inner title is added wrap-width, full-height and centred; the library adds it
            // filling this view in both directions.
            addView((View) inner, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            requestLayout();
        }
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setBadgeView(View badge) {
        if (badgeView == badge) {
            return;
        }
        if (badgeView != null) {
            removeView(badgeView);
        }
        badgeView = badge;
        if (badge != null) {
            addView(badge, badge.getLayoutParams() != null
                    ? generateLayoutParams(badge.getLayoutParams())
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The title is as big as its inner title; the badge only sits on top. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!(innerPagerTitleView instanceof View)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View inner = (View) innerPagerTitleView;
        measureChild(inner, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(inner.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(inner.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        if (inner.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            inner.measure(MeasureSpec.makeMeasureSpec(inner.getMeasuredWidth(), MeasureSpec.EXACTLY), exactH);
        }
        if (badgeView != null) {
            measureChild(badgeView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }
    }

    public BadgeRule getXBadgeRule() {
        return xBadgeRule;
    }

    public void setXBadgeRule(BadgeRule rule) {
        // Any anchor is taken here, so CONTENT_TOP as an x rule places the badge by the content's
        // top. The library throws IllegalArgumentException for an x rule with a vertical anchor.
        xBadgeRule = rule;
        requestLayout();
    }

    public BadgeRule getYBadgeRule() {
        return yBadgeRule;
    }

    public void setYBadgeRule(BadgeRule rule) {
        // No check here either; the library throws IllegalArgumentException for a y rule with a
        // horizontal anchor such as CONTENT_RIGHT.
        yBadgeRule = rule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) innerPagerTitleView;
        // The inner title's content box, in this view's coordinates.
        int contentRight = inner.getRight();
        int contentTop = inner.getTop();
        if (innerPagerTitleView instanceof IMeasurablePagerTitleView) {
            IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) innerPagerTitleView;
            contentRight = m.getContentRight();
            contentTop = inner.getTop() + m.getContentTop();
        }
        // Here a badge with no x rule goes to the right edge, and one with no y rule goes to the
        // top. The library leaves an unruled badge where the FrameLayout placed it.
        int x = place(xBadgeRule, contentRight, contentTop, getWidth() - badgeView.getMeasuredWidth());
        int y = place(yBadgeRule, contentRight, contentTop, 0);
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private static int place(BadgeRule rule, int contentRight, int contentTop, int fallback) {
        if (rule == null) {
            return fallback;
        }
        int base = rule.getAnchor() == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentTop;
        return base + rule.getOffset();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public int getContentLeft() {
        return getLeft() + innerContent(0);
    }

    @Override
    public int getContentTop() {
        return innerContent(1);
    }

    @Override
    public int getContentRight() {
        return getLeft() + innerContent(2);
    }

    @Override
    public int getContentBottom() {
        return innerContent(3);
    }

    /** The inner title's content edge (0 left, 1 top, 2 right, 3 bottom) in this view's coordinates. */
    private int innerContent(int edge) {
        if (!(innerPagerTitleView instanceof View)) {
            return edge == 2 ? getWidth() : edge == 3 ? getHeight() : 0;
        }
        View inner = (View) innerPagerTitleView;
        if (innerPagerTitleView instanceof IMeasurablePagerTitleView) {
            IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) innerPagerTitleView;
            switch (edge) {
                case 0: return m.getContentLeft();
                case 1: return inner.getTop() + m.getContentTop();
                case 2: return m.getContentRight();
                default: return inner.getTop() + m.getContentBottom();
            }
        }
        switch (edge) {
            case 0: return inner.getLeft();
            case 1: return inner.getTop();
            case 2: return inner.getRight();
            default: return inner.getBottom();
        }
    }
}
