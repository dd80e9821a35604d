package br.com.cybenia.obadialer.feature.contact;

import android.content.Context;

import androidx.activity.f.b_2;
import androidx.appcompat.app.d_2;

import dagger.hilt.android.internal.managers.a;

import e.a.c.c_2;
import e.a.c.e_2;

/**
 * AddEditContactActivity must extend this class, because inject casts this to it.
 */
public abstract class BaseAddEditContactActivity extends d_2 implements c_2 {
  private final Object componentLock = new Object();

  private volatile a componentManager;

  private boolean injected = false;

  BaseAddEditContactActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor. The listener calls inject, and the injected flag keeps
    // repeated calls from injecting twice.
    p(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * @return The component managing injections into this Activity.
   */
  public final a getComponentManager() {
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
   * Creates a new instance of the component manager for this Activity. Subclasses can override to 
   * create a different component.
   *
   * @return A component manager for this Activity.
   */
  protected a createComponentManager() {
    return new a(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast, so a failure below is not retried on a later call.
      injected = true;
      // This cast should always succeed.
      AddEditContactActivityInjector injector = (AddEditContactActivityInjector) e();
      e_2.a(this);
      injector.injectAddEditContactActivity((AddEditContactActivity) this);
    }
  }

  @Override
  public final Object e(){
    return getComponentManager().e();
  }
}
