// Stand-in for ShadowLayout's ShadowFrameLayout (top.limuyang2.shadowlayoutlib; no registry serves the
// library): a plain FrameLayout, since the app only lays views out in it (its shadow is not drawn).
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class ShadowFrameLayout extends FrameLayout {

    public ShadowFrameLayout(Context context) {
        super(context);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
