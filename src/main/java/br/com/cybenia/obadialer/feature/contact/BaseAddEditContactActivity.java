package br.com.cybenia.obadialer.feature.contact;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * AddEditContactActivity must extend this class, because inject casts this to it.
 */
public abstract class BaseAddEditContactActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  BaseAddEditContactActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered from the constructor. The listener calls inject, and the injected flag keeps
    // repeated calls from injecting twice.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * @return The component managing injections into this Activity.
   */
  public final ActivityComponentManager componentManager() {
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
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the cast, so a failure below is not retried on a later call.
      injected = true;
      // This cast should always succeed.
      AddEditContactActivityInjector injector = (AddEditContactActivityInjector) generatedComponent();
      injector.injectAddEditContactActivity((AddEditContactActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
