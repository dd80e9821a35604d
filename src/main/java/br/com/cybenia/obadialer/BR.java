/*
 * Bindings compare these ids with the id passed to setVariable and pass them to
 * notifyPropertyChanged; the values are dense and start at 0.
 */
package br.com.cybenia.obadialer;

/**
 * Ids of the layout variables, one per name used by the bindings; 0 means every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int contact = 1;

  public static final int flag = 2;

  public static final int item = 3;

  public static final int text = 4;

  public static final int viewModel = 5;
}
