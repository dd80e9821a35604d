/*
 * Hands the coroutine dispatcher from the DispatcherModule singleton to the dependency graph,
 * rejecting a null result with Preconditions.checkNotNullFromProvides before anyone receives it.
 */
package br.com.cybenia.obadialer.di;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherProvider {
  /**
   * Takes no module instance because DispatcherModule is reached through its INSTANCE singleton.
   */
  public static CoroutineDispatcher provideDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.provideDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }
}
