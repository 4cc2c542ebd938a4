/*
 * Abstract activity base that gives AwardsExperienceActivity its Hilt field injection once the
 * activity has a context. The constructor adds a context-available listener that calls inject.
 * inject reads the activity component through getComponentManager, which builds one
 * ActivityComponentManager per instance on first use. It casts that component to
 * AwardsExperienceInjector and passes it the activity returned by ContextUnwrapper.unwrap.
 * getDefaultViewModelProviderFactory hands ViewModel creation to Hilt, with the superclass factory
 * as the delegate.
 */
package com.quavoro.activity.resume.awardsexperience;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_AwardsExperienceActivity<T extends BasePresenter> extends MvpActivity<T> implements
        ComponentHolder {
    /**
     * Volatile, so a manager assigned inside the lock is seen fully built by threads that read it
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_AwardsExperienceActivity() {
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
        // Double-checked locking: the outer check skips the lock once a manager exists, and the
        // inner check stops two racing threads from each creating one.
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
            // The flag is set before injecting, so a repeated context-available callback or a
            // second call does nothing. The cast below requires the unwrapped object to be an
            // AwardsExperienceActivity.
            injected = true;
            AwardsExperienceInjector injector = (AwardsExperienceInjector) generatedComponent();
            injector.injectAwardsExperienceActivity((AwardsExperienceActivity) ContextUnwrapper.unwrap(this));
        }
    }
}
