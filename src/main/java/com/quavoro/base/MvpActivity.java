/*
 * Builds a LoadingView before BaseActivity's onCreate, attaches the injected presenter after it,
 * and only then calls initViews. Loading calls go to the LoadingView, and network errors show an
 * indefinite Snackbar with a retry action. onDestroy detaches the presenter and dismisses the
 * LoadingView.
 */
package com.quavoro.base;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavoro.base.extension.ActivityExtKt;

import java.util.List;

import javax.inject.Inject;

public abstract class MvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected com.quavoro.baselibrary.view.LoadingView loadingView;

    @Inject
    protected T presenter;

    @Override
    public void showToast(CharSequence msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading(final CharSequence message) {
        loadingView.show(message);
    }

    @Override
    public void hideLoading() {
        loadingView.dismiss();
    }

    @Override
    public void dismissLoading() {
        loadingView.hide();
    }

    @Override
    public void showMessage(CharSequence msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNetworkError(List<Runnable> runnableList) {
        Snackbar snackbar = Snackbar.make(
                ActivityExtKt.getContentView(this),
                "网络连接失败ヽ(≧Д≦)ノ",
                Snackbar.LENGTH_INDEFINITE);
        // Retry runs each runnable in order, clears the list so a later error starts from an empty
        // list, and dismisses the bar.
        snackbar.setAction("重试", (View view) -> {
            VdsAgent.lambdaOnClick(view);
            for (Runnable r : runnableList) {
                r.run();
            }
            runnableList.clear();
            snackbar.dismiss();
        });
        snackbar.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it exists for every later lifecycle call, including
        // onDestroy.
        loadingView = new com.quavoro.baselibrary.view.LoadingView(this);
        super.onCreate(savedInstanceState);
        // Without an injected presenter, initViews still runs.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        loadingView.dismiss();
        super.onDestroy();

    }

    /**
     * Turns off the initViews call inside BaseActivity.onCreate, because onCreate here calls it
     * after the presenter is attached.
     */
    @Override
    protected boolean shouldInitViews() {
        return false;
    }
}
