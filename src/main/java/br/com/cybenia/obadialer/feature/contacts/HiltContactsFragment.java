package br.com.cybenia.obadialer.feature.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.f_2;

import e.a.c.c_2;
import e.a.c.d_2;
import e.a.c.e_2;

/**
 * Keeps its own wrapper and flag, separate from any state in BaseContactsFragment.
 * ContactsFragment must extend this class, because inject casts this to it.
 */
public abstract class HiltContactsFragment extends BaseContactsFragment {
  /** Returns an inflater bound to the wrapped fragment context. */
  @Override
  public LayoutInflater C0(Bundle savedInstanceState) {
    return LayoutInflater.from(f_2.c(super.C0(savedInstanceState), this));
  }

  private ContextWrapper contextWrapper2;

  private boolean injected2 = false;

  private void initializeContextWrapper() {
    // The wrapper is built from super.s(), so it wraps whatever context the superclass returns.
    if (contextWrapper2 == null) {
      contextWrapper2 = f_2.b(super.s(), this);
      inject();
    }
  }

  @Override
  protected void inject() {
    if (!injected2) {
      // The flag is set before the cast, so a failure below is not retried.
      injected2 = true;
      // Hilt's codegen generates the interface.
      e_2.a(this);
      ContactsFragmentGeneratedInjector injector = (ContactsFragmentGeneratedInjector) ((c_2) this).e();
      e_2.a(this);
      injector.injectContactsFragment((ContactsFragment) this);
    }
  }

  @Override
  public void p0(Activity activity) {
    // super.p0 runs first, so the superclass's attach handling finishes before this check.
    super.p0(activity);
    ContextWrapper wrappedContext = contextWrapper2;
    d_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
  }

  @Override
  public void q0(Context context) {
    super.q0(context);
    initializeContextWrapper();
  }

  /**
   * Returns contextWrapper2, which stays null until p0 or q0 has run here.
   */
  @Override
  public Context s() {
    return contextWrapper2;
  }
}
