package br.com.cybenia.obadialer.feature.contacts;

import dagger.internal.Preconditions;

/**
 * A class to hold the String ViewModel class name.
 */
public final class ContactsViewModelKeyProvider {
  public static String provide() {
    String className = ContactsViewModelClassName.getClassName();
    Preconditions.checkNotNullFromProvides(className);
    return className;
  }
}
