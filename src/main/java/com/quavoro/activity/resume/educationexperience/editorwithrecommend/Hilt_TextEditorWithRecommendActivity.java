/*
 * Injects dependencies into the text editor activity, which is built on MvpActivity. The
 * constructor registers a listener. Once the activity has a Context, that listener calls inject(),
 * which gets the component from a lazily built ActivityComponentManager. inject() casts the
 * component to TextEditorWithRecommendActivityEntryPoint and passes it the concrete activity so
 * its members are filled. The ViewModel factory is wrapped so that ViewModels are resolved through
 * the same component.
 */
package com.quavoro.activity.resume.educationexperience.editorwithrecommend;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.UnsafeCasts;

public abstract class Hilt_TextEditorWithRecommendActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {

    /**
     * Created on first use by getComponentManager. It is volatile so that the unlocked null check
     * there sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes inject() run its body only once per instance.
     */
    private boolean injected = false;

    Hilt_TextEditorWithRecommendActivity() {
        initInjection();
    }

    private void initInjection() {
        // androidx dispatches this at the start of ComponentActivity.onCreate. Subclass code
        // placed after super.onCreate therefore already sees injected members.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate that the wrapping factory builds on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null. The
        // second check stops two racing threads from each creating one.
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
     * Overridable hook, called at most once per instance and always under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    protected void inject() {
        // The flag is set before the call, so a second context-available dispatch on the same
        // instance does nothing.
        if (!injected) {
            injected = true;
            ((TextEditorWithRecommendActivityEntryPoint) (this.generatedComponent())).inject((TextEditorWithRecommendActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
