/*
 * Inflates or wraps the activity_attachment_choose layout and exposes its LinearLayout root, two
 * ShadowLinearLayout children and a CustomTitleBar. inflate feeds the new root to bind, which
 * resolves each id in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public final class ActivityAttachmentChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is not otherwise exposed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLinearLayout phoneLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ShadowLinearLayout wechatLayout;

  /**
   * Only bind calls this constructor, and only after every view has been found.
   */
  private ActivityAttachmentChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLinearLayout phoneLayout, @NonNull CustomTitleBar titleBar,
      @NonNull ShadowLinearLayout wechatLayout) {
    this.rootView = rootView;
    this.phoneLayout = phoneLayout;
    this.titleBar = titleBar;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the inflater returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_attachment_choose, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentChooseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, leaving id set to the missing view for the
    // message below.
    missingId: {
      id = R.id.phone_layout;
      ShadowLinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      ShadowLinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAttachmentChooseBinding((LinearLayout) rootView, phoneLayout, titleBar,
          wechatLayout);
    }
    // Reports the missing view by resource entry name, such as title_bar, rather than by integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
