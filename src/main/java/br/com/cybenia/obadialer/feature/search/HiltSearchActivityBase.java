package br.com.cybenia.obadialer.feature.search;

import android.content.Context;

import androidx.activity.f.b_2;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import e.a.c.c_2;

/**
 * The constructors register a listener that runs inject(), so subclasses receive their fields
 * without calling it themselves.
 */
public abstract class HiltSearchActivityBase extends AppCompatActivity implements c_2 {
  /**
   * Volatile so a thread that skips the lock still sees a fully built manager once the field is
   * non-null.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before any injection work, so a second call to inject() does nothing even if the first one
   * throws partway.
   */
  private boolean injected = false;

  HiltSearchActivityBase() {
    registerInjectListener();
  }

  HiltSearchActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerInjectListener();
  }

  private void registerInjectListener() {
    p(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  /**
   * Double-checked locking: the lock is taken only while the field is still null, and the second
   * check stops two threads that both saw null from creating two managers.
   */
  public final ActivityComponentManager getComponentManager() {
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
   * Creates a new component manager to be stored in this activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast fails unless the object from e() implements ContactsSearchActivityInjector.
      ContactsSearchActivityInjector injector = ((ContactsSearchActivityInjector) e());
      e.a.c.e_2.a(this);
      // This cast assumes the only concrete subclass is ContactsSearchActivity; any other subclass
      // throws ClassCastException here.
      injector.injectActivity((ContactsSearchActivity) this);
    }
  }
}
