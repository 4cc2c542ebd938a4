/*
 * Runs an MVP screen as a fragment: the injected presenter is attached in onViewCreated and
 * detached in onDestroyView, where the ButterKnife binding and FragmentInjector are also released.
 * Loading, hiding and retry prompts go to the host activity when it implements ProgressHost, while
 * toasts and messages go through ToastUtil. Work passed to runWhenResumed runs at once while the
 * fragment is resumed, or waits in pendingTasks until the next onResume. Results from
 * startForResult reach a listener kept per request code, once. VdsAgent is told about resume,
 * pause, hidden changes and user-visible changes.
 */
package com.quavoro.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.quavoro.baselibrary.view.ProgressHost;
import com.quavoro.di.FragmentInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

@Instrumented
public abstract class BaseMvpFragment<T extends BasePresenter> extends Fragment
        implements BaseView {

    /**
     * Must be injected before onViewCreated, which calls attachView on it without a null check.
     */
    @Inject
    public T presenter;

    protected SparseArray<ResultListener> resultListeners = new SparseArray<>();
    /**
     * Set in onAttach to the context the fragment is attached to.
     */
    protected Context context;
    protected Unbinder unbinder;
    /**
     * Created on the first deferred task, and read or written only inside the synchronized
     * runWhenResumed and runPendingTasks.
     */
    protected List<Runnable> pendingTasks;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void showToast(CharSequence msg) {
        ToastUtil.show(msg);
    }

    /**
     * Each loading call does nothing when the host is not a ProgressHost, which includes the case
     * where getActivity returns null.
     */
    @Override
    public void showLoading(CharSequence msg) {
        Activity activity = getActivity();
        if (activity instanceof ProgressHost) {
            ProgressHost activityWithBlackProgressBar = (ProgressHost) activity;
            activityWithBlackProgressBar.showProgress(msg);
        }
    }

    @Override
    public void hideLoading() {
        Activity activity = getActivity();
        if (activity instanceof ProgressHost) {
            ProgressHost activityWithBlackProgressBar = (ProgressHost) activity;
            activityWithBlackProgressBar.hideProgress();
        }
    }

    @Override
    public void dismissLoading() {
        Activity activity = getActivity();
        if (activity instanceof ProgressHost) {
            ProgressHost activityWithBlackProgressBar = (ProgressHost) activity;
            activityWithBlackProgressBar.dismissProgress();
        }
    }

    /**
     * Example: if this is called while paused, r joins pendingTasks and runs during the next
     * onResume, after super.onResume.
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

    public void startForResult(Intent intent, int requestCode, ResultListener resultListener) {
        resultListeners.put(requestCode, resultListener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showMessage(CharSequence msg) {
        ToastUtil.show(msg);
    }

    /**
     * Uses the decor view's token, so it does not depend on which view has focus; it returns
     * quietly when the fragment is detached.
     */
    protected void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) return;

        View view = activity.getWindow().getDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each time the retry fires, it runs every runnable in the list in order; the list is not
     * cleared here.
     */
    @Override
    public void showNetworkError(List<Runnable> runnableList) {
        Activity activity = getActivity();
        if (activity instanceof ProgressHost) {
            ProgressHost activityWithBlackProgressBar = (ProgressHost) activity;
            activityWithBlackProgressBar.showRetry(
                    () -> runAll(runnableList)
            );
        }
    }

    /**
     * Adapts the runnables to the Kotlin function type that showRetry takes; the value returned is
     * null.
     */
    private static Unit runAll(List<Runnable> runnableList) {
        for (Runnable r : runnableList) {
            r.run();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultListener resultListener = resultListeners.get(requestCode);
        if (resultListener != null) {
            resultListener.onResult(resultCode, data);
            resultListeners.remove(requestCode);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Teardown runs in the reverse order of onViewCreated: the presenter is detached, the views
     * are unbound, the injection is released, and then super runs; unbinder must have been set by
     * onViewCreated.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }

        unbinder.unbind();
        FragmentInjector.Companion.release(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Queued tasks run only after the fragment's own resume has finished.
        runPendingTasks();
    }

    /**
     * Runs the queued tasks in the order they were added, then empties the list so each one runs
     * only once.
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

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before binding and initViews, so initViews can already call
        // it.
        presenter.attachView(this);
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
