/*
 * Abstracts device vibration, so callers ask for a buzz of a given duration without touching
 * platform code.
 */
package br.com.cybenia.obadialer.phone.contract

interface VibrationController {
    /**
     * Without an argument this gives a short haptic tick.
     */
    fun vibrate(duration: Long = 50L)
}
