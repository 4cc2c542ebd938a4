/*
 * Adds Hilt injection to LeadsFragment. On attach, through either onAttach overload, it builds a
 * context wrapper around the host context and then injects once via the LeadsFragmentInjector
 * taken from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so views the fragment inflates see the fragment's component. The Activity
 * overload also checks that an existing wrapper belongs to the same activity.
 */
package com.quavoro.activity.guide.step2.leads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import injection.ComponentHolder;
import injection.ArgumentChecks;
import injection.ContextUnwrapper;

public abstract class Hilt_LeadsFragment<V extends ViewBinding> extends BaseViewBindingFragment<V> implements ComponentHolder {
    /**
     * Built on first attach and kept for the fragment's lifetime; it is never cleared on detach.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private boolean contextFixEnabled;
    private final Object lock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the host context at the same moment the wrapper is built, and
            // affects getContext when the fragment has no host context.
            this.contextFixEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    // Injects dependencies only once, on the first attach.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((LeadsFragmentInjector) generatedComponent()).injectLeadsFragment((LeadsFragment) ContextUnwrapper.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, super.getContext() is null; the method then returns null
        // unless contextFixEnabled is set, in which case the cached wrapper is returned.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when ensureContextWrapper builds the
        // wrapper.
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads call inject; the injected flag keeps the actual injection to the
        // first call.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Builds a fresh wrapper around the inflater on each call rather than reusing the cached
        // contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On the first attach the wrapper is still null, so the check passes; on a later attach it
        // fails with this message if the wrapper was built for another activity.
        ArgumentChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
