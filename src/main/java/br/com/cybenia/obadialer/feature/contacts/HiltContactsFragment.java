package br.com.cybenia.obadialer.feature.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Keeps its own wrapper and flag, separate from any state in BaseContactsFragment.
 * ContactsFragment must extend this class, because inject casts this to it.
 */
public abstract class HiltContactsFragment extends BaseContactsFragment {
  /** Returns an inflater bound to the wrapped fragment context. */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private void initializeContextWrapper() {
    // The wrapper is built from super.getContext(), so it wraps whatever context the superclass
    // returns.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the cast, so a failure below is not retried.
      injected = true;
      // Hilt's codegen generates the interface.
      ContactsFragmentGeneratedInjector injector = (ContactsFragmentGeneratedInjector) generatedComponent();
      injector.injectContactsFragment((ContactsFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // super.onAttach runs first, so the superclass's attach handling finishes before this check.
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
  }

  /**
   * Returns contextWrapper, which stays null until onAttach has run here.
   */
  @Override
  public Context getContext() {
    return contextWrapper;
  }
}
