/*
 * Runs an MVP screen as a fragment and passes loading, hiding and network-error calls to the host
 * activity when it implements BaseView, so a fragment inside an MvpActivity uses that activity's
 * LoadingView and Snackbar. The injected presenter is attached in onViewCreated and detached in
 * onDestroyView. runWhenResumed holds work until the next onResume.
 */
package com.quavoro.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public abstract class MvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    /**
     * Created on the first deferred task, and read or written only inside this class's
     * synchronized methods.
     */
    protected List<Runnable> pendingTasks;
    @Inject
    public T presenter;

    @Override
    public void showToast(CharSequence msg) {
        ToastUtil.show(msg);
    }

    /**
     * Does nothing when the fragment is detached or the host is not a BaseView.
     */
    @Override
    public void showLoading(CharSequence msg) {
        Activity activity = getActivity();
        if (activity instanceof BaseView) {
            BaseView baseView = (BaseView) activity;
            baseView.showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseView) {
            BaseView baseView = (BaseView) activity;
            baseView.hideLoading();
        }
    }

    @Override
    public void dismissLoading() {
        Activity activity = getActivity();
        if (activity instanceof BaseView) {
            BaseView baseView = (BaseView) activity;
            baseView.dismissLoading();
        }
    }

    /**
     * While resumed, the task runs at once on the calling thread; otherwise it waits and runs in
     * the order it was queued.
     */
    protected synchronized void runWhenResumed(Runnable r) {
        if (isResumed()) {
            r.run();
        } else {
            if (pendingTasks == null) {
                pendingTasks = new ArrayList<>();
            }
            pendingTasks.add(r);
        }
    }

    @Override
    public void showMessage(CharSequence msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showNetworkError(List<Runnable> runnableList) {
        Activity activity = getActivity();
        if (activity instanceof BaseView) {
            BaseView baseView = (BaseView) activity;
            baseView.showNetworkError(runnableList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaches the presenter before super, so the presenter lets go of this view before the parent
     * class's teardown.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        runPendingTasks();
    }

    /**
     * Empties the queue after running it, so each queued task runs once.
     */
    private synchronized void runPendingTasks() {
        if (pendingTasks == null) {
            return;
        }
        for (Runnable task : pendingTasks) {
            task.run();
        }
        pendingTasks.clear();
    }

    /**
     * The presenter is attached before super.onViewCreated, so it is already attached when super
     * runs; it must be injected by then, since there is no null check.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
