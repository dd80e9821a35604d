package br.com.cybenia.obadialer.feature.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.l0;

import dagger.hilt.android.internal.managers.f_2;

import e.a.b.c.c.a;
import e.a.c.c_2;
import e.a.c.d_2;
import e.a.c.e_2;

/**
 * AddEditContactFragment must extend this class, because inject casts this to it.
 */
public abstract class BaseAddEditContactFragment extends Fragment implements c_2 {
  /** Returns an inflater bound to the wrapped fragment context. */
  @Override
  public LayoutInflater C0(Bundle savedInstanceState) {
    // The inflater is built from the result of f_2.c, not from the plain context.
    return LayoutInflater.from(f_2.c(super.C0(savedInstanceState), this));
  }

  /**
   * Constructor for subclasses to call.
   */
  BaseAddEditContactFragment() {
  }

  private final Object componentLock = new Object();

  private volatile f_2 componentManager;

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  /**
   * @return The component managing injections into this Fragment.
   */
  public final f_2 getComponentManager() {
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
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Runs its body only once. The first call wraps super.s() and injects, and later calls find
   * contextWrapper set and do nothing.
   */
  private void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.s(), this);
      inject();
    }
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast, so a failure below is not retried.
      injected = true;
      // This cast should always succeed.
      AddEditContactFragmentInjector injector = (AddEditContactFragmentInjector) e();
      e_2.a(this);
      injector.injectAddEditContactFragment((AddEditContactFragment) this);
    }
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  @Override
  public void p0(Activity activity) {
    super.p0(activity);
    // The wrapper from the first attach is kept. Attaching again to a different activity fails
    // this check, and the message says such fragments must not be retained.
    ContextWrapper wrappedContext = contextWrapper;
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
   * Returns null until p0 or q0 has run and built the wrapper.
   */
  @Override
  public Context s() {
    return contextWrapper;
  }

  @Override
  public l0.b_2 t() {
    return a.a(
        this, super.t());
  }
}
