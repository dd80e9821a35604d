package br.com.cybenia.obadialer.feature.recents;

import e.b.e_2;

import f.a.a;

/**
 * Supplies the RecentsViewModel class name, taken from RecentsViewModelClassNames and passed
 * through e_2.d.
 */
public final class RecentsViewModelNameProvider implements a {
    public static String getViewModelName() {
        return e_2.d(RecentsViewModelClassNames.getViewModelName());
    }
}
