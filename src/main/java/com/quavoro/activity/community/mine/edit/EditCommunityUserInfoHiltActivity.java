/*
 * Base activity that sets up dependency injection for the screen that edits community user info. A
 * context-available listener, registered in the constructor, calls inject. inject takes the
 * component from a lazily created ActivityComponentManager, casts it to the edit-info injector and
 * injects this activity, at most once per instance. generatedComponent reaches the component only
 * through getComponentManager. ViewModels come from Hilt's activity factory wrapped around the
 * superclass default.
 */
package com.quavoro.activity.community.mine.edit;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BaseActivity;
import com.quavoro.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltinternal.Casts;
import hiltinternal.ComponentManagerHolder;

public abstract class EditCommunityUserInfoHiltActivity<T extends BaseViewModel> extends BaseActivity<T> implements ComponentManagerHolder {
    /**
     * Volatile so the unlocked null check reads a fully built manager; writes happen only inside
     * the synchronized block.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    EditCommunityUserInfoHiltActivity() {
        registerContextListener();
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so racing first calls share one manager.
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

    protected void inject() {
        if (!injected) {
            // Flipped before the injector call so repeated context callbacks do not inject twice.
            injected = true;
            ((EditCommunityUserInfoInjector) generatedComponent())
                    .injectEditCommunityUserInfoActivity((EditCommunityUserInfoActivity) Casts.unsafeCast(this));
        }
    }

    // Injects dependencies once the activity's context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, and the result becomes this
        // activity's default ViewModel factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
