/*
 * Binds one collected-company list item: a RelativeLayout root with a RoundImageView, an
 * AppCompatImageView and four TextViews. The inflate overloads inflate the item layout, attach it
 * if asked and call bind. bind resolves the six children by id and throws a NullPointerException
 * naming the first missing one. Each bind call runs the whole chain of lookups again, so keeping a
 * binding avoids repeating the searches.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class StuUserItemCollectCompanyBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * There are two image fields of different classes: round_image_view must hold a RoundImageView
     * and image_view an AppCompatImageView, or bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView roundImageView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * textView through textView4 share the TextView type and map to text_view through text_view4;
     * only argument order in the constructor ties each view to its field.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public StuUserItemCollectCompanyBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundImageView roundImageView, @NonNull AppCompatImageView imageView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4) {
        this.rootLayout = rootView;
        this.roundImageView = roundImageView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserItemCollectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no LayoutParams; the other
        // overload takes a parent for that.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserItemCollectCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the LayoutParams type, and attachToRoot is false so the view is not
        // added during inflation.
        View root = inflater.inflate(R.layout.stu_user_item_collect_company, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserItemCollectCompanyBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id first, so a break leaves id at the first missing child. With
        // text_view3 absent, for example, text_view4 is never searched.
        missingId: {
            id = R.id.round_image_view;
            RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
            if (roundImageView == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new StuUserItemCollectCompanyBinding((RelativeLayout) rootView, roundImageView, imageView, textView, textView2, textView3, textView4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
