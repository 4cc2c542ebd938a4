/*
 * Injects dependencies into the hobby editor activity, an MvpActivity subclass. Injection is
 * deferred from construction to the moment the activity first receives a Context. At that point
 * inject() takes the component from a manager that is created once under a lock. inject() casts
 * the component to HobbyEditorActivityEntryPoint and passes it the concrete HobbyEditorActivity.
 * getDefaultViewModelProviderFactory wraps the inherited factory so that ViewModels come through
 * the same component.
 */
package com.quavoro.activity.resume.hobbyeditor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.UnsafeCasts;

/**
 * The constructor is package-private, so only classes in this package can extend it.
 */
public abstract class Hilt_HobbyEditorActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_HobbyEditorActivity() {
        initInjection();
    }

    private void initInjection() {
        // Runs inject() at the start of onCreate, before code that follows super.onCreate in
        // subclasses.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the inherited factory as the delegate inside the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // Both null checks are needed. The outer one avoids locking once the manager exists, and
        // the inner one prevents duplicate creation under a race.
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
     * Subclasses may override this to supply another manager. getComponentManager calls it only
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void inject() {
        // Set before injecting, so a repeated call returns without touching the component again.
        if (!injected) {
            injected = true;
            ((HobbyEditorActivityEntryPoint) (this.generatedComponent())).inject((HobbyEditorActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
