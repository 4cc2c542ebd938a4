/*
 * Binds the forum_newsearch layout, a LinearLayout root containing an EditText, two ImageViews,
 * TextViews, a ListView, a CustomListView, a ScrollView, nested LinearLayouts and a FrameLayout.
 * inflate produces the tree, and bind resolves eleven children by ID before building the holder.
 * The root is exposed twice, through getRoot and through the topview field, both referring to the
 * same LinearLayout. A missing child aborts with the resource name of the first ID that fails.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.vg.list.CustomListView;
import com.quavoro.activity.R;

public final class ForumNewsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chanceEtSearch;

  @NonNull
  public final ImageView chanceIv;

  @NonNull
  public final ImageView chanceTvCancel;

  @NonNull
  public final TextView clearRecord;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ListView hitsoryRecord;

  @NonNull
  public final CustomListView hotWordLv;

  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final TextView textView1;

  /**
   * Same object as rootView; see where bind sets it.
   */
  @NonNull
  public final LinearLayout topview;

  /**
   * Receives the root twice, as rootView and as topview, so both names refer to the one
   * LinearLayout.
   */
  private ForumNewsearchBinding(@NonNull LinearLayout rootView, @NonNull EditText chanceEtSearch,
      @NonNull ImageView chanceIv, @NonNull ImageView chanceTvCancel, @NonNull TextView clearRecord,
      @NonNull FrameLayout fragmentContainer, @NonNull ListView hitsoryRecord,
      @NonNull CustomListView hotWordLv, @NonNull LinearLayout relativeLayout1,
      @NonNull ScrollView scrollView1, @NonNull LinearLayout searchHistory,
      @NonNull TextView textView1, @NonNull LinearLayout topview) {
    this.rootView = rootView;
    this.chanceEtSearch = chanceEtSearch;
    this.chanceIv = chanceIv;
    this.chanceTvCancel = chanceTvCancel;
    this.clearRecord = clearRecord;
    this.fragmentContainer = fragmentContainer;
    this.hitsoryRecord = hitsoryRecord;
    this.hotWordLv = hotWordLv;
    this.relativeLayout1 = relativeLayout1;
    this.scrollView1 = scrollView1;
    this.searchHistory = searchHistory;
    this.textView1 = textView1;
    this.topview = topview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumNewsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumNewsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent applies its layout params without attaching; attaching, if
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_newsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumNewsearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If, say, hot_word_lv is the first view absent, the six
    // lookups before it succeeded and the message names hot_word_lv.
    missingId: {
      id = R.id.chance_et_search;
      EditText chanceEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (chanceEtSearch == null) {
        break missingId;
      }

      id = R.id.chance_iv;
      ImageView chanceIv = ViewBindings.findChildViewById(rootView, id);
      if (chanceIv == null) {
        break missingId;
      }

      id = R.id.chance_tv_cancel;
      ImageView chanceTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (chanceTvCancel == null) {
        break missingId;
      }

      id = R.id.clear_record;
      TextView clearRecord = ViewBindings.findChildViewById(rootView, id);
      if (clearRecord == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hitsory_record;
      ListView hitsoryRecord = ViewBindings.findChildViewById(rootView, id);
      if (hitsoryRecord == null) {
        break missingId;
      }

      id = R.id.hot_word_lv;
      CustomListView hotWordLv = ViewBindings.findChildViewById(rootView, id);
      if (hotWordLv == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      LinearLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.search_history;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // topview is the root view itself, so it is taken by cast rather than looked up;
      // findChildViewById searches only below the root and would not return it.
      LinearLayout topview = (LinearLayout) rootView;

      return new ForumNewsearchBinding((LinearLayout) rootView, chanceEtSearch, chanceIv,
          chanceTvCancel, clearRecord, fragmentContainer, hitsoryRecord, hotWordLv, relativeLayout1,
          scrollView1, searchHistory, textView1, topview);
    }
    // Any break above lands here with id naming the missing view, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
