package br.com.cybenia.obadialer;

/**
 * ViewModelCImpl extends this and supplies the view-model provider map from a().
 */
public abstract class BaseViewModel implements e.a.b.b.d_2, e.a.b.c.c.c_2.b_2, e.a.c.a {
}
