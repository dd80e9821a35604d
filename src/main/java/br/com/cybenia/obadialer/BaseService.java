package br.com.cybenia.obadialer;

/**
 * ActivityRetainedCImpl extends this and implements the methods these interfaces declare.
 */
public abstract class BaseService implements e.a.b.b.b_2,
        dagger.hilt.android.internal.managers.a.a_2,
        dagger.hilt.android.internal.managers.b_2.d_2,
        e.a.c.a {
}
