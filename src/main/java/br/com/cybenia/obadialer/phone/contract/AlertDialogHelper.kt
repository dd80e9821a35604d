/*
 * Contract for showing a simple alert dialog. Only context, message and positive text are
 * required; by default there is no title, negative button or vibration, and the dialog cannot be
 * cancelled.
 */
package br.com.cybenia.obadialer.phone.contract

import android.content.Context
import android.view.View

interface AlertDialogHelper {
    fun showAlertDialog(
        context: Context,
        view: View? = null,
        shouldVibrate: Boolean = false,
        title: String? = null,
        message: String,
        positiveMessage: String,
        negativeMessage: String? = null,
        isCancelable: Boolean = false,
        onPositiveClick: (() -> Unit)? = null,
        onNegativeClick: (() -> Unit)? = null
    )
}
