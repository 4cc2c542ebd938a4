/*
 * Binds the mine fragment layout, whose root is a MineScrollView, to eighteen required child
 * views: a background view, an avatar view, a functions layout, five ShapeTextViews, four text
 * views, two image views, a frame layout, a linear layout, a divider and a Space. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each child by id in a
 * fixed order and takes the scroll view by casting the root rather than by lookup. The first
 * missing id stops binding with a NullPointerException naming it, so a returned binding holds no
 * null field.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.mine.widget.MineFunctionsLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.user.ui.mine.widget.MineAvatarView;
import com.quavoro.student.user.ui.mine.widget.MineBgView;
import com.quavoro.student.user.ui.mine.widget.MineScrollView;

public final class StuUserFragmentMineBinding implements ViewBinding {

    /**
     * This is both the root and the value getRoot returns; bind does no id lookup for it.
     */
    @NonNull
    public final MineScrollView scrollView;

    /**
     * Found under the id avatar, which is not avatarView's id mine_avatar_view, so the two fields
     * hold different views.
     */
    @NonNull
    public final MineBgView bgView;

    @NonNull
    public final ShapeFrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MineAvatarView avatarView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ShapeTextView shapeTextView;

    @NonNull
    public final ShapeTextView shapeTextView2;

    @NonNull
    public final ShapeTextView shapeTextView3;

    /**
     * Its class comes from a package outside this module's user package; bind only requires it to
     * exist under mine_functions_layout.
     */
    @NonNull
    public final MineFunctionsLayout functionsLayout;

    @NonNull
    public final ShapeTextView shapeTextView4;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ShapeTextView shapeTextView5;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textView2;

    @NonNull
    public final AppCompatTextView textView3;

    @NonNull
    public final AppCompatTextView textView4;

    /**
     * Typed as a plain View, so any view class under mine_divider satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * A Space under spacer_0d3a. Like the divider it is required, so removing it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Space space;

    /**
     * Five ShapeTextView and four AppCompatTextView parameters sit among parameters of other
     * types. Only their order ties each to its field, and the compiler cannot catch a swap.
     */
    public StuUserFragmentMineBinding(@NonNull MineScrollView scrollView,
            @NonNull MineBgView bgView, @NonNull ShapeFrameLayout frameLayout,
            @NonNull ImageView imageView, @NonNull MineAvatarView avatarView,
            @NonNull ImageView imageView2, @NonNull ShapeTextView shapeTextView,
            @NonNull ShapeTextView shapeTextView2, @NonNull ShapeTextView shapeTextView3,
            @NonNull MineFunctionsLayout functionsLayout, @NonNull ShapeTextView shapeTextView4,
            @NonNull LinearLayout linearLayout, @NonNull ShapeTextView shapeTextView5,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
            @NonNull AppCompatTextView textView3, @NonNull AppCompatTextView textView4,
            @NonNull View divider, @NonNull Space space) {
        this.scrollView = scrollView;
        this.bgView = bgView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.imageView2 = imageView2;
        this.shapeTextView = shapeTextView;
        this.shapeTextView2 = shapeTextView2;
        this.shapeTextView3 = shapeTextView3;
        this.functionsLayout = functionsLayout;
        this.shapeTextView4 = shapeTextView4;
        this.linearLayout = linearLayout;
        this.shapeTextView5 = shapeTextView5;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.divider = divider;
        this.space = space;
    }

    /**
     * Returns the MineScrollView root typed as View; callers that need the scroll view's own
     * methods read scrollView instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return scrollView;
    }

    @NonNull
    public static StuUserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root has no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the LayoutParams type; attachToRoot stays false so attaching is decided
        // in the next step.
        View root = inflater.inflate(R.layout.stu_user_fragment_mine, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserFragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching. A break leaves id at the first missing child,
        // and all later lookups are skipped.
        missingId: {
            id = R.id.avatar;
            // The generic lookup is cast at this assignment, so the view under avatar must be a
            // MineBgView, or ClassCastException is thrown instead of the missing-id error.
            MineBgView bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.mine_frame_layout;
            ShapeFrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.mine_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mine_avatar_view;
            MineAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.mine_image_view2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.mine_shape_text_view;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView == null) {
                break missingId;
            }

            id = R.id.mine_shape_text_view2;
            ShapeTextView shapeTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView2 == null) {
                break missingId;
            }

            id = R.id.mine_shape_text_view3;
            ShapeTextView shapeTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView3 == null) {
                break missingId;
            }

            id = R.id.mine_functions_layout;
            MineFunctionsLayout functionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (functionsLayout == null) {
                break missingId;
            }

            id = R.id.mine_shape_text_view4;
            ShapeTextView shapeTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView4 == null) {
                break missingId;
            }

            id = R.id.mine_linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.mine_shape_text_view5;
            ShapeTextView shapeTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView5 == null) {
                break missingId;
            }

            id = R.id.mine_text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.mine_text_view2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.mine_text_view3;
            AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.mine_text_view4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.mine_divider;
            // This lookup asks for a plain View, so no cast can fail here, and only absence can
            // stop bind at this step.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.spacer_0d3a;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            // The root must be a MineScrollView, or this cast throws ClassCastException.
            return new StuUserFragmentMineBinding((MineScrollView) rootView, bgView, frameLayout, imageView, avatarView, imageView2, shapeTextView, shapeTextView2, shapeTextView3, functionsLayout, shapeTextView4, linearLayout, shapeTextView5, textView, textView2, textView3, textView4, divider, space);
        }
        // Only reached through a break; a missing mine_divider, for example, gives a message
        // ending in id/mine_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
