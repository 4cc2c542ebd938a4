/*
 * Binds layout community_activity_publish: a LinearLayout root containing a title bar, an edit
 * text, a RecyclerView and two text views. inflate creates the view tree and always returns
 * through bind, which can also take a tree inflated elsewhere. bind needs all five children and
 * throws a NullPointerException with the name of the first missing one.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityActivityPublishBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final EditText editText;

    public final RecyclerView recyclerView;

    /**
     * primaryText and secondaryText are both TextView, so only the IDs used in bind decide which
     * view lands in which field.
     */
    public final TextView primaryText;

    public final TextView secondaryText;

    public CommunityActivityPublishBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, EditText editText, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

  @NonNull
  public static CommunityActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is not left to the inflater. attachToParent triggers addView, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.community_activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPublishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Five lookups run in field order. id always holds the current lookup's ID, which is what
      // the throw below resolves when a lookup returns null.
      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editTextFound = ViewBindings.findChildViewById(rootView, id);
      if (editTextFound == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerViewFound = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFound == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryTextFound = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextFound == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryTextFound = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextFound == null) {
        break missingId;
      }
      // This cast needs a LinearLayout root. Anything else fails with ClassCastException instead
      // of the missing-view error.
      return new CommunityActivityPublishBinding((LinearLayout) rootView, titleBarFound, editTextFound, recyclerViewFound, primaryTextFound, secondaryTextFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
