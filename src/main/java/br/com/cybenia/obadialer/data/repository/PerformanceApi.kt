/*
 * Declares one call that takes a name and returns a Firebase Performance Trace.
 */
package br.com.cybenia.obadialer.data.repository

import com.google.firebase.perf.metrics.Trace

interface PerformanceApi {
    fun startTrace(name: String): Trace
}
