package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.contentresolver.RecentsContentResolver;
import br.com.cybenia.obadialer.data.livedata.RecentsLiveData;

public final class ContactUseCaseProvider implements f.a.a {
  /**
   * The class name says contact use case, but this returns RecentsLiveData built from the recents
   * resolver.
   */
  public static RecentsLiveData provideContactUseCase(ContentResolverModule instance,
      RecentsContentResolver recentsContentResolver) {
    RecentsLiveData liveData = instance.provideRecentsRepository(recentsContentResolver);
    e.b.e_2.d(liveData);
    return liveData;
  }
}
