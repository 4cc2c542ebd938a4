package com.quavoro.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tagview.SingleLineTagView;

/**
 * Position card item for chat, rooted at a LinearLayout.
 */
public final class MsgItemChatPositionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ImageView iconImage;
    public final View divider;
    public final SingleLineTagView tagView;
    public final TextView titleText;
    public final TextView companyText;
    public final TextView salaryText;
    public final TextView cityText;
    public final TextView experienceText;
    public final TextView educationText;
    /**
     * Six TextView arguments follow iconImage, divider and tagView. Because they share one type,
     * title, company, salary, city, experience and education must be passed in exactly this order.
     */
    public MsgItemChatPositionBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        View divider,
        SingleLineTagView tagView,
        TextView titleText,
        TextView companyText,
        TextView salaryText,
        TextView cityText,
        TextView experienceText,
        TextView educationText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.tagView = tagView;
        this.titleText = titleText;
        this.companyText = companyText;
        this.salaryText = salaryText;
        this.cityText = cityText;
        this.experienceText = experienceText;
        this.educationText = educationText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
