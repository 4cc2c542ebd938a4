// Stand-in for the zhpan IndicatorView library (com.zhpan.indicator), which no registry serves: an
// indicator's settings. Written from the app's callers, which set them through these short names.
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

    public void OooOoO0(float gap) {
        sliderGap = gap;
    }

    public void OooOOo(int style) {
        indicatorStyle = style;
    }

    public void OooOo0o(int mode) {
        slideMode = mode;
    }

    public void OooOo00(float width) {
        normalSliderWidth = width;
    }

    public void OooOOOo(float width) {
        checkedSliderWidth = width;
    }

    public void OooOOoo(int color) {
        normalSliderColor = color;
    }

    public void OooOOOO(int color) {
        checkedSliderColor = color;
    }
}
