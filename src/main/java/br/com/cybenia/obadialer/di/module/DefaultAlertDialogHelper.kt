package br.com.cybenia.obadialer.di.module

import android.content.Context
import android.view.View
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper
import br.com.cybenia.obadialer.phone.contract.ContactsActionHelper
import d.a.a.c.s.b_2

class DefaultAlertDialogHelper : AlertDialogHelper {

    /**
     * Must be assigned before a vibrating dialog button is clicked, or the click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vibrator: ContactsActionHelper

    /**
     * view and title are optional; each is applied only when non-null.
     */
    override fun showAlertDialog(
        context: Context,
        view: View?,
        shouldVibrate: Boolean,
        title: String?,
        message: String,
        positiveMessage: String,
        negativeMessage: String?,
        isCancelable: Boolean,
        onPositiveClick: (() -> Unit)?,
        onNegativeClick: (() -> Unit)?
    ) {
        val builder = b_2(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .apply {
                view?.let { B(view) }
                title?.let { l(title) }
                s(isCancelable)
                v(message)
                // The caller's callback runs first and the vibration follows, only when
                // shouldVibrate is set.
                y(positiveMessage) { dialog, _ ->
                    onPositiveClick?.invoke()
                    if (shouldVibrate) {
                        vibrator.vibrate()
                    }
                }
                // With a null negativeMessage no negative button is added, so the dialog has a
                // single button.
                negativeMessage?.let {
                    w(negativeMessage) { dialog, _ ->
                        onNegativeClick?.invoke()
                        if (shouldVibrate) {
                            vibrator.vibrate()
                        }
                    }
                }
            }
        builder.n()
    }
}
