package br.com.cybenia.obadialer.feature.contact;

/**
 * A class to hold the ViewModel class name.
 */
public final class AddEditContactViewModelClassName {

  /**
   * Must equal AddEditContactViewModel's fully qualified name; renaming or moving it breaks this.
   */
  public static String getClassName() {
    return "br.com.cybenia.obadialer.feature.contact.AddEditContactViewModel";
  }
}
