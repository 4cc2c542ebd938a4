package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binding rooted at a ShapeLinearLayout. It exposes only the root and the WheelView.
 */
public final class StuViewMajorClassifyBinding implements ViewBinding {

    public final WheelView wheelView;

    public final ShapeLinearLayout rootLayout;


    /**
     * The WheelView is the last argument, after the cancel and confirm texts.
     */
    public StuViewMajorClassifyBinding(ShapeLinearLayout rootLayout, AppCompatTextView cancel, AppCompatTextView confirm, WheelView wheelView) {
        this.rootLayout = rootLayout;
        this.wheelView = wheelView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
