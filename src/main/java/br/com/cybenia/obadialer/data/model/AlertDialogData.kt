package br.com.cybenia.obadialer.data.model

/**
 * Texts of a confirmation dialog; an empty button text hides that button.
 */
data class AlertDialogData(
    val title: String,
    val message: String,
    val cancelText: String,
    val confirmText: String
)
