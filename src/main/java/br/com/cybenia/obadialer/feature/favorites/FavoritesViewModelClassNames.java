/*
 * Returns the fully qualified FavoritesViewModel class name as a fixed string.
 */
package br.com.cybenia.obadialer.feature.favorites;

public final class FavoritesViewModelClassNames {
  public static String getViewModelName() {
    return "br.com.cybenia.obadialer.feature.favorites.FavoritesViewModel";
  }
}
