/*
 * Wires Dagger Hilt injection into GuideStep2Activity. Both constructors register a
 * context-available listener, so inject runs as soon as the activity gets its context, before
 * subclass code uses injected members. The component manager is built lazily under a lock, and
 * generatedComponent goes through it to fetch the component that is cast to
 * GuideStep2ActivityInjector. ViewModels are created through a Hilt factory that wraps the default
 * one.
 */
package com.quavoro.activity.guide.step2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_GuideStep2Activity<V extends ViewBinding> extends BaseViewBindingActivity<V> implements ComponentHolder {
    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * ignoreLoginStatus is passed straight to the base activity; only the listener setup is added
     * here.
     */
    Hilt_GuideStep2Activity(boolean ignoreLoginStatus) {
        super(ignoreLoginStatus);
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GuideStep2Activity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory falls back to the base factory for ViewModels it does not provide.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The second null check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply its own manager; getComponentManager calls it at most
     * once per instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Injects dependencies only once, on the first available context.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GuideStep2ActivityInjector) generatedComponent()).injectGuideStep2Activity((GuideStep2Activity) ContextUnwrapper.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Uses the base class's no-argument constructor, but registers the same injection listener.
     */
    Hilt_GuideStep2Activity() {
        addContextListener();
    }
}
