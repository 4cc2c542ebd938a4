// Stand-in for ShadowLayout's ShadowLinearLayout (top.limuyang2.shadowlayoutlib; no registry serves the
// library): a plain LinearLayout, since the app only lays views out in it (its shadow is not drawn).
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        super(context);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
