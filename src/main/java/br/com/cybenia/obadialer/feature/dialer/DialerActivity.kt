/*
 * Hosts the dial pad. On first creation it reads a dial or view intent, takes the number from a
 * tel: URI, and hands it to DialerFragment as "PARAM_TEL". Back pops inner fragments first, then
 * finishes the activity, bringing HomeActivity forward only when no number came in.
 */
package br.com.cybenia.obadialer.feature.dialer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.databinding.DialerActivityBinding
import br.com.cybenia.obadialer.feature.home.HomeActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DialerActivity : DialerActivityBase() {

    private lateinit var binding: DialerActivityBinding

    @Inject
    lateinit var firebaseAnalyticsRepository: AnalyticsApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showDialerFragment(savedInstanceState, buildArguments())
    }

    /**
     * With more than one back-stack entry, back only steps back inside this activity.
     */
    override fun onBackPressed() {
        (supportFragmentManager.backStackEntryCount > 1).let {
            if (it) {
                supportFragmentManager.popBackStack()
            } else {
                val tel = extractPhoneNumber(intent.data)
                if (tel.isNullOrEmpty()) {
                    val homeIntent = Intent(this, HomeActivity::class.java)
                    // REORDER_TO_FRONT brings an existing HomeActivity to the front instead of
                    // stacking a new one.
                    homeIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    startActivity(homeIntent)
                }
                finish()
            }
        }
    }

    /**
     * && binds tighter than ||, so ACTION_DIAL qualifies even with null data, while ACTION_VIEW
     * needs data. A dial intent without a tel: URI still yields a bundle, holding a null
     * PARAM_TEL.
     */
    private fun buildArguments(): Bundle? =
        if (intent.action == Intent.ACTION_DIAL ||
            intent.action == Intent.ACTION_VIEW && intent.data != null
        ) {
            Bundle().apply {
                putString("PARAM_TEL", extractPhoneNumber(intent.data))
            }
        } else {
            null
        }

    private fun extractPhoneNumber(uri: Uri?): String? {
        // For "tel:+5511999" this gives "+5511999"; an encoded "tel:*%2306%23" gives "*#06#".
        return if (uri?.scheme == "tel" && uri.toString().startsWith("tel:")) {
            uri.schemeSpecificPart
        } else {
            null
        }
    }

    private fun showDialerFragment(
        state: Bundle?,
        args: Bundle?
    ) {
        // After recreation the fragment manager restores the existing fragment and its arguments,
        // so both the replace and the screen log are skipped.
        if (state == null) {
            // The screen is logged only when a dial or view intent produced arguments.
            args?.let {
                val screenLabel = getString(R.string.analytics_dialpad_label)
                firebaseAnalyticsRepository.logScreen(screenLabel)
            }

            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.dialer_container,
                    DialerFragment().apply {
                        arguments = args
                    }
                )
            }.commit()
        }
    }
}
