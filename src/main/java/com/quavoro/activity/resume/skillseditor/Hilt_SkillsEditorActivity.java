/*
 * Injects dependencies into the skills editor activity, an MvpActivity subclass. The constructor
 * hooks a context-available listener that calls inject() once. inject() asks the lazily created
 * ActivityComponentManager for its component and casts that component to
 * SkillsEditorActivityEntryPoint. It then passes the concrete SkillsEditorActivity so that its
 * members are filled. The ViewModel factory is wrapped so that ViewModels also resolve through
 * that component.
 */
package com.quavoro.activity.resume.skillseditor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.MvpActivity;
import com.quavoro.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.UnsafeCasts;

public abstract class Hilt_SkillsEditorActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {

    /**
     * Volatile so the double-checked read in getComponentManager never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * One-shot guard read and set only by inject().
     */
    private boolean injected = false;

    Hilt_SkillsEditorActivity() {
        initInjection();
    }

    private void initInjection() {
        // androidx dispatches this at the start of onCreate. Members are therefore ready for code
        // after super.onCreate in subclasses.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate of the wrapping factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // The lock is entered only while the field is null, and the recheck inside keeps creation
        // to a single manager.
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
     * Overridable creation hook, reached once per instance under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void inject() {
        // Setting the flag before the call makes repeated dispatches on the same instance do
        // nothing.
        if (!injected) {
            injected = true;
            ((SkillsEditorActivityEntryPoint) (this.generatedComponent())).inject((SkillsEditorActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
