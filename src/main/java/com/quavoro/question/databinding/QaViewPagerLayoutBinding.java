/*
 * Binds the pager layout, a RelativeLayout whose children include a header container, a tab bar, a
 * horizontally scrolling tab strip with its tab container, an indicator container, a content frame
 * and a bottom container. inflate creates R.layout.qa_view_pager_layout and delegates to bind,
 * which looks up seven ids in order and aborts on the first absent one.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QaViewPagerLayoutBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final LinearLayout bottomContainer;

    public final FrameLayout contentFrame;

    public final LinearLayout indicatorContainer;

    public final HorizontalScrollView tabScroll;

    public final LinearLayout tabContainer;

    /**
     * Arguments must follow the same order as the lookups in bind, since several parameters share
     * the LinearLayout type and a swap would still compile.
     */
    public QaViewPagerLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerContainer,
            @NonNull LinearLayout tabContainer,
            @NonNull FrameLayout contentFrame,
            @NonNull HorizontalScrollView tabScroll,
            @NonNull LinearLayout indicatorContainer,
            @NonNull LinearLayout tabBar,
            @NonNull LinearLayout bottomContainer) {
        this.rootLayout = rootLayout;
        this.tabContainer = tabContainer;
        this.contentFrame = contentFrame;
        this.tabScroll = tabScroll;
        this.indicatorContainer = indicatorContainer;
        this.bottomContainer = bottomContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static QaViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload producing a detached pager layout with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, so a parent is required in that
    // case.
    View root = inflater.inflate(R.layout.qa_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view ends the block early with id holding its resource id; for instance a layout
    // lacking tab_bar passes the first five checks and then reports tab_bar in the
    // NullPointerException.
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      HorizontalScrollView tabScroll = ViewBindings.findChildViewById(rootView, id);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      return new QaViewPagerLayoutBinding((RelativeLayout) rootView, headerContainer, tabContainer, contentFrame, tabScroll, indicatorContainer, tabBar, bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
