package br.com.cybenia.obadialer.feature.contacts;

import e.b.e_2;

import f.a.a;

/**
 * A class to hold the String ViewModel class name.
 */
public final class ContactsViewModelKeyProvider implements a {
  public static String provide() {
    String className = ContactsViewModelClassName.getClassName();
    e_2.d(className);
    return className;
  }
}
