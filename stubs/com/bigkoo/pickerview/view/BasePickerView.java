// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves:
// a picker panel at the bottom of a full-size root view (rootView) that is shown in a given view
// or in the activity's decor view (or in a dialog). The panel (contentContainer) holds the
// picker's layout; a tap on the root outside it (onCancelableTouchListener) or back closes the
// picker when allowed. Written from the app's callers, which also call initViews (build the
// views), show and dismiss, and set the in/out animations inAnim/outAnim.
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
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public Dialog dialog;
    public Animation inAnim;
    public Animation outAnim;
    public View.OnTouchListener onCancelableTouchListener;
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
    public void initViews() {
        PickerOptions o = options();
        FrameLayout panel = new FrameLayout(context);
        panel.setClickable(true);
        contentContainer = panel;
        if (o.isDialog) {
            FrameLayout dialogRoot = new FrameLayout(context);
            dialogRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            rootView = dialogRoot;
            dialog = new Dialog(context);
            dialog.setContentView(dialogRoot);
            dialog.setCancelable(o.cancelable);
        } else {
            FrameLayout root = new FrameLayout(context);
            root.setBackgroundColor(o.backgroundId);
            root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView = root;
            parent = o.decorView;
            if (parent == null) {
                Activity activity = activityOf(context);
                if (activity != null) {
                    parent = (ViewGroup) activity.getWindow().getDecorView();
                }
            }
        }
        outsideCancelable = o.cancelable;
        onCancelableTouchListener = (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && isOutsideCancelable()) {
                dismiss();
            }
            return false;
        };
        rootView.setOnTouchListener(onCancelableTouchListener);
        inAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_in_bottom);
        outAnim = AnimationUtils.loadAnimation(context, R.anim.pickerview_slide_out_bottom);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            showing = true;
            return;
        }
        if (showing || parent == null) {
            return;
        }
        parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
        Activity activity = activityOf(context);
        if (options().keyBackCancelable && activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (outAnim != null) {
            contentContainer.startAnimation(outAnim);
        }
        if (parent != null) {
            parent.removeView(rootView);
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
        if (dialog != null) {
            dialog.setCancelable(cancelable);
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
