/*
 * Binds the tv_item_live_answer layout: inflate builds the view tree, then looks up an image view
 * and a text view under the ShapeFrameLayout root. Both lookups must succeed in order, or inflate
 * throws a NullPointerException naming the missing ID. On success the three views are kept in
 * final fields, and getRoot hands back the root.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.tv.R;

public final class TvItemLiveAnswerBinding implements ViewBinding {

    public final ShapeFrameLayout rootView;
    public final ImageView image;

    public final TextView text;

    public TvItemLiveAnswerBinding(ShapeFrameLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.image = imageView;
        this.text = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static TvItemLiveAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; this method never attaches it, so the caller must.
        View root = inflater.inflate(R.layout.tv_item_live_answer, parent, false);
        // missingId always holds the ID looked up last, so the exception names the first view found
        // missing.
        int missingId = R.id.iv_icon;
        ImageView imageView = ViewBindings.findChildViewById(root, R.id.iv_icon);
        if (imageView != null) {
            missingId = R.id.tv_live_matching_comfirm;
            TextView textView = ViewBindings.findChildViewById(root, R.id.tv_live_matching_comfirm);
            if (textView != null) {
                return new TvItemLiveAnswerBinding((ShapeFrameLayout) root, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
