/*
 * Sets up the activity's screen in onCreate: it loads the layout from getLayoutId, binds views
 * with ButterKnife, optionally runs initViews and then applies ImmersiveUtil. It releases the
 * binding in onDestroy. startForResult stores a listener under its request code, and
 * onActivityResult passes the result to that listener once and then drops it. The toolbar helpers
 * look up R.id.toolbar_title and R.id.toolbar, so they can only be called after the layout has
 * been set.
 */
package com.quavoro.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavoro.activity.R;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {

    /**
     * Assigned in onCreate only after the layout loads, and stays null if onCreate returned early,
     * which is why onDestroy checks it for null.
     */
    protected Unbinder unbinder;
    /**
     * Keyed by request code, so a second startForResult with the same code replaces the earlier
     * listener.
     */
    protected SparseArray<ResultListener> resultListeners = new SparseArray<>();

    /**
     * Navigation click handler for setupToolbarTitle; it reports the click to VdsAgent before
     * closing the activity.
     */
    private void closeOnClick(View v) {
        VdsAgent.lambdaOnClick(v);
        finish();
    }

    protected void setupToolbar(String tittle, @DrawableRes int backRes, View.OnClickListener listener) {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(tittle);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(backRes);
        toolbar.setNavigationOnClickListener(listener);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Returning false skips initViews in onCreate, for subclasses that call it themselves later.
     */
    protected boolean shouldInitViews() {
        return true;
    }

    protected void initContentView() {
        setContentView(getLayoutId());
    }

    protected void setupToolbarWithNavigation(String tittle) {
        setupToolbarTitle(tittle, true);
    }

    public void startForResult(Intent intent, int requestCode, ResultListener resultListener) {
        resultListeners.put(requestCode, resultListener);
        startActivityForResult(intent, requestCode);
    }

    protected void setupToolbarWithListener(String tittle, View.OnClickListener listener) {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(tittle);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(listener);
    }

    protected void setupBaseLayout() {
        ImmersiveUtil.apply(this);
    }

    /**
     * With needNavi false the navigation icon is removed; with true the layout's own icon is kept
     * and a click on it finishes the activity.
     */
    protected void setupToolbarTitle(String tittle, boolean needNavi) {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(tittle);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (needNavi) {
            toolbar.setNavigationOnClickListener(this::closeOnClick);
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Hides the keyboard using the focused view's window token, or the decor view's when nothing
     * has focus; returns what InputMethodManager reports, or false if any exception is thrown.
     */
    protected boolean hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View v = getCurrentFocus();
            if (v == null) {
                v = getWindow().getDecorView();
            }
            return inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code with no stored listener is handled by super alone; a stored listener runs
        // once and is then removed.
        ResultListener resultListener = resultListeners.get(requestCode);
        if (resultListener != null) {
            resultListener.onResult(resultCode, data);
            resultListeners.remove(requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // If the layout cannot be set up, the activity is closed instead of crashing
        try {
            super.onCreate(savedInstanceState);
            initContentView();
        } catch (Throwable throwable) {
            finish();
            return;
        }
        // Binding and the steps after it run only when the layout was set, because ButterKnife
        // looks up views in that layout.
        unbinder = ButterKnife.bind(this);
        if (shouldInitViews()) {
            initViews();
        }
        // Immersive styling is applied last, after any subclass view setup.
        setupBaseLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * When hideKeyboard returns true the touch is consumed and super.onTouchEvent is not called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touching outside an input field hides the soft keyboard
        return hideKeyboard() || super.onTouchEvent(event);
    }

    protected AppCompatActivity asAppCompatActivity() {
        return this;
    }
}
