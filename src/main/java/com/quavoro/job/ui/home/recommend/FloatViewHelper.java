/*
 * Pins a view above a RecyclerView while it scrolls. When the scroll check passes, the anchor view
 * moves from its original container into a float container, and a placeholder of the same size
 * keeps its space. When the list returns near the top, the steps run in reverse. The isFloating
 * flag makes both moves idempotent, so repeated scroll callbacks in the same direction do nothing
 * extra.
 */
package com.quavoro.job.ui.home.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoro.baselibrary.widget.BlockRecyclerView;

/**
 * 固定View
 */
public class FloatViewHelper {
  public static class FloatViewOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 迁移出去、源View
     */
    public final View anchorView;
    /**
     * 是否添加分割线
     */
    public final boolean hasDivider;
    /**
     * 分割线，用于迁移过去
     */
    public View dividerView;
    /**
     * 占位View
     */
    public View placeholderView;
    /**
     * 当前position
     */
    public final int anchorIndex;
    /**
     * 原始父容器
     */
    public final ViewGroup originContainer;
    /**
     * 悬停父容器
     */
    public final ViewGroup floatContainer;
    /**
     * 是否已经悬停
     */
    public boolean isFloating = false;

    public FloatViewOnScrollListener(
      LinearLayout anchorView, FrameLayout originContainer,
      FrameLayout floatContainer) {
      this.anchorView = anchorView;
      // Fixed at 1. It is used both as the child index passed to getChildAt and as the position
      // threshold.
      this.anchorIndex = 1;
      this.originContainer = originContainer;
      this.floatContainer = floatContainer;
      this.hasDivider = false;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      // 上下滑动都要校验
      if (dy == 0) {
        return;
      }
      // This is the layout position of the second attached child (index 1). Example: if that child
      // is at position 3, 3 > 1 and the anchor floats; at position 1 it is restored; at position 0
      // nothing changes.
      int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(
        recyclerView.getChildAt(anchorIndex));
      // 悬停
      if (firstVisibleItemPosition > anchorIndex) {
        floatView();
      } else if (firstVisibleItemPosition > 0) {
        // 恢复固定
        restoreFloatView();
      }
    }

    /**
     * 悬停View
     */
    public final void floatView() {
      if (isFloating) {
        return;
      }
      // 脱离父布局
      originContainer.removeView(anchorView);
      if (placeholderView == null) {
        // 初始化占位View等
        placeholderView = new View(anchorView.getContext());
        // Runs only on the first float. The anchor's own layout params object gets the anchor's
        // laid-out width and height and is then set on the placeholder, so the placeholder fills
        // the same space while the anchor is away.
        ViewGroup.LayoutParams layoutParams = anchorView.getLayoutParams();
        layoutParams.width = anchorView.getWidth();
        layoutParams.height = anchorView.getHeight();
        placeholderView.setLayoutParams(layoutParams);
        if (hasDivider) {
          dividerView = new View(anchorView.getContext());
          dividerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
          dividerView.setBackgroundColor(0xe5e5e5);
        }
      }
      // 加入占位View
      originContainer.addView(placeholderView);
      // 加入悬停 View
      floatContainer.addView(anchorView);
      // 加入分割线
      if (hasDivider) {
        floatContainer.addView(dividerView);
      }
      isFloating = true;
    }

    /**
     * 恢复固定View
     */
    public final void restoreFloatView() {
      if (!isFloating) {
        return;
      }
      // 从悬停的 View 移除
      floatContainer.removeView(anchorView);
      // 分割线从悬停的view移除
      if (hasDivider) {
        floatContainer.removeView(dividerView);
      }
      // 移除占位
      originContainer.removeView(placeholderView);
      // 回归原来的View父容器
      originContainer.addView(anchorView);
      isFloating = false;
    }

    /**
     * Applies the same threshold as onScrolled without moving any views, so callers can ask
     * whether the anchor would float right now.
     */
    public final boolean isAnchorPassed(BlockRecyclerView recyclerView) {
      int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(
        recyclerView.getChildAt(anchorIndex));
      return firstVisibleItemPosition > anchorIndex;
    }
  }
}
