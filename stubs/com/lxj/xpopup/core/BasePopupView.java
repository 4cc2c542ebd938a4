// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup shown as a
// full-size view in the activity's decor view, dismissed by a tap outside its content, by back, or
// by dismiss(). Written from the app's callers, which override its steps (onCreate,
// addInnerContent, beforeShow, onShow, onDismiss) and call show() and dismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class BasePopupView extends FrameLayout implements LifecycleOwner {

    /** What the popup is shown with. */
    public PopupInfo popupInfo;
    /** A flag the app clears each time some of its popups show; nothing here reads it. */
    public boolean OooOoo0;

    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The popup's settings; a popup shown without any gets the defaults. */
    public PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    /** Layout inflated into the popup's content area by the default addInnerContent; 0 for none. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Where the content goes; each kind of popup has its own. */
    protected ViewGroup contentContainer() {
        return this;
    }

    // ---- steps the subclasses override ----

    protected void onCreate() {
    }

    protected void addInnerContent() {
        int layout = getImplLayoutId();
        if (layout != 0) {
            ViewGroup container = contentContainer();
            container.addView(LayoutInflater.from(getContext()).inflate(layout, container, false));
        }
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    // ---- show and dismiss ----

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context");
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new LifecycleRegistry(this);
        }
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        beforeShow();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (info().isLightStatusBar) {
            new WindowInsetsControllerCompat(activity.getWindow(), decor).setAppearanceLightStatusBars(true);
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        SimpleCallback callback = info().callback();
        if (callback != null) {
            callback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        SimpleCallback callback = info().callback();
        if (callback != null) {
            callback.onDismiss(this);
        }
        if (info().isDestroyOnDismiss) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    public boolean isDismiss() {
        return !showing;
    }

    public boolean isShow() {
        return showing;
    }

    /** The content changed size: lay the popup out again. */
    public void relayoutPopup() {
        requestLayout();
    }

    /** Where the anchor view sits, in this popup's coordinates: left, top, right, bottom. */
    protected int[] anchorBounds() {
        View anchor = info().atView;
        if (anchor == null) {
            return null;
        }
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        int left = at[0] - me[0];
        int top = at[1] - me[1];
        return new int[] {left, top, left + anchor.getWidth(), top + anchor.getHeight()};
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
