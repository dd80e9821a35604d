package br.com.cybenia.obadialer.phone.contract

interface ContactsActionHelper {
    /**
     * Without an argument this gives a short haptic tick.
     */
    fun vibrate(duration: Long = 50L)
}
