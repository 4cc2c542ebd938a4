/*
 * Shows an endless carousel on top of a LoopPagerAdapter and maps pager positions back to
 * positions in the real data for listeners and click callbacks. setLoopAdapter attaches the
 * adapter and jumps to the start page. The listener installed in init takes every page event and
 * forwards it, with real positions, to the listener that callers set through
 * setOnPageChangeListener. canScroll turns touch handling off, and a short tap is reported as an
 * item click.
 */
package com.quavoro.update.contentbanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quavoro.update.contentbanner.adapter.LoopPagerAdapter;

import listener.ItemClickListener;

/**
 * 自定义支持无限轮播的viewpager
 */
public class CBLoopViewPager extends ViewPager {

    private LoopPagerAdapter adapter;
    private boolean canScroll = true;
    private boolean canLoop = true;
    private float downX = 0, upX = 0;
    /**
     * Horizontal movement in pixels between down and up; less than this counts as a tap rather
     * than a swipe.
     */
    private static final float TOUCH_SLOP = 5;
    private ItemClickListener itemClickListener;

    public boolean isCanLoop() {
        return canLoop;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public CBLoopViewPager(Context context) {
        super(context);
        init();
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Uses super because the override below only stores the caller's listener; the internal
        // listener is the one the ViewPager actually calls.
        super.setOnPageChangeListener(internalPageChangeListener);
    }

    public void setLoopAdapter(PagerAdapter adapter, boolean canLoop) {

        // The cast means any adapter that is not a LoopPagerAdapter throws ClassCastException
        // here.
        this.adapter = (LoopPagerAdapter) adapter;
        this.canLoop = canLoop;
        this.adapter.setCanLoop(canLoop);
        this.adapter.attachViewPager(this);
        super.setAdapter(this.adapter);
        // With looping and 5 real items the pager starts at position 5, so there are earlier
        // copies to swipe back to; without looping it starts at 0.
        setCurrentItem(getFristItem(), false);
    }

    /**
     * 这里返回第一个Item的位置, 如果可以无限循环,返回数据的真实长度,如果不支持无限循环,返回0
     */
    public int getFristItem() {
        return canLoop ? adapter.getRealCount() : 0;
    }

    /**
     * 获取最后一个item的位置
     */
    public int getLastItem() {
        return adapter.getRealCount() - 1;
    }

    /**
     * 获取数据在真实数据源(数据添加的时候的位置)的Position
     */
    public int getRealItem() {
        // Returns 0 when no adapter has been set yet, so setCanLoop can call it before
        // setLoopAdapter.
        return adapter != null ? adapter.getRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled the pager never intercepts, so child views keep their
        // touches.
        return canScroll && super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            if (itemClickListener != null) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getX();
                        break;

                    case MotionEvent.ACTION_UP:
                        upX = ev.getX();

                        // Example: down at x=100 and up at x=103 gives 3 < 5, so the real item is
                        // reported as clicked. The event still goes to super, so paging keeps
                        // working.
                        if (Math.abs(downX - upX) < TOUCH_SLOP) {
                            itemClickListener.onItemClick(getRealItem());
                        }
                        downX = 0;
                        upX = 0;
                        break;
                }
            }
            return super.onTouchEvent(ev);
        }
        // With scrolling disabled the event is not consumed.
        return false;
    }


    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            // Before looping is turned off, the pager moves to the real index so the same item
            // stays on screen when the adapter shrinks to the real count.
            setCurrentItem(getRealItem(), false);
        }
        if (adapter == null) {
            return;
        }
        adapter.setCanLoop(canLoop);
        // Makes the ViewPager re-read the page count after the adapter's loop mode changes.
        adapter.notifyDataSetChanged();
    }

    public void setCanScroll(boolean isCanScroll) {
        this.canScroll = isCanScroll;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // Only stored, not registered; internalPageChangeListener forwards events to it with real
        // positions.
        this.pageChangeListener = onPageChangeListener;
    }

    @Override
    public LoopPagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * 自定义OnPageChangeListener
     */
    private ViewPager.OnPageChangeListener internalPageChangeListener = new ViewPager.OnPageChangeListener() {

        // Starts at -1 so the first selection is always forwarded.
        private float lastSelectedPosition = -1;

        @Override
        public void onPageScrollStateChanged(int scrollState) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(scrollState);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            if (pageChangeListener != null) {
                int realPosition = adapter.getRealPosition(position);
                // On the last real item, any offset above 0.5 is reported as position 0, so
                // listeners see the wrap to the first item instead of a scroll past the end.
                if (realPosition != adapter.getRealCount() - 1) {
                    pageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > .5) {
                        //如果当前滑动到倒数第二个,而且继续往倒数第一个滑动的时候,显示第一个数据(position=0)
                        pageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        //滑动到倒数第一个,position一直为最后一个,并且positionOffset和positionOffsetPixels都为0
                        pageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realPosition = adapter.getRealPosition(position);
            // Different copies of the same item map to one real position, so a repeated real
            // position is not reported again.
            if (lastSelectedPosition != realPosition) {
                lastSelectedPosition = realPosition;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition);
                }
            }
        }
    };
}
