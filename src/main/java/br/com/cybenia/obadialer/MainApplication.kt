/*
 * Application class for the dialer; all of its behaviour comes from BaseApplication.
 */
package br.com.cybenia.obadialer

open class MainApplication : BaseApplication()
