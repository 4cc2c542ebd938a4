/*
 * Binds the post part layout to a cover image, an image list, a title, a tag, an author, a time
 * and a like count. bind runs nine required lookups in order and throws a NullPointerException
 * naming the first missing id. Two of the looked-up views are only checked and never stored. The
 * root is kept as a plain View without a cast, so any root type is accepted. There is no inflate
 * method, so the caller supplies the inflated view.
 */
package com.quavoro.community.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.community.R;
import com.quavoro.roundview.RoundImageView;

public final class CommunityPartPostBinding implements ViewBinding {

    /**
     * Rootview
     */

    public final View root;

    public final RoundImageView cover;
    public final RecyclerView imageList;
    public final TextView title;
    /**
     * Uses the baselibrary ShapeTextView, while the hot topic tag checked in bind is the
     * ShapeTextView from the shape package.
     */
    public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView tag;
    public final TextView author;
    public final TextView time;
    public final TextView likes;

    /**
     * Stores the views in the order bind passes them. The root is a plain View, so no type is
     * required of it.
     */
    public CommunityPartPostBinding(View root, RoundImageView cover, RecyclerView imageList, TextView title,
            com.quavoro.baselibrary.widget.shapeView.ShapeTextView tag, TextView author, TextView time,
            TextView likes) {
        this.root = root;
        this.cover = cover;
        this.imageList = imageList;
        this.title = title;
        this.tag = tag;
        this.author = author;
        this.time = time;
        this.likes = likes;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    public static CommunityPartPostBinding bind(View rootView) {
        int id;
missingId: {
            // tag_container is required to exist. If it is missing, bind throws, but the view is
            // not kept.
            id = R.id.tag_container;
            FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.cover;
            RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.imageList;
            RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
            if (imageList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tag;
            com.quavoro.baselibrary.widget.shapeView.ShapeTextView tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            // This view must be the shape package ShapeTextView. Like tag_container, it is only
            // checked for presence and is not passed to the constructor.
            id = R.id.shaep_hottopic_tag;
            com.quavoro.shape.widget.ShapeTextView shaepHottopicTag = ViewBindings.findChildViewById(rootView, id);
            if (shaepHottopicTag == null) {
                break missingId;
            }

            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.likes;
            TextView likes = ViewBindings.findChildViewById(rootView, id);
            if (likes == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root is passed without a cast, so
            // this step cannot fail with a ClassCastException.
            return new CommunityPartPostBinding(rootView, cover, imageList, title, tag, author,
                    time, likes);
        }
        // For example, a missing author view makes the first six lookups pass and the message name
        // R.id.author.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
