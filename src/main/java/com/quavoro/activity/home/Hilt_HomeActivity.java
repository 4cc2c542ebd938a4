/*
 * Wires Dagger Hilt injection into HomeActivity. Either constructor registers a listener that
 * calls inject once the activity has a context, and the injected flag keeps injection to a single
 * run. generatedComponent asks a lazily created ActivityComponentManager for the component, which
 * inject casts to HomeActivityInjector to fill the activity's members. ViewModels use a Hilt
 * factory over the default one.
 */
package com.quavoro.activity.home;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_HomeActivity<V extends ViewBinding> extends BaseViewBindingActivity<V> implements ComponentHolder {
    /**
     * Volatile to make the double-checked locking in getComponentManager publish the manager
     * safely.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Leaves login handling to the base activity through ignoreLoginStatus; only the listener is
     * added here.
     */
    Hilt_HomeActivity(boolean ignoreLoginStatus) {
        super(ignoreLoginStatus);
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_HomeActivity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so ViewModels without Hilt bindings still resolve.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // The fast path skips locking once the manager exists; the inner check covers a race
        // between two first callers.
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
     * Overridable hook, invoked at most once per activity through getComponentManager.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Injects dependencies only once, on the first available context.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HomeActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) ContextUnwrapper.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Same injection setup as the other constructor, using the base class's no-argument
     * constructor.
     */
    Hilt_HomeActivity() {
        addContextListener();
    }
}
