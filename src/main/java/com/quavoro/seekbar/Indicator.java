/*
 * Builds and maintains the floating view that shows a seek bar's current value, taking one of
 * three forms chosen by the type code. Type 4 uses a caller-supplied custom layout and type 1 uses
 * a drawn CircleBubbleView. Any other type inflates a layout with a coloured text box and an
 * ArrowView, which a caller-supplied root view can fill. The text always comes from the seek bar's
 * getIndicatorTextString, both here and in refreshText. alignArrow reads popupWindow, which this
 * class never assigns, so it must be set before alignArrow is called.
 */
package com.quavoro.seekbar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Indicator {
    public TextView progressText;
    public PopupWindow popupWindow;
    public ArrowView arrow;
    public final View indicatorView;
    public final int margin;
    public final Context context;
    public final int type;
    public final IndicatorSeekBar seekBar;
    public final int indicatorColor;
    public LinearLayout container;
    public final int screenWidth;
    public final View customLayout;
    public final View rootView;
    public final int[] location;

    /**
     * Screen width and the location buffer are set up first. The type then decides what
     * indicatorView is, and only the default branch sets container and arrow, which alignArrow and
     * setContent rely on.
     */
    public Indicator(Context context, IndicatorSeekBar seekBar, int color, int aType, int textSize, int textColor, View customLayout, View rootView) {
        super();
        this.location = new int[]{0, 0};
        this.context = context;
        this.seekBar = seekBar;
        this.indicatorColor = color;
        this.type = aType;
        this.customLayout = customLayout;
        this.rootView = rootView;
        WindowManager windowManager = (WindowManager)context.getSystemService("window");
        // Without a window manager the screen width stays 0, so alignArrow treats every position
        // as past the right edge unless the left-edge case applies first.
        if (windowManager == null) {
            this.screenWidth = 0;
        }
        else {
            Display display = windowManager.getDefaultDisplay();
            this.screenWidth = display.getWidth();
        }

        this.margin = SizeUtils.dp2px(context, 2f);
        CircleBubbleView bubbleView;
        if(aType == 4) {
            if(customLayout == null) {
                throw new IllegalArgumentException("the attr\uFF1Aindicator_custom_layout must be set while you set the indicator type to CUSTOM.");
            }

            this.indicatorView = customLayout;
            // getIdentifier returns 0 when no id named isb_progress exists in the app package; the
            // custom layout then has no progress text, and refreshText does nothing for it.
            int id = context.getResources().getIdentifier("isb_progress", "id",
                    context.getApplicationContext().getPackageName());
            if(id > 0) {
                View progressText = this.indicatorView.findViewById(id);
                if(progressText != null) {
                    if(progressText instanceof TextView) {
                        this.progressText = ((TextView)progressText);
                        this.progressText.setText(seekBar.getIndicatorTextString());
                        // The size arrives in pixels but setTextSize takes sp, so it is divided by
                        // scaledDensity and rounded by adding 0.5 before truncation. At
                        // scaledDensity 3, 43px gives 14.33+0.5 = 14.83, so 14sp, and 44px gives
                        // 15.17, so 15sp.
                        this.progressText.setTextSize(((int)(((float)textSize) / context.getResources().getDisplayMetrics().scaledDensity + 0.5f)));
                        this.progressText.setTextColor(textColor);
                    }
                    else {
                        throw new ClassCastException("the view identified by isb_progress in indicator custom layout can not be cast to TextView");
                    }
                }
            }
        }
        else if(aType == 1) {
            bubbleView = new CircleBubbleView(context, null, 0);
            bubbleView.textColor = textColor;
            bubbleView.bubbleColor = color;
            bubbleView.paint = new Paint();
            bubbleView.paint.setAntiAlias(true);  // 抗锯齿
            bubbleView.paint.setStrokeWidth(1f);
            bubbleView.paint.setTextAlign(Paint.Align.CENTER);
            bubbleView.paint.setTextSize(((float)textSize));
            Rect rect = new Rect();  // 实例化一个测量字符串的矩形
            String text = "1000";
            bubbleView.paint.getTextBounds(text, 0, text.length(), rect);
            int textWidth = rect.width();  // 测量文本的宽度
            // The bubble is as wide as the text 1000 plus 4dp, but never under 36dp. Where 4dp is
            // 12px and 36dp is 108px, a 60px text gives 72px, which is raised to 108px, and the
            // height becomes 1.2×108 = 129.6px.
            bubbleView.bubbleWidth = textWidth + SizeUtils.dp2px(context, 4f);
            if(bubbleView.bubbleWidth < SizeUtils.dp2px(context, 36f)) {
                bubbleView.bubbleWidth = SizeUtils.dp2px(context, 36f);
            }

            bubbleView.textHeight = rect.height();  // 测量文本的高度
            bubbleView.bubbleHeight = 1.2f * bubbleView.bubbleWidth;
            // Circle of the bubble's width, opened at the bottom and closed with a point below it
            bubbleView.bubblePath = new Path();
            RectF circleBounds = new RectF(0f, 0f, bubbleView.bubbleWidth, bubbleView.bubbleWidth);
            // Android measures arc angles clockwise from the positive x axis. Starting at 135° and
            // sweeping 270° therefore leaves the bottom quarter open between the lower-left and
            // lower-right points.
            bubbleView.bubblePath.arcTo(circleBounds, 135f, 270f);
            bubbleView.bubblePath.lineTo(bubbleView.bubbleWidth / 2f, bubbleView.bubbleHeight);
            bubbleView.bubblePath.close();
            this.indicatorView = bubbleView;
            bubbleView.setProgress(seekBar.getIndicatorTextString());
        }
        else{
            // Every type other than 1 and 4 lands here, including type 2, which only changes the
            // background drawable chosen in createBackground.
            this.indicatorView = View.inflate(context, 2131558712, null);
            this.container = (LinearLayout)this.indicatorView.findViewById(R.id.isb_indicator_content_layout);
            this.arrow = (ArrowView)this.indicatorView.findViewById(R.id.isb_indicator_arrow);  // 箭头
            this.arrow.setColor(color);
            this.progressText = (TextView)this.indicatorView.findViewById(R.id.isb_progress);
            this.progressText.setText(seekBar.getIndicatorTextString());
            this.progressText.setTextSize(((int)(((float)textSize) / context.getResources().getDisplayMetrics().scaledDensity + 0.5f)));
            this.progressText.setTextColor(textColor);
            this.container.setBackground(this.createBackground());
            // A supplied root view replaces the default content. If it has its own isb_progress
            // TextView, that becomes the text refreshText updates; otherwise the indicator is left
            // with no text view.
            if(rootView != null) {
                int id2 = context.getResources().getIdentifier("isb_progress", "id",
                        context.getApplicationContext().getPackageName());
                if(id2 > 0) {
                    View indicatorContentView = rootView.findViewById(id2);
                    if(indicatorContentView == null || !(indicatorContentView instanceof TextView)) {
                        this.setContent(rootView, null);
                    }
                    else {
                        this.setContent(rootView, ((TextView)indicatorContentView));
                    }
                }
                else {
                    this.setContent(rootView, null);
                }
            }
        }
    }

    /**
     * Passing -1 for a side keeps that side's current margin. Nothing happens when the view is
     * null or its layout params carry no margins.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if(view == null) {
            return;
        }

        if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
            if(left == -1) {
                left = layoutParams.leftMargin;
            }
            if(top == -1) {
                top = layoutParams.topMargin;
            }
            if(right == -1) {
                right = layoutParams.rightMargin;
            }
            if(bottom == -1) {
                bottom = layoutParams.bottomMargin;
            }
            layoutParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public final void alignArrow(float offset) {
        // Custom and bubble indicators have no arrow, so only the default layout is adjusted.
        if(this.type != 4 && this.type != 1) {
            this.seekBar.getLocationOnScreen(this.location);
            int seekBarX = this.location[0];
            // Left edge: the popup half-width is found with integer division first. With 200px
            // content, seekBarX 20 and offset 30, 50 < 100, so the arrow's left margin becomes
            // -(100-20-30) = -50.
            if(((float)seekBarX) + offset < ((float)(this.popupWindow.getContentView().getMeasuredWidth() / 2))) {
                setViewMargins(this.arrow, -((int)(((float)(this.popupWindow.getContentView().getMeasuredWidth() / 2 - seekBarX)) - offset)), -1, -1, -1);
            }
            else {
                float distanceToRight = ((float)this.screenWidth) - ((float)seekBarX) - offset;
                // Right edge: on a 1080px screen with seekBarX 20 and offset 1000, 60px remain, so
                // the left margin becomes 100-60 = 40. When neither edge is reached, all margins
                // reset to 0.
                if(distanceToRight < ((float)(this.popupWindow.getContentView().getMeasuredWidth() / 2))) {
                    setViewMargins(this.arrow, ((int)(((float)(this.popupWindow.getContentView().getMeasuredWidth() / 2)) - distanceToRight)), -1, -1, -1);
                }
                else {
                    setViewMargins(this.arrow, 0, 0, 0, 0);
                }
            }
        }
    }

    public final GradientDrawable createBackground() {
        // mutate gives this drawable its own state, so setColor does not recolour other users of
        // the same resource. The cast requires both resources to be gradient drawables.
        GradientDrawable drawable = (GradientDrawable)(this.type == 2 ? this.context.getResources().getDrawable(2131231396) : this.context.getResources().getDrawable(2131231397)).mutate();
        drawable.setColor(this.indicatorColor);
        return drawable;
    }

    public final void refreshText() {
        String text = seekBar.getIndicatorTextString();
        View view = this.indicatorView;
        // Bubbles redraw their own text. Other forms update progressText, which is null when no
        // isb_progress TextView was found.
        if (view instanceof CircleBubbleView) {
            ((CircleBubbleView) view).setProgress(text);
        } else {
            TextView textView = this.progressText;
            if(textView != null) {
                textView.setText(text);
            }
        }
    }

    public final void setContent(View view, TextView textView) {
        // The text view may be null, in which case refreshText leaves the new content untouched.
        progressText = textView;
        this.container.removeAllViews();
        view.setBackground(this.createBackground());
        this.container.addView(view);
    }
}
