// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// a picker panel at the bottom of a full-size root view (OooOO0o) that is shown in a given view
// or in the activity's decor view (or in a dialog, OooOOoo). The panel (OooOO0O) holds the
// picker's layout; a tap on the root outside it (OooOo0O) or back closes the picker when allowed.
// Written from the app's callers, which also call OooO0O0 (build the views), OooO0o0 (show) and
// OooO00o (dismiss), and set the in/out animations OooOOo0/OooOOOo.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.quavoro.activity.R;

public abstract class BasePickerView {

    protected final Context context;
    public ViewGroup OooOO0o;
    public ViewGroup OooOO0O;
    public Dialog OooOOoo;
    public Animation OooOOo0;
    public Animation OooOOOo;
    public View.OnTouchListener OooOo0O;
    /** A tap outside the panel closes the picker. */
    protected boolean outsideCancelable = true;
    private ViewGroup parent;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The settings the picker is built from. */
    protected abstract PickerOptions options();

    protected boolean isOutsideCancelable() {
        return outsideCancelable;
    }

    /** Builds the root and the panel; the picker's layout goes into the panel afterwards. */
    public void OooO0O0() {
        PickerOptions o = options();
        FrameLayout panel = new FrameLayout(context);
        panel.setClickable(true);
        OooOO0O = panel;
        if (o.isDialog) {
            FrameLayout dialogRoot = new FrameLayout(context);
            dialogRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            OooOO0o = dialogRoot;
            OooOOoo = new Dialog(context);
            OooOOoo.setContentView(dialogRoot);
            OooOOoo.setCancelable(o.OooOoO);
        } else {
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(o.backgroundId);
            root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            OooOO0o = root;
            parent = o.decorView;
            if (parent == null) {
                Activity activity = activityOf(context);
                if (activity != null) {
                    parent = (ViewGroup) activity.getWindow().getDecorView();
                }
            }
        }
        outsideCancelable = o.OooOoO;
        OooOo0O = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && isOutsideCancelable()) {
                OooO00o();
            }
            return false;
        };
        OooOO0o.setOnTouchListener(OooOo0O);
        OooOOo0 = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom);
        OooOOOo = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom);
    }

    public void show() {
        OooO0o0();
    }

    public void OooO0o0() {
        if (OooOOoo != null) {
            OooOOoo.show();
            showing = true;
            return;
        }
        if (showing || parent == null) {
            return;
        }
        parent.addView(OooOO0o, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (OooOOo0 != null) {
            OooOO0O.startAnimation(OooOOo0);
        }
        Activity activity = activityOf(context);
        if (options().keyBackCancelable && activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    OooO00o();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    public void dismiss() {
        OooO00o();
    }

    public void OooO00o() {
        if (!showing) {
            return;
        }
        showing = false;
        if (OooOOoo != null) {
            OooOOoo.dismiss();
            return;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (OooOOOo != null) {
            OooOO0O.startAnimation(OooOOOo);
        }
        if (parent != null) {
            parent.removeView(OooOO0o);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setKeyBackCancelable(boolean cancelable) {
        options().keyBackCancelable = cancelable;
        if (!cancelable && backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    public void setOutSideCancelable(boolean cancelable) {
        outsideCancelable = cancelable;
    }

    /** Whether back (and, in a dialog, a tap outside) may close the picker. */
    public void setCancelable(boolean cancelable) {
        setKeyBackCancelable(cancelable);
        if (OooOOoo != null) {
            OooOOoo.setCancelable(cancelable);
        }
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
