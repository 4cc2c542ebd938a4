/*
 * Abstract fragment base that wraps its host context in a Hilt fragment context and injects the
 * concrete CommunityAboutFragment once attached. Each onAttach overload builds the wrapper with
 * initializeComponentContext and then calls inject(). inject() obtains its injector from the
 * FragmentComponentManager, which is created on first use. getContext and onGetLayoutInflater
 * return wrapped contexts rather than the raw host. The Activity overload checks that a reattach
 * targets the same activity the wrapper was built from.
 */
package com.quavoro.activity.community.mine.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.quavoro.base.BasePresenter;
import com.quavoro.base.MvpFragment;

import hiltsupport.ArgumentChecks;
import hiltsupport.ComponentHolder;
import hiltsupport.ContextUnwrapper;

public abstract class Hilt_CommunityAboutFragment<T extends BasePresenter> extends MvpFragment<T>
    implements ComponentHolder {
  private ContextWrapper componentContext;
  private boolean contextWrapperDisabled;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    // Only the first call builds anything; the wrapper and flag chosen then stay fixed for the
    // instance.
    if (componentContext == null) {
      componentContext =
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  // Runs the injection only once per instance.
  protected void inject() {
    if (!injected) {
      injected = true;
      CommunityAboutFragment_GeneratedInjector injector = ((CommunityAboutFragment_GeneratedInjector) generatedComponent());
      CommunityAboutFragment UnsafeCasts = (CommunityAboutFragment) ContextUnwrapper.unwrap(this);
      injector.injectCommunityAboutFragment(UnsafeCasts);
    }
  }

  @Override
  public Context getContext() {
    // Before any attach the flag is false and super.getContext() is null, so this returns null.
    // After detach it returns null if the flag is false. If the flag is true, it returns the
    // wrapper kept from attach.
    if (super.getContext() == null && !contextWrapperDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Fragment's onAttach(Context) also calls onAttach(Activity) when hosted by an activity. The
    // two calls below may then find the work already done, and their guards make them no-ops.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // componentContext is null only on the first attach. Afterwards the activity found in the
    // wrapper must equal the one passed in, or checkState fails with this message.
    ArgumentChecks.checkState(wrappedActivity == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }
}
