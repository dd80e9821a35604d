package br.com.cybenia.obadialer.feature.favorites;

import dagger.internal.Preconditions;

/**
 * Supplies the FavoritesViewModel class name, taken from FavoritesViewModelClassNames and passed
 * through Preconditions.checkNotNullFromProvides.
 */
public final class FavoritesViewModelNameProvider {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(FavoritesViewModelClassNames.getViewModelName());
    }
}
