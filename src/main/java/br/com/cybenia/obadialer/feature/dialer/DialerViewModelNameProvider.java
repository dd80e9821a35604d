package br.com.cybenia.obadialer.feature.dialer;

import dagger.internal.Preconditions;

/**
 * Supplies the DialerViewModel class name, taken from DialerViewModelClassNames and passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class DialerViewModelNameProvider {
    public static String getViewModelName() {
        return Preconditions.checkNotNullFromProvides(DialerViewModelClassNames.getViewModelName());
    }
}
