package br.com.cybenia.obadialer.feature.favorites;

/**
 * FavoritesFragmentBase casts generatedComponent() to this, and any other object fails the cast.
 */
public interface FavoritesFragmentInjector {
  void inject(FavoritesFragment theFavoritesFragment);
}
