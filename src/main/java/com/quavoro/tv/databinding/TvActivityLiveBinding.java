/*
 * Inflates a layout by numeric ID with no parent and binds seventeen child views to its root.
 * Eleven lookups run up front and are kept whether or not they find a view; then the required
 * chain checks three text views and the video view, with two more optional lookups interleaved.
 * The first missing required view aborts with a NullPointerException naming its resource;
 * otherwise every result, nulls included, goes into the constructor.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.tv.ui.live.widge.LiveInputView;
import com.quavoro.tv.ui.live.widge.LiveVideoView;
import com.quavoro.tv.ui.live.widge.land.LandPositionPopConstraintLayout;
import com.quavoro.tv.ui.live.widge.portrait.AnnouncementShapeTextView;
import com.quavoro.tv.ui.live.widge.portrait.LiveUserJoinLayout;
import com.quavoro.tv.ui.live.widge.portrait.NewMsgShapeTextView;
import com.quavoro.tv.ui.live.widge.portrait.PortraitNoticeLayout;
import com.quavoro.tv.ui.live.widge.portrait.PortraitPositionPopConstraintLayout;

public final class TvActivityLiveBinding implements ViewBinding {
    /**
     * The inflated root, stored as a plain View with no cast, so any root type is accepted.
     */
    public final View rootView;
    /**
     * This field through announcementTextView, plus liveUserJoinLayout and secondOptionalView, can
     * hold null when the layout lacks that ID; callers must null-check them.
     */
    public final View optionalView;
    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final NewMsgShapeTextView newMsgTextView;
    public final LandPositionPopConstraintLayout landPositionPopLayout;
    public final ConstraintLayout constraintLayout;
    public final PortraitNoticeLayout portraitNoticeLayout;
    public final LiveInputView liveInputView;
    public final PortraitPositionPopConstraintLayout portraitPositionPopLayout;
    public final AnnouncementShapeTextView announcementTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final LiveUserJoinLayout liveUserJoinLayout;
    public final LiveVideoView liveVideoView;
    public final View secondOptionalView;

    /**
     * Parameter order matches field order, root first; each reference is copied without checks.
     */
    public TvActivityLiveBinding(View rootView, View optionalView, RecyclerView recyclerView, FrameLayout frameLayout, ImageView imageView, NewMsgShapeTextView newMsgShapeTextView, LandPositionPopConstraintLayout landPositionPopConstraintLayout, ConstraintLayout constraintLayout, PortraitNoticeLayout portraitNoticeLayout, LiveInputView liveInputView, PortraitPositionPopConstraintLayout portraitPositionPopConstraintLayout, AnnouncementShapeTextView announcementShapeTextView, TextView textView, TextView secondTextView, TextView thirdTextView, LiveUserJoinLayout liveUserJoinLayout, LiveVideoView liveVideoView, View secondOptionalView) {
        this.rootView = rootView;
        this.optionalView = optionalView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.newMsgTextView = newMsgShapeTextView;
        this.landPositionPopLayout = landPositionPopConstraintLayout;
        this.constraintLayout = constraintLayout;
        this.portraitNoticeLayout = portraitNoticeLayout;
        this.liveInputView = liveInputView;
        this.portraitPositionPopLayout = portraitPositionPopConstraintLayout;
        this.announcementTextView = announcementShapeTextView;
        this.firstTextView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.liveUserJoinLayout = liveUserJoinLayout;
        this.liveVideoView = liveVideoView;
        this.secondOptionalView = secondOptionalView;
    }

    // Only the three text views and the video view are required; the others may be null.
    public static TvActivityLiveBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root receives no layout params from a container until the
        // caller adds it.
        View inflate = layoutInflater.inflate(2131559435, null, false);
        View optionalView = ViewBindings.findChildViewById(inflate, 2131362770);
        // Casting a null lookup result succeeds in Java, so missing optional views are stored as
        // null instead of throwing; a present view of the wrong type would still throw
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362985);
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131363027);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363241);
        NewMsgShapeTextView newMsgShapeTextView = (NewMsgShapeTextView) ViewBindings.findChildViewById(inflate, 2131363253);
        LandPositionPopConstraintLayout landPositionPopConstraintLayout = (LandPositionPopConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363258);
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363323);
        PortraitNoticeLayout portraitNoticeLayout = (PortraitNoticeLayout) ViewBindings.findChildViewById(inflate, 2131363642);
        LiveInputView liveInputView = (LiveInputView) ViewBindings.findChildViewById(inflate, 2131363727);
        PortraitPositionPopConstraintLayout portraitPositionPopConstraintLayout = (PortraitPositionPopConstraintLayout) ViewBindings.findChildViewById(inflate, 2131363733);
        AnnouncementShapeTextView announcementShapeTextView = (AnnouncementShapeTextView) ViewBindings.findChildViewById(inflate, 2131364892);
        // missingId tracks only the required IDs. Optional lookups between them leave it unchanged, so the
        // error always names a required view.
        int missingId = 2131364932;
        // First required view; from here each check nests inside the last, so later lookups run
        // only after earlier ones succeed.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364932);
        if (textView != null) {
            missingId = 2131364933;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(inflate, 2131364933);
            if (secondTextView != null) {
                missingId = 2131364934;
                TextView thirdTextView = (TextView) ViewBindings.findChildViewById(inflate, 2131364934);
                if (thirdTextView != null) {
                    // Looked up only after the three text views pass, but never checked, so it can
                    // be null in the result.
                    LiveUserJoinLayout liveUserJoinLayout = (LiveUserJoinLayout) ViewBindings.findChildViewById(inflate, 2131365108);
                    missingId = 2131365147;
                    // Last required lookup; if it is null the method falls through to the throw
                    // with missingId at 2131365147.
                    LiveVideoView liveVideoView = (LiveVideoView) ViewBindings.findChildViewById(inflate, 2131365147);
                    if (liveVideoView != null) {
                        // Optional and unchecked; by this point every required view is known to be
                        // non-null.
                        View secondOptionalView = ViewBindings.findChildViewById(inflate, 2131365221);
                        // Example: if only the recycler and frame lookups return null, binding
                        // still succeeds with recyclerView and frameLayout set to null.
                        return new TvActivityLiveBinding(inflate, optionalView, recyclerView, frameLayout, imageView, newMsgShapeTextView, landPositionPopConstraintLayout, constraintLayout, portraitNoticeLayout, liveInputView, portraitPositionPopConstraintLayout, announcementShapeTextView, textView, secondTextView, thirdTextView, liveUserJoinLayout, liveVideoView, secondOptionalView);
                    }
                }
            }
        }
        // Reached when any of the four required lookups returns null; optional misses never lead
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the uncast inflated root.
        return this.rootView;
    }
}
