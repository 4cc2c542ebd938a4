/*
 * A ViewPager whose swipe paging can be switched off. While noScroll is set, both touch hooks
 * return false without reaching the ViewPager logic, so the user cannot drag between pages but
 * setCurrentItem still changes pages from code.
 */
package com.quavoro.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 *  ViewPager+Fragment   ViewPager没有提供禁止滑动的功能
 */
public class NoScrollViewPager extends ViewPager {
	/**
	 * Starts true, so swiping is off until setNoScroll(false) is called.
	 */
	private boolean noScroll = true;

	public NoScrollViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NoScrollViewPager(Context context)
	{
		super(context);
	}

	public void scrollTo(int x, int y)
	{
		super.scrollTo(x, y);
	}

	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (this.noScroll) {
			// Returning false leaves the gesture to child views instead of claiming it for paging.
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		if (this.noScroll) {
			return false;
		}

		return super.onTouchEvent(event);
	}

	public void setCurrentItem(int item, boolean smoothScroll)
	{
		super.setCurrentItem(item, smoothScroll);
	}

	public void setCurrentItem(int item)
	{
		super.setCurrentItem(item);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}
}
