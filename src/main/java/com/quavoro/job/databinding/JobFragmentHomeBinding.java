package com.quavoro.job.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.baselibrary.widget.NotifyIndicatorContainer;
import com.quavoro.job.ui.home.widget.JobInternButton;
import com.quavoro.job.ui.home.widget.SearchBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds eleven views of the home screen, most of them custom widgets. Every reference is final, so
 * using a different view requires a new instance.
 */
public final class JobFragmentHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final JobInternButton internButton;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final BottomCropImageView bottomCropImage;

    @NonNull
    public final NotifyIndicatorContainer notifyContainer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Keep argument order in step with the fields. leftIcon and rightIcon are both
     * AppCompatImageView, so swapping them compiles but wires each icon to the other's field.
     */
    public JobFragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leftIcon, @NonNull JobInternButton internButton,
            @NonNull Space spacer, @NonNull AppCompatImageView rightIcon,
            @NonNull BottomCropImageView bottomCropImage,
            @NonNull NotifyIndicatorContainer notifyContainer, @NonNull ViewPager2 pager,
            @NonNull SearchBar searchBar, @NonNull MagicIndicator indicator,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.internButton = internButton;
        this.spacer = spacer;
        this.rightIcon = rightIcon;
        this.bottomCropImage = bottomCropImage;
        this.notifyContainer = notifyContainer;
        this.pager = pager;
        this.searchBar = searchBar;
        this.indicator = indicator;
        this.titleText = titleText;
    }

    /**
     * Returns the constraint layout. The pager, indicator and search bar are reached only through
     * their own fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
