package br.com.cybenia.obadialer.feature.contact;

import dagger.internal.Preconditions;

/**
 * A class to hold the String ViewModel class name.
 */
public final class AddEditContactViewModelKeyProvider {
  /**
   * Returns the getClassName string after passing it to
   * Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    String className = AddEditContactViewModelClassName.getClassName();
    Preconditions.checkNotNullFromProvides(className);
    return className;
  }
}
