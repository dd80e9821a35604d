package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.contentresolver.RecentsContentResolver;
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData;

import dagger.internal.Preconditions;

public final class ContactUseCaseProvider {
  /**
   * The class name says contact use case, but this returns RecentsLiveData built from the recents
   * resolver.
   */
  public static RecentsLiveData provideContactUseCase(ContentResolverModule instance,
      RecentsContentResolver recentsContentResolver) {
    RecentsLiveData liveData = instance.provideRecentsRepository(recentsContentResolver);
    Preconditions.checkNotNullFromProvides(liveData);
    return liveData;
  }
}
