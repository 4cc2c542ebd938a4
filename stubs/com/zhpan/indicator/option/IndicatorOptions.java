// Stand-in for the zhpan IndicatorView library (com.zhpan.indicator), which no registry serves: an
// indicator's settings. Written from the app's callers.
package com.zhpan.indicator.option;

public class IndicatorOptions {

    /** 0: round dots; any other style: rounded bars sliderHeight high. */
    public int indicatorStyle;
    /** 0: the checked slider jumps on selection; any other mode: it follows the scroll. */
    public int slideMode;
    public float sliderGap;
    public float sliderHeight;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public int normalSliderColor = 0x80FFFFFF;
    public int checkedSliderColor = 0xFFFFFFFF;
    public int pageSize;
    public int currentPosition;
    public float slideProgress;

    public void setSliderGap(float gap) {
        sliderGap = gap;
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
    }

    public void setSlideMode(int mode) {
        slideMode = mode;
    }

    public void setNormalSliderWidth(float width) {
        normalSliderWidth = width;
    }

    public void setCheckedSliderWidth(float width) {
        checkedSliderWidth = width;
    }

    public void setNormalSliderColor(int color) {
        normalSliderColor = color;
    }

    public void setCheckedSliderColor(int color) {
        checkedSliderColor = color;
    }
}
