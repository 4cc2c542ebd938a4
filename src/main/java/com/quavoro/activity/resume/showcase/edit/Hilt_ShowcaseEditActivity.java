/*
 * Injects dependencies into the showcase edit activity, which extends BaseActivity. The
 * constructor registers a listener. When the activity first gets a Context, the listener calls
 * inject(), which takes the component from a manager built lazily under a lock. inject() casts the
 * component to ShowcaseEditActivityEntryPoint and passes it the concrete ShowcaseEditActivity. The
 * ViewModel factory is wrapped so that ViewModels resolve through the same component.
 */
package com.quavoro.activity.resume.showcase.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.UnsafeCasts;

/**
 * Unlike the other editor activities, this base class extends BaseActivity and has no type
 * parameter. Its injection flow is the same.
 */
public abstract class Hilt_ShowcaseEditActivity extends BaseActivity implements ComponentHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first inject() call and never cleared, which makes injection one-shot.
     */
    private boolean injected = false;

    Hilt_ShowcaseEditActivity() {
        initInjection();
    }

    private void initInjection() {
        // Runs at the start of onCreate, before code that follows super.onCreate in subclasses.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory becomes the delegate of the returned one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Because the flag is checked and set before injecting, a repeat dispatch is a no-op.
        if (!injected) {
            injected = true;
            ((ShowcaseEditActivityEntryPoint) (this.generatedComponent())).inject((ShowcaseEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // The unlocked check is the fast path. The locked recheck ensures only one manager is
        // built even when two threads arrive together.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hook for subclasses, invoked once under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
}
