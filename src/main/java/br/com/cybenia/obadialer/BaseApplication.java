package br.com.cybenia.obadialer;

public abstract class BaseApplication extends android.app.Application implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * The factory builds an AppComponent with this application wrapped in ApplicationContextModule;
   * componentManager() and generatedComponent() both use this single manager.
   */
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection runs before super.onCreate(). The casts throw ClassCastException unless
   * generatedComponent() returns an ApplicationInjector and the application is a MainApplication.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) generatedComponent()).inject((MainApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }
}
