/*
 * Binds the views of the view_video_layout_cover layout to typed, final fields, following the same
 * inflate-then-bind path as the ad cover binding. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind resolves twenty-six
 * child views in a fixed order; the first one not found ends the search with a
 * NullPointerException naming its resource, and only a complete set reaches the private
 * constructor. Compared with the ad cover binding, start is an ImageView, tvReplay is a
 * ShapeTextView, and there is no tvDetail, while flContinue, groupContinue and tvLive are added.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class ViewVideoLayoutCoverBinding implements ViewBinding {
    /**
     * Root of the bound tree, stored as ConstraintLayout after the cast in bind and returned
     * unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and non-null, set once by the constructor to a view inside the
     * root's tree; callers use these references directly rather than calling findViewById.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    /**
     * A FrameLayout, required like every other field: a layout without fl_continue makes bind
     * throw.
     */
    @NonNull
    public final FrameLayout flContinue;

    @NonNull
    public final ImageView fullscreen;

    /**
     * A ConstraintLayout Group, so its visibility applies to each view it references; groupTime
     * works the same way.
     */
    @NonNull
    public final Group groupContinue;

    @NonNull
    public final Group groupTime;

    @NonNull
    public final ImageView ivMute;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView smallClose;

    /**
     * An ImageView in this layout, so a caller written for the ad cover binding, where start is a
     * FrameLayout, cannot take this field as the same type.
     */
    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvCellularNotice;

    @NonNull
    public final TextView tvDivider;

    /**
     * tvLive and tvReplay are both the base library's ShapeTextView; bind assigns the lookup
     * result to that type, so a view of another class with these ids throws ClassCastException
     * there.
     */
    @NonNull
    public final ShapeTextView tvLive;

    @NonNull
    public final ShapeTextView tvReplay;

    /**
     * Plain View, so any view class with the view_mask id is accepted.
     */
    @NonNull
    public final View viewMask;

    /**
     * Private, so instances come only from bind, after all twenty-six lookups returned non-null
     * views.
     */
    private ViewVideoLayoutCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull ImageView backTiny,
            @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
            @NonNull FrameLayout flContinue, @NonNull ImageView fullscreen,
            @NonNull Group groupContinue, @NonNull Group groupTime, @NonNull ImageView ivMute,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
            @NonNull ProgressBar loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
            @NonNull ImageView smallClose, @NonNull ImageView start,
            @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
            @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total,
            @NonNull TextView tvCellularNotice, @NonNull TextView tvDivider,
            @NonNull ShapeTextView tvLive, @NonNull ShapeTextView tvReplay,
            @NonNull View viewMask) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.flContinue = flContinue;
        this.fullscreen = fullscreen;
        this.groupContinue = groupContinue;
        this.groupTime = groupTime;
        this.ivMute = ivMute;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.title = title;
        this.total = total;
        this.tvCellularNotice = tvCellularNotice;
        this.tvDivider = tvDivider;
        this.tvLive = tvLive;
        this.tvReplay = tvReplay;
        this.viewMask = viewMask;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type, narrowing the View return
     * type of ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and no attaching; the inflated root then has no layout params
     * from a container.
     */
    @NonNull
    public static ViewVideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is asked for, because inflating with true
        // would return parent instead of the new root and bind would search the parent's tree.
        View root = inflater.inflate(R.layout.view_video_layout_cover, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a failed bind leaves the inflated root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ViewVideoLayoutCoverBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; it is written before each search so the error path
        // can name the view that was not found.
        int id;
        // Any break leaves this labelled block and skips the return, reaching the error code
        // below; only a full run of lookups reaches the constructor.
        missingId: {
            // The order here decides which id is reported: if both fl_continue and tv_live are
            // absent, the search stops at fl_continue and the message names only it.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fl_continue;
            FrameLayout flContinue = ViewBindings.findChildViewById(rootView, id);
            if (flContinue == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.group_continue;
            Group groupContinue = ViewBindings.findChildViewById(rootView, id);
            if (groupContinue == null) {
                break missingId;
            }

            id = R.id.group_time;
            Group groupTime = ViewBindings.findChildViewById(rootView, id);
            if (groupTime == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_cellular_notice;
            TextView tvCellularNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvCellularNotice == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tv_live;
            ShapeTextView tvLive = ViewBindings.findChildViewById(rootView, id);
            if (tvLive == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            ShapeTextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // The root is cast only after all children were found, so a non-ConstraintLayout root
            // fails here with ClassCastException rather than with the missing-view message.
            return new ViewVideoLayoutCoverBinding((ConstraintLayout) rootView, back, backTiny,
                    bottomProgressbar, current, flContinue, fullscreen, groupContinue, groupTime,
                    ivMute, layoutBottom, layoutTop, loading, lockScreen, progress, smallClose,
                    start, surfaceContainer, thumb, thumbImage, title, total, tvCellularNotice,
                    tvDivider, tvLive, tvReplay, viewMask);
        }
        // getResourceName gives the package:type/entry form of the saved id, used to build the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
