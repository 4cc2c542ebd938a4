package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.view.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Binding for the letter input row; all three views are set once by the constructor.
 */
public final class CommunityIncludeLetterInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeEditText editText;

  @NonNull
  public final ShapeLoadingBtn loadingButton;

  /**
   * The arguments differ in type, so a misordered call fails to compile.
   */
  public CommunityIncludeLetterInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText editText, @NonNull ShapeLoadingBtn loadingButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.loadingButton = loadingButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
