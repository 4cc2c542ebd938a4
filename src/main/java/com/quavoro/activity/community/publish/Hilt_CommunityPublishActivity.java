/*
 * Adds dependency injection to the community publish activity. The constructor installs a
 * context-available listener whose callback runs inject. That call lazily creates an
 * ActivityComponentManager, reads its component as CommunityPublishComponent, and injects the
 * CommunityPublishActivity unwrapped by ContextUnwrapper. The default ViewModel factory is routed
 * through DefaultViewModelFactories around the superclass factory.
 */
package com.quavoro.activity.community.publish;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_CommunityPublishActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {
  /**
   * Volatile so the lock-free read in componentManager never observes a half-initialized manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents double injection if the context-available callback fires more than once; it is set
   * before the inject call.
   */
  private boolean injected = false;

  Hilt_CommunityPublishActivity() {
    // Injection is deferred to the context callback because the component needs the activity's
    // context, which construction does not yet provide.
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
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // re-check inside it ensures a single instance.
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
      ((CommunityPublishComponent) generatedComponent()).inject(((CommunityPublishActivity) ContextUnwrapper.unwrap(this)));
    }
  }
}
