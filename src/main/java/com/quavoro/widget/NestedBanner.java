/*
 * A ConvenientBanner that builds its view tree from its own nested-banner layout and hides the
 * page indicator when there are fewer than two pages. initView swaps in the views from that
 * layout, and setPages decides indicator visibility before handing the data to the base class.
 */
package com.quavoro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavoro.activity.R;
import com.quavoro.update.contentbanner.ConvenientBanner;
import com.quavoro.update.contentbanner.view.CBLoopViewPager;

import java.util.List;

import bannerholder.BannerHolderCreator;

/**
 * 嵌套布局使用的Banner，页数少于2时隐藏指示器
 */
public class NestedBanner<T> extends ConvenientBanner<T> {
    public NestedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedBanner(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this banner,
        // and the inherited viewPager and pageTurningPoint fields are filled from them before the
        // indicator and PageHelper are set up.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_nested_banner_viewpager, this, true);
        viewPager = (CBLoopViewPager) view.findViewById(R.id.cbLoopViewPager);
        pageTurningPoint = (LinearLayout) view.findViewById(R.id.loPageTurningPoint);
        initIndicator();
        pageHelper = new ConvenientBanner.PageHelper(this);
    }

    @Override
    public ConvenientBanner setPages(BannerHolderCreator holderCreator, List<T> datas) {
        // Null, empty or single-item data hides the dots. For example, one page gives INVISIBLE
        // and three pages give VISIBLE. INVISIBLE keeps the dots' space in the layout, unlike
        // GONE.
        if (datas == null || datas.size() < 2) {
            pageTurningPoint.setVisibility(View.INVISIBLE);
            // VdsAgent is given the same visibility change that was just applied.
            VdsAgent.onSetViewVisibility(pageTurningPoint, View.INVISIBLE);
        } else {
            pageTurningPoint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(pageTurningPoint, View.VISIBLE);
        }
        // The data, null included, is passed to the base class unchanged.
        return super.setPages(holderCreator, datas);
    }
}
