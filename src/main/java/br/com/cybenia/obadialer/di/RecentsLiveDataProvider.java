/*
 * Supplies RecentsLiveData through ContentResolverModule, as the favorites provider does, by
 * calling provideRecentsRepository with the recents resolver; a null return is rejected by
 * Preconditions.checkNotNullFromProvides before it reaches the graph.
 */
package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.contentresolver.RecentsContentResolver;
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData;

import dagger.internal.Preconditions;

public final class RecentsLiveDataProvider {
  /**
   * Returns RecentsLiveData built from the recents resolver.
   */
  public static RecentsLiveData provideRecentsLiveData(ContentResolverModule instance,
      RecentsContentResolver recentsContentResolver) {
    RecentsLiveData liveData = instance.provideRecentsRepository(recentsContentResolver);
    Preconditions.checkNotNullFromProvides(liveData);
    return liveData;
  }
}
