package br.com.cybenia.obadialer.feature.recents;

import dagger.internal.Preconditions;

/**
 * Supplies the RecentsViewModel class name, taken from RecentsViewModelClassNames and passed
 * through Preconditions.checkNotNullFromProvides.
 */
public final class RecentsViewModelNameProvider {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(RecentsViewModelClassNames.getViewModelName());
    }
}
