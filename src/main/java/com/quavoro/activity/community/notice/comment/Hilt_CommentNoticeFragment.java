/*
 * Hooks Hilt injection into an MvpFragment subclass for CommentNoticeFragment. Attaching creates a
 * FragmentComponentManager context wrapper around the host context and then injects the fragment
 * once from the lazily built fragment component. getContext returns that cached wrapper, and
 * onGetLayoutInflater wraps the inflater, so anything resolved through either sees this fragment's
 * component. The wrapper is made only once, so re-attaching to a different activity is rejected.
 */
package com.quavoro.activity.community.notice.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpFragment;

import injection.ArgumentChecks;
import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_CommentNoticeFragment<T extends BasePresenter> extends MvpFragment<T> implements ComponentHolder {
    public Hilt_CommentNoticeFragment() {
    }

    /**
     * Double-checked lazy field: volatile makes the single write under the lock visible to the
     * unlocked reads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object lock = new Object();

    private boolean injected;

    /**
     * Raising the flag before injecting makes the second onAttach path, or any re-entry during
     * injection, return without injecting again.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((CommentNoticeFragmentInjector) generatedComponent()).injectCommentNoticeFragment(
                    (CommentNoticeFragment) ContextUnwrapper.unwrap(this));
        }
    }

    @Override
     public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Stores isFragmentGetContextFixDisabled for the host context; if true, getContext keeps
     * handing out the old wrapper after super.getContext() turns null.
     */
    private boolean contextReady;

    private ContextWrapper contextWrapper;

    /**
     * Does its work only on the first call; the wrapper and contextReady both come from the same
     * super.getContext() value.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Not attached yet, or detached with contextReady false: null is returned and no wrapper
        // is built around a missing context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // A new wrapper is built per call around the superclass inflater, so inflated views
        // resolve through this fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // enforce matching of the wrapper context and the caller
        ArgumentChecks.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Example: the first attach to activity A sees no wrapper and creates one around A; a
        // second attach to A passes the check above, while one to activity B fails it because the
        // wrapper still resolves to A.
        ensureContextWrapper();
        injectOnce();
    }
}
