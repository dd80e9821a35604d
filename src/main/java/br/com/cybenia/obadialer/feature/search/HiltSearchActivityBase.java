/*
 * Base activity for contact search that injects its dependencies through Hilt. Each constructor
 * registers a listener that calls inject() once a context is available. inject() fetches the
 * generated component from a lazily created ActivityComponentManager and asks it to fill in the
 * activity. A flag stops that from happening more than once.
 */
package br.com.cybenia.obadialer.feature.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltSearchActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked locking in componentManager() sees a fully built manager across
   * threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject() so the component injects this activity at most once.
   */
  private boolean injected = false;

  HiltSearchActivityBase() {
    // Registered in the constructor so the listener exists before the context-available callbacks
    // are sent.
    registerInjectListener();
  }

  HiltSearchActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerInjectListener();
  }

  private void registerInjectListener() {
    // The callback runs when the activity's context is ready, so fields are filled before subclass
    // code in onCreate uses them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // The first check skips locking once the manager exists; the second, under the lock, stops two
    // threads from each creating one.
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast and injection, so if either throws, a later call will not
      // try again.
      injected = true;
      // The cast fails unless the object from generatedComponent() implements
      // ContactsSearchActivityInjector.
      ContactsSearchActivityInjector injector = ((ContactsSearchActivityInjector) generatedComponent());
      // Throws ClassCastException unless the concrete activity is a ContactsSearchActivity.
      injector.injectActivity((ContactsSearchActivity) this);
    }
  }
}
