/*
 * Gives the community like activity dependency injection. A listener added in the constructor
 * calls inject once a context is available. inject takes the component from a lazily built
 * ActivityComponentManager, casts it to CommunityLikeComponent and injects the
 * CommunityLikeActivity obtained from ContextUnwrapper. ViewModel creation goes through the
 * activity factory from DefaultViewModelFactories, which wraps the superclass factory.
 */
package com.quavoro.activity.community.post.like;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import injection.ComponentHolder;
import injection.ContextUnwrapper;

public abstract class Hilt_CommunityLikeActivity<T extends BasePresenter> extends MvpActivity<T> implements ComponentHolder {
  /**
   * Volatile because componentManager reads it outside the lock and must not see a partially built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One-shot flag: it flips to true before the component call, so injection happens at most once
   * per activity instance.
   */
  private boolean injected = false;

  Hilt_CommunityLikeActivity() {
    // Hooks injection to context availability at construction time, so no subclass has to call
    // inject itself.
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
    // Fast path skips synchronization once set; the second null check under componentManagerLock
    // ensures only one manager is ever created.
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
      ((CommunityLikeComponent) generatedComponent()).inject(((CommunityLikeActivity) ContextUnwrapper.unwrap(this)));
    }
  }
}
