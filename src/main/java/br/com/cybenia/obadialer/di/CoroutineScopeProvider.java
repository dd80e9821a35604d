package br.com.cybenia.obadialer.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeProvider {
  /**
   * Takes no module instance because DispatcherModule is reached through its INSTANCE singleton.
   */
  public static CoroutineDispatcher provideApplicationScope() {
    CoroutineDispatcher scope = DispatcherModule.INSTANCE.provideDispatcher();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }
}
