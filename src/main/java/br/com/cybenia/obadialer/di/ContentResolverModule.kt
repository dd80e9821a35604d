/*
 * Wraps the recents and favorites content resolvers in their LiveData implementations. Each
 * provider function builds a new implementation around the resolver it receives, so any sharing
 * depends on the caller passing the same resolver.
 */
package br.com.cybenia.obadialer.di

import br.com.cybenia.obadialer.contentresolver.FavoritesContentResolver
import br.com.cybenia.obadialer.contentresolver.RecentsContentResolver
import br.com.cybenia.obadialer.data.livedata.FavoritesLiveData
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData
import br.com.cybenia.obadialer.data.livedata.implementation.FavoritesLiveDataImpl
import br.com.cybenia.obadialer.data.livedata.implementation.RecentsLiveDataImpl

class ContentResolverModule {
    /**
     * Exposes recents through the RecentsLiveData interface.
     */
    fun provideRecentsRepository(
        recentsContentResolver: RecentsContentResolver
    ): RecentsLiveData = RecentsLiveDataImpl(resolver = recentsContentResolver)

    /**
     * Exposes favorites through the FavoritesLiveData interface.
     */
    fun provideFavoritesRepository(
        favoritesContentResolver: FavoritesContentResolver
    ): FavoritesLiveData = FavoritesLiveDataImpl(resolver = favoritesContentResolver)
}
