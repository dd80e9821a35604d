package br.com.cybenia.obadialer.feature.favorites;

import e.b.e_2;

import f.a.a;

/**
 * Supplies the FavoritesViewModel class name, taken from FavoritesViewModelClassNames and passed
 * through e_2.d.
 */
public final class FavoritesViewModelNameProvider implements a {
    public static String getViewModelName() {
        return e_2.d(FavoritesViewModelClassNames.getViewModelName());
    }
}
