/*
 * Supplies the fully qualified RecentsViewModel class name as a constant string.
 */
package br.com.cybenia.obadialer.feature.recents;

public final class RecentsViewModelClassNames {
  public static String getViewModelName() {
    return "br.com.cybenia.obadialer.feature.recents.RecentsViewModel";
  }
}
