/*
 * Abstract base that injects OneTextEditorActivity's fields through Hilt as soon as the activity's
 * context is available. The constructor registers a context-available listener that runs inject.
 * inject casts the component from a lazily created ActivityComponentManager to
 * OneTextEditorInjector. It passes the injector the activity returned by ContextUnwrapper.unwrap.
 * getDefaultViewModelProviderFactory lets Hilt create ViewModels, with the superclass factory as
 * the delegate.
 */
package com.quavoro.activity.resume.educationexperience.editor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_OneTextEditorActivity<T extends BasePresenter> extends MvpActivity<T> implements
        ComponentHolder {
    /**
     * Volatile, so the unsynchronized read below never observes a partly constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_OneTextEditorActivity() {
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
        // The unlocked check is the fast path; the locked recheck ensures that only one manager is
        // ever assigned.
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
            // The flag is set before injecting, so the injector runs once per instance. The cast
            // requires the unwrapped object to be a OneTextEditorActivity.
            injected = true;
            OneTextEditorInjector injector = (OneTextEditorInjector) generatedComponent();
            injector.injectOneTextEditorActivity((OneTextEditorActivity) ContextUnwrapper.unwrap(this));
        }
    }
}
