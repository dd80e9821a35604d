package br.com.cybenia.obadialer.feature.contact;

import e.b.e_2;

import f.a.a;

/**
 * A class to hold the String ViewModel class name.
 */
public final class AddEditContactViewModelKeyProvider implements a {
  /**
   * Returns the getClassName string after passing it to e_2.d.
   */
  public static String provide() {
    String className = AddEditContactViewModelClassName.getClassName();
    e_2.d(className);
    return className;
  }
}
