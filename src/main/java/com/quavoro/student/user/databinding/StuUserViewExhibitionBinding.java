package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.student.user.ui.mine.careerobjective.ExhibitionView;

/**
 * Binding whose root is the ExhibitionView itself, so getRoot and exhibitionView are the same
 * object.
 */
public final class StuUserViewExhibitionBinding implements ViewBinding {

    public final ExhibitionView exhibitionView;

    public final View dividerView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /**
     * Argument order differs from the field order: subtitle before title, divider last.
     */
    public StuUserViewExhibitionBinding(ExhibitionView exhibitionView, AppCompatTextView subtitleText, AppCompatTextView titleText, View dividerView) {
        this.exhibitionView = exhibitionView;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }


    @Override
    public View getRoot() {
        return exhibitionView;
    }

}
