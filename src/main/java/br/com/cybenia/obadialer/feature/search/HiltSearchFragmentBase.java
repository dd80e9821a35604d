/*
 * Base fragment for contact search that injects its dependencies through Hilt. On attach, it wraps
 * the base context in a component context, and creating that wrapper is what starts a one-time
 * inject(). getContext() and onGetLayoutInflater() both hand out component-aware contexts, so
 * views and callers see the wrapper rather than the raw context. A state check rejects a second
 * attach to a different activity.
 */
package br.com.cybenia.obadialer.feature.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import br.com.cybenia.obadialer.feature.contacts.BaseContactsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltSearchFragmentBase extends BaseContactsFragment {
  /**
   * Null until the first onAttach; getContext() returns this field as it is, so it gives null
   * before attach.
   */
  private ContextWrapper componentContext;

  private boolean injected = false;

  private void initializeContextWrapper() {
    if (componentContext == null) {
      // inject() runs only on the call that creates the wrapper, so later attaches do not inject
      // again.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Inflated views get a context wrapped for this fragment, not the plain activity context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failed injection is not retried.
      injected = true;
      // The cast fails unless the
      // generatedComponent() result implements ContactsSearchFragmentInjector.
      ContactsSearchFragmentInjector injector = ((ContactsSearchFragmentInjector) generatedComponent());
      injector.injectFragment((ContactsSearchFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A second attach must find the same activity behind the existing wrapper; attaching to a
    // different activity throws IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Attaching through the Context overload also creates the wrapper and injects, but skips the
    // same-activity check.
    initializeContextWrapper();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }
}
