/*
 * Exposes one data-binding observable Int, firstName. It starts empty unless the caller passes a
 * field to the constructor.
 */
package br.com.cybenia.obadialer.data.model

import androidx.databinding.ObservableField

class ObservableIntFields(
    account: ObservableField<Int> = ObservableField(),
    val firstName: ObservableField<Int> = ObservableField(),
    mainPhone: ObservableField<Int> = ObservableField(),
    secondaryPhone: ObservableField<Int> = ObservableField(),
    alternativePhone: ObservableField<Int> = ObservableField()
)
