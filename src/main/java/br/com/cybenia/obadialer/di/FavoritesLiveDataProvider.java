/*
 * Supplies FavoritesLiveData to the dependency graph:
 * ContentResolverModule.provideFavoritesRepository builds it from the favorites resolver, and
 * Preconditions.checkNotNullFromProvides throws if that method returns null, so callers never
 * receive null.
 */
package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.contentresolver.FavoritesContentResolver;
import br.com.cybenia.obadialer.data.livedata.FavoritesLiveData;

import dagger.internal.Preconditions;

public final class FavoritesLiveDataProvider {
  /**
   * Returns FavoritesLiveData built from the favorites resolver.
   */
  public static FavoritesLiveData provideFavoritesLiveData(ContentResolverModule instance,
      FavoritesContentResolver favoritesContentResolver) {
    FavoritesLiveData liveData = instance.provideFavoritesRepository(favoritesContentResolver);
    Preconditions.checkNotNullFromProvides(liveData);
    return liveData;
  }
}
