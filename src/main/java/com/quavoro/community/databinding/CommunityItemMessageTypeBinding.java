/*
 * Declares a ViewBinding type with no view fields and no inflate or bind factory; getRoot is its
 * only member.
 */
package com.quavoro.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommunityItemMessageTypeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
