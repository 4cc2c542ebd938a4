/*
 * Wires Dagger Hilt injection into GuideStep3Activity. Both constructors register a
 * context-available listener, so inject runs when the activity first receives its context. The
 * injected flag limits injection to one call. The component manager is created lazily with
 * double-checked locking, and generatedComponent returns its component, which inject casts to
 * GuideStep3ActivityInjector. ViewModels come from a Hilt factory layered over the default one.
 */
package com.quavoro.activity.guide.step3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.view.activity.BaseViewBindingActivity;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_GuideStep3Activity<V extends ViewBinding> extends BaseViewBindingActivity<V> implements ComponentHolder {
    /**
     * Volatile so the unlocked first null check in getComponentManager reads a completely
     * constructed manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Forwards ignoreLoginStatus to the base activity and adds the injection listener.
     */
    Hilt_GuideStep3Activity(boolean ignoreLoginStatus) {
        super(ignoreLoginStatus);
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_GuideStep3Activity.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels the Hilt factory does not know about are created by the default factory
        // passed in.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Checked again inside the lock so concurrent callers end up sharing one manager.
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
     * Overridable hook, called only from getComponentManager while it holds the lock.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    // Injects dependencies only once, on the first available context.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((GuideStep3ActivityInjector) generatedComponent()).injectGuideStep3Activity((GuideStep3Activity) ContextUnwrapper.cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Relies on the base no-argument constructor while still registering the injection listener.
     */
    Hilt_GuideStep3Activity() {
        addContextListener();
    }
}
