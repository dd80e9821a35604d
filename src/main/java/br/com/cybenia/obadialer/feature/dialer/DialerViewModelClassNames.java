/*
 * Supplies the fully qualified DialerViewModel class name as a constant string.
 */
package br.com.cybenia.obadialer.feature.dialer;

public final class DialerViewModelClassNames {
  public static String getViewModelName() {
    return "br.com.cybenia.obadialer.feature.dialer.DialerViewModel";
  }
}
