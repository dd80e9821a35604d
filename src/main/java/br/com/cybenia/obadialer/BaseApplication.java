package br.com.cybenia.obadialer;

public abstract class BaseApplication extends c.o.b_2 implements e.a.c.c_2 {
  /**
   * The factory builds an AppComponent with this application wrapped in e.a.b.c.d.a;
   * getComponentManager() and e() both use this single manager.
   */
  private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    @Override
    public Object get() {
      return AppComponent.builder()
          .applicationContextModule(new e.a.b.c.d.a(BaseApplication.this)).build();
    }
  });

  public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
    return componentManager;
  }

  @Override
  public final Object e() {
    return getComponentManager().e();
  }

  /**
   * Injection runs before super.onCreate(). The casts throw ClassCastException unless e() returns
   * an ApplicationInjector and the application is a MainApplication.
   */
  @Override
  public void onCreate() {
    ((ApplicationInjector) e()).inject((MainApplication) e.a.c.e_2.a(this));
    super.onCreate();
  }
}
