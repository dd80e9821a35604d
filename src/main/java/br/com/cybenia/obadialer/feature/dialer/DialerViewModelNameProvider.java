package br.com.cybenia.obadialer.feature.dialer;

import e.b.e_2;

import f.a.a;

/**
 * Supplies the DialerViewModel class name, taken from DialerViewModelClassNames and passed through
 * e_2.d.
 */
public final class DialerViewModelNameProvider implements a {
    public static String getViewModelName() {
        return e_2.d(DialerViewModelClassNames.getViewModelName());
    }
}
