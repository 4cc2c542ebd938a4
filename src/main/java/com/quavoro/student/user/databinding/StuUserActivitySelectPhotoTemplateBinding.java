/*
 * Binds the select-photo-template screen. Its LinearLayoutCompat root holds nine required
 * children: a title bar, a MotionLayout, a RadioGroup, a StateFrameLayout, a MagicIndicator, a
 * ViewPager2, two text views and a ShapeTextView. Inflation always goes through bind, which
 * fetches the children by id in constructor order and stops at the first missing one. That id's
 * resource name goes into the NullPointerException message, so a layout change that drops or
 * renames a view fails at bind time, not when the field is first used.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StuUserActivitySelectPhotoTemplateBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * A MotionLayout from ConstraintLayout. bind finds it anywhere under the root, not only as a
     * direct child, because each child is searched with findViewById.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * A StateFrameLayout from the base library's widget package; this class only exposes it and
     * sets no state.
     */
    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView textView2;

    /**
     * A ViewPager2 rather than the older ViewPager, so any adapter set on it must be a
     * RecyclerView.Adapter.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Several parameters share a type, such as textView and textView2, which are both
     * AppCompatTextView. Their argument order decides which view lands in which field, and the
     * compiler cannot check it.
     */
    public StuUserActivitySelectPhotoTemplateBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeTextView shapeTextView, @NonNull MotionLayout motionLayout,
            @NonNull RadioGroup radioGroup, @NonNull StateFrameLayout stateFrameLayout,
            @NonNull MagicIndicator magicIndicator, @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
            @NonNull ViewPager2 viewPager2) {
        this.rootLayout = rootView;
        this.shapeTextView = shapeTextView;
        this.motionLayout = motionLayout;
        this.radioGroup = radioGroup;
        this.stateFrameLayout = stateFrameLayout;
        this.magicIndicator = magicIndicator;
        this.titleBar = titleBar;
        this.textView = textView;
        this.textView2 = textView2;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivitySelectPhotoTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivitySelectPhotoTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false builds LayoutParams from the root's
        // layout_ attributes without adding it.
        View root = inflater.inflate(R.layout.stu_user_activity_select_photo_template, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivitySelectPhotoTemplateBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break leaves id naming the first missing
        // child in this order.
        missingId: {
            id = R.id.shape_text_view;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView == null) {
                break missingId;
            }

            id = R.id.motion_layout;
            // The generic result is cast at this assignment, so a view under motion_layout that is
            // not a MotionLayout throws ClassCastException instead of the missing-id error.
            MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.state_frame_layout;
            StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateFrameLayout == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // view_pager2 is checked last. If it alone is missing, all eight earlier lookups
            // succeed and their results are dropped when the exception is thrown.
            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new StuUserActivitySelectPhotoTemplateBinding((LinearLayoutCompat) rootView, shapeTextView, motionLayout, radioGroup, stateFrameLayout, magicIndicator, titleBar, textView, textView2, viewPager2);
        }
        // Only reached through a break. A missing text_view2, for example, gives a message ending
        // in id/text_view2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
