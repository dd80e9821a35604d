/*
 * Ties DialerFragment to a fragment-level dependency component and injects it the first time it is
 * attached. Either onAttach overload calls ensureComponentContext, which wraps the host context
 * once and then calls inject. inject gets the component through componentManager, which is built
 * lazily under a lock, and casts it to DialerFragmentInjector. getContext, the layout inflater and
 * the default ViewModel factory all go through the same component manager. Before the first
 * attach, getContext returns null.
 */
package br.com.cybenia.obadialer.feature.dialer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link DialerFragment} that injects it when it is first attached.
 */
public abstract class DialerFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first attach and never cleared afterwards, so later attaches reuse this wrapper
   * and skip injection.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile, so the double-checked lock in componentManager hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  DialerFragmentBase() {
  }

  DialerFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Wraps the inflater so that inflated views use the component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // super.getContext() is needed because getContext in this class returns componentContext,
      // which is still null here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Runs only after componentContext is set, so the fields are injected before onAttach
      // returns.
      inject();
    }
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check, made under the lock, keeps two threads that both saw null from each
        // building a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override to provide their own.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment once, when it is first attached.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so any later call does nothing, even if this injection threw.
      injected = true;
      ((DialerFragmentInjector) generatedComponent()).inject((DialerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Rejects attaching again to a different activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Example: the fragment is attached to activity A and then to B. findActivity returns A, which
    // is not B, so checkState throws with this message. Attaching to A again passes and changes
    // nothing.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
