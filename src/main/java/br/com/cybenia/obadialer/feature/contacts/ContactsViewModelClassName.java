package br.com.cybenia.obadialer.feature.contacts;

/**
 * A class to hold the ViewModel class name.
 */
public final class ContactsViewModelClassName {

  public static String getClassName() {
    return "br.com.cybenia.obadialer.feature.contacts.ContactsViewModel";
  }
}
