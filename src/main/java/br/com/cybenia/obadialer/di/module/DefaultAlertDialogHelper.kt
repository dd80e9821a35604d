/*
 * Builds and shows a Material alert dialog from the given texts, optional custom view and
 * callbacks, and can vibrate after a button is clicked. The vibrator field has to be set before
 * anyone clicks a button on a dialog with shouldVibrate.
 */
package br.com.cybenia.obadialer.di.module

import android.content.Context
import android.view.View
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper
import br.com.cybenia.obadialer.phone.contract.VibrationController
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DefaultAlertDialogHelper : AlertDialogHelper {

    /**
     * If it is left unset it throws on first use, which happens only when shouldVibrate is true
     * and a button is pressed.
     */
    lateinit var vibrator: VibrationController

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
        val builder = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .apply {
                view?.let { setView(view) }
                title?.let { setTitle(title) }
                // When false, the back press and taps outside cannot close the dialog, leaving
                // only its buttons.
                setCancelable(isCancelable)
                setMessage(message)
                setPositiveButton(positiveMessage) { dialog, _ ->
                    onPositiveClick?.invoke()
                    if (shouldVibrate) {
                        vibrator.vibrate()
                    }
                }
                // A null negativeMessage adds no negative button, so onNegativeClick can never
                // run.
                negativeMessage?.let {
                    setNegativeButton(negativeMessage) { dialog, _ ->
                        onNegativeClick?.invoke()
                        if (shouldVibrate) {
                            vibrator.vibrate()
                        }
                    }
                }
            }
        builder.show()
    }
}
