/*
 * Supplies the contacts LiveData to the dependency graph by delegating to
 * ContactsModule.provideContactsRepository with the contacts resolver, then failing fast through
 * Preconditions if that module method returns null.
 */
package br.com.cybenia.obadialer.di;

import br.com.cybenia.obadialer.contentresolver.ContactsContentResolver;
import br.com.cybenia.obadialer.data.livedata.ContactsLiveData;

import dagger.internal.Preconditions;

public final class ContactsLiveDataProvider {
  /**
   * Returns ContactsLiveData built by ContactsModule from the contacts resolver.
   */
  public static ContactsLiveData provideContactsLiveData(ContactsModule instance,
      ContactsContentResolver contentResolver) {
    ContactsLiveData liveData = instance.provideContactsRepository(contentResolver);
    Preconditions.checkNotNullFromProvides(liveData);
    return liveData;
  }
}
