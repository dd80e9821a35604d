package br.com.cybenia.obadialer.feature.dialer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link DialerActivity} that injects it as soon as a context is available.
 */
public abstract class DialerActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  DialerActivityBase() {
    // Registering in the constructor puts the callback in place before any lifecycle method runs,
    // so injection is not skipped.
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    }

    );
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ActivityComponentManager componentManager() {
    // The field is volatile, so the unlocked read sees a fully built manager. The lock stops two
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
   * Creates the component manager. Subclasses may override to provide their own.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the activity once, when the context callback fires.
   *
   * <p>Subclasses may override this method to inject with a custom injector.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a reentrant or repeated callback returns without
      // assigning the fields twice.
      injected = true;
      ((DialerActivityInjector) generatedComponent()).inject((DialerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through the same lazily created manager.
    return componentManager().generatedComponent();
  }
}
