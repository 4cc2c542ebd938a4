/*
 * Binds the views of the view_video_ad_layout_cover layout to typed, final fields so callers reach
 * them without repeated lookups. Either inflate overload inflates that layout and passes the new
 * root to bind, or a caller hands an existing tree straight to bind. bind looks up twenty-five
 * child views in a fixed order and stops at the first absent one, reporting it by resource name.
 * Only when every lookup succeeds does it call the private constructor, so an instance never holds
 * a missing view.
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

public final class ViewVideoAdLayoutCoverBinding implements ViewBinding {
    /**
     * The layout root, cast to ConstraintLayout in bind; it is the same object passed to bind, and
     * every public field points into its tree.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once by the constructor and keeps a reference to the live
     * view, so changes made through a field act on the displayed view itself.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    /**
     * A ConstraintLayout Group: setting its visibility also sets that of the views it references,
     * so callers can show or hide that set as one unit.
     */
    @NonNull
    public final Group groupReplay;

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

    @NonNull
    public final FrameLayout start;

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

    /**
     * Typed as the base library's ShapeTextView, so the view with this id must be of that class;
     * the lookup result is assigned to this type in bind, and a mismatch fails there with
     * ClassCastException rather than with the missing-view error.
     */
    @NonNull
    public final ShapeTextView tvDetail;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvReplay;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View viewMask;

    /**
     * Private, so bind is its only caller and every instance is built from lookups that all
     * succeeded.
     */
    private ViewVideoAdLayoutCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull ImageView backTiny,
            @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull Group groupReplay, @NonNull Group groupTime,
            @NonNull ImageView ivMute, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutTop, @NonNull ProgressBar loading,
            @NonNull ImageView lockScreen, @NonNull SeekBar progress, @NonNull ImageView smallClose,
            @NonNull FrameLayout start, @NonNull FrameLayout surfaceContainer,
            @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
            @NonNull TextView total, @NonNull TextView tvCellularNotice,
            @NonNull ShapeTextView tvDetail, @NonNull TextView tvDivider,
            @NonNull TextView tvReplay, @NonNull View viewMask) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.groupReplay = groupReplay;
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
        this.tvDetail = tvDetail;
        this.tvDivider = tvDivider;
        this.tvReplay = tvReplay;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the parent is known.
     */
    @NonNull
    public static ViewVideoAdLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoAdLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: passing parent only lets the inflater build layout
        // params for the root, and the inflated root itself is returned, whereas attaching here
        // would return parent and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.view_video_ad_layout_cover, parent, false);
        // attachToParent true requires a non-null parent, otherwise this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Works on any tree, not only one built by inflate; the tree must contain all twenty-five ids
     * with matching view types, and its root must be a ConstraintLayout.
     */
    @NonNull
    public static ViewVideoAdLayoutCoverBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id that was not found.
        int id;
        // Labelled block used as an early exit: any break skips the return and falls through to
        // the error code after the block.
        missingId: {
            // Lookups run in this order and stop at the first null, so when several views are
            // absent only the earliest is reported; if back exists but back_tiny and loading do
            // not, the message names back_tiny.
            id = R.id.back;
            // findChildViewById searches below rootView, not rootView itself, and yields null when
            // nothing has the id.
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

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.group_replay;
            Group groupReplay = ViewBindings.findChildViewById(rootView, id);
            if (groupReplay == null) {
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
            FrameLayout start = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_detail;
            ShapeTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tv_replay;
            TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvReplay == null) {
                break missingId;
            }

            id = R.id.view_mask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) {
                break missingId;
            }

            // The cast comes after every lookup, so a root that is not a ConstraintLayout fails
            // here with ClassCastException, and only once all children were found.
            return new ViewVideoAdLayoutCoverBinding((ConstraintLayout) rootView, back, backTiny,
                    bottomProgressbar, current, fullscreen, groupReplay, groupTime, ivMute,
                    layoutBottom, layoutTop, loading, lockScreen, progress, smallClose, start,
                    surfaceContainer, thumb, thumbImage, title, total, tvCellularNotice, tvDetail,
                    tvDivider, tvReplay, viewMask);
        }
        // Converts the saved id to its full resource name, in package:type/entry form, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
