package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.contentresolver.ContactsContentResolver;
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData;

public final class FavoriteRepositoryProvider implements f.a.a {
  /**
   * The class name says favorites, but this returns ContactsLiveData built by ContactsModule from
   * the contacts resolver.
   */
  public static ContactsLiveData provideFavoriteRepository(ContactsModule instance,
      ContactsContentResolver contentResolver) {
    ContactsLiveData liveData = instance.provideContactsRepository(contentResolver);
    e.b.e_2.d(liveData);
    return liveData;
  }
}
