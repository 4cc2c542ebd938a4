/*
 * Wires dependency injection into the post detail activity. The constructor registers a
 * context-available listener that calls inject. inject asks the lazily created
 * ActivityComponentManager for its component and injects the unwrapped PostDetailActivity through
 * PostDetailComponent. The default ViewModel factory is also wrapped by DefaultViewModelFactories
 * so ViewModels come from the same component.
 */
package com.quavoro.activity.community.post;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_PostDetailActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {
  /**
   * Volatile so the unlocked first read in componentManager sees a fully constructed manager
   * published by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second context callback on the same instance skips injection.
   */
  private boolean injected = false;

  Hilt_PostDetailActivity() {
    // Registering here, before any lifecycle callback, means injection runs as soon as a context
    // becomes available.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids taking the lock once the manager exists, and
    // the inner check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PostDetailComponent) generatedComponent()).inject(((PostDetailActivity) ContextUnwrapper.unwrap(this)));
    }
  }
}
