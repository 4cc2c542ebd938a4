// Stand-in for ShadowLayout's ShadowConstraintLayout (top.limuyang2.shadowlayoutlib; no registry serves the
// library): a plain ConstraintLayout, since the app only lays views out in it (its shadow is not drawn).
package top.limuyang2.shadowlayoutlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ShadowConstraintLayout extends ConstraintLayout {

    public ShadowConstraintLayout(Context context) {
        super(context);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
