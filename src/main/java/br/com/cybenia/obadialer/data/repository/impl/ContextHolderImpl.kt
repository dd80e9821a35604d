/*
 * Implements ContextHolder, built from an Android Context.
 */
package br.com.cybenia.obadialer.data.repository.impl

import android.content.Context
import br.com.cybenia.obadialer.data.repository.ContextHolder

class ContextHolderImpl(
    context: Context
) : ContextHolder
