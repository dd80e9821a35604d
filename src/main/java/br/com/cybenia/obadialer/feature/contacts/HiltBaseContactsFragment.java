/*
 * Base fragment that gives BaseContactsFragment its dependencies: on the first attach it wraps the
 * host context with FragmentComponentManager and injects once through the component that manager
 * lazily builds. The wrapped context is what getContext and the layout inflater expose, so views
 * and lookups go through the injection-aware wrapper rather than the bare activity.
 * componentManager, generatedComponent and inject share the lock-guarded manager, and injection
 * depends on onAttach having run first. The default ViewModel factory is also routed through the
 * fragment's component, so view models with injected dependencies can be created.
 */
package br.com.cybenia.obadialer.feature.contacts;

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

/**
 * BaseContactsFragment must extend this class, because inject casts this to it.
 */
public abstract class HiltBaseContactsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /** Returns an inflater bound to the wrapped fragment context. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Constructor for subclasses to call.
   */
  HiltBaseContactsFragment() {
    super();
  }

  /**
   * @see Fragment#Fragment(int)
   */
  HiltBaseContactsFragment(int contentLayoutId) {
    // Passes contentLayoutId through to Fragment; injection setup is the same as with the
    // no-argument constructor.
    super(contentLayoutId);
  }

  /**
   * A dedicated lock object, so creating the manager never contends with other code that
   * synchronizes on the fragment itself.
   */
  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private ContextWrapper contextWrapper;

  /**
   * Guards against a second injection even if inject is called directly after
   * initializeContextWrapper has already run it.
   */
  private boolean injected = false;

  /**
   * @return The component managing injections into this Fragment.
   */
  public final FragmentComponentManager componentManager() {
    // Created once under componentLock. volatile lets the unlocked check see a completed manager.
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
   * Creates a new instance of the component manager for this Fragment. Subclasses can override to
   * create a different component.
   *
   * @return A component manager for this Fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Runs its body only once. The first call wraps super.getContext() and injects, and later calls
   * find contextWrapper set and do nothing.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext() is needed because this class's getContext returns contextWrapper, which
      // is still null at this point.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast, so a failure below is not retried.
      injected = true;
      // This cast should always succeed.
      ContactsFragmentInjector injector = (ContactsFragmentInjector) generatedComponent();
      injector.injectBaseContactsFragment((BaseContactsFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager(), so whichever caller comes first, normally inject
    // during onAttach, triggers creation of the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper from the first attach is kept. Attaching again to a different activity fails
    // this check.
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fragment's onAttach(Context) also calls the Activity overload, so initializeContextWrapper
    // can run twice per attach; its null check makes the second call do nothing.
    initializeContextWrapper();
  }

  /**
   * Returns null until onAttach has run and built the wrapper.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passing super's factory gives DefaultViewModelFactories a fallback for view models the
    // component does not provide.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
