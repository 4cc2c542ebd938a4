/*
 * Abstract base that performs Hilt field injection for ChooseIndustryActivity when the activity's
 * context becomes available. A listener added in the constructor triggers inject. inject obtains
 * the activity component from a lazily built ActivityComponentManager, casts it to
 * ChooseIndustryInjector and passes in the result of ContextUnwrapper.unwrap. The overridden
 * ViewModel factory routes creation through Hilt and keeps the superclass factory as its delegate.
 */
package com.quavoro.activity.resume.chooseindustry;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_ChooseIndustryActivity<T extends BasePresenter> extends MvpActivity<T> implements
        ComponentHolder {
    /**
     * Volatile so the lock-free read in getComponentManager sees a manager that is fully
     * constructed.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_ChooseIndustryActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // First check avoids locking once the manager exists; the second, under the lock, keeps a
        // concurrent caller from building another one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Marked before injecting, so any later call returns at once. The cast requires the
            // unwrapped object to be a ChooseIndustryActivity.
            injected = true;
            ChooseIndustryInjector injector = (ChooseIndustryInjector) generatedComponent();
            injector.injectChooseIndustryActivity((ChooseIndustryActivity) ContextUnwrapper.unwrap(this));
        }
    }
}
