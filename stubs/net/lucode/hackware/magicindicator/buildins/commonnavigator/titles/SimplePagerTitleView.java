// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: a text title in the normal colour, switching to the selected colour when selected.
// Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {

    protected int mNormalColor;
    protected int mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10f);
        // The library also calls setSingleLine and sets an end ellipsis here; this stub does
        // neither, so text can wrap.
        setPadding(padding, 0, padding, 0);
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /** Selected. */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    /** Deselected. */
    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    /** Width of the widest line of the text. */
    private int textWidth() {
        String text = getText() == null ? "" : getText().toString();
        int widest = 0;
        Rect bound = new Rect();
        // Keeps the line that is widest in pixels; the library measures only the line with the
        // most characters.
        for (String line : text.split("\n")) {
            getPaint().getTextBounds(line, 0, line.length(), bound);
            widest = Math.max(widest, bound.width());
        }
        return widest;
    }

    private int textHeight() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        // Scaled by the line count here; the library uses one line's height.
        return (int) ((metrics.bottom - metrics.top) * Math.max(1, getLineCount()));
    }

    @Override
    public int getContentLeft() {
        return getLeft() + getWidth() / 2 - textWidth() / 2;
    }

    @Override
    public int getContentTop() {
        return getHeight() / 2 - textHeight() / 2;
    }

    @Override
    public int getContentRight() {
        return getLeft() + getWidth() / 2 + textWidth() / 2;
    }

    @Override
    public int getContentBottom() {
        return getHeight() / 2 + textHeight() / 2;
    }
}
