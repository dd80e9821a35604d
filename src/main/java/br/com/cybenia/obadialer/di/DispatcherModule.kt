/*
 * Always supplies Dispatchers.IO as the coroutine dispatcher to inject.
 */
package br.com.cybenia.obadialer.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object DispatcherModule {

	fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
