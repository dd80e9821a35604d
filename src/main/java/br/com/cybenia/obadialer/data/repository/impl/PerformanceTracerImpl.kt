/*
 * Starts Firebase Performance traces by key, rejecting blank keys first.
 */
package br.com.cybenia.obadialer.data.repository.impl

import br.com.cybenia.obadialer.data.repository.PerformanceApi
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class PerformanceTracerImpl : PerformanceApi {

    override fun startTrace(key: String): Trace {

        // Empty or whitespace-only keys throw IllegalArgumentException before any trace starts.
        require(!key.isBlank()) {
            "Performance key can not be null."
        }
        // The returned trace is already running, so the caller must stop it.
        return FirebasePerformance.startTrace(key)
    }
}
