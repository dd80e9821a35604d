package br.com.cybenia.obadialer.di;

import kotlinx.coroutines.k0;

public final class CoroutineScopeProvider implements f.a.a {
  /**
   * Takes no module instance because DispatcherModule is reached through its INSTANCE singleton.
   */
  public static k0 provideApplicationScope() {
    k0 scope = DispatcherModule.INSTANCE.provideDispatcher();
    e.b.e_2.d(scope);
    return scope;
  }
}
