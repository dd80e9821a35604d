/*
 * Hosts the home screen and gates it to a fixed set of devices. onCreate inflates the layout, logs
 * the screen and wires the dialer button. On a fresh start it requests the dialer role, and
 * navigation is set up only once that request returns or when state is restored. Each onResume
 * re-checks the device and offers to finish the activity when the check fails.
 */
package br.com.cybenia.obadialer.feature.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.blocking.createDialerRoleIntent
import br.com.cybenia.obadialer.data.repository.AnalyticsApi
import br.com.cybenia.obadialer.databinding.HomeActivityBinding
import br.com.cybenia.obadialer.feature.dialer.DialerActivity
import br.com.cybenia.obadialer.phone.contract.AlertDialogHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import javax.inject.Inject

class HomeActivity : HomeActivityBase() {

    /**
     * Assigned only in setupNavigation, so it stays uninitialized until the role request returns
     * or state is restored.
     */
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: HomeActivityBinding

    @Inject
    lateinit var firebaseAnalyticsRepository: AnalyticsApi
    @Inject
    lateinit var dialogMessenger: AlertDialogHelper

    /**
     * Needs binding to be inflated first, because it installs binding.toolbar as the action bar
     * before linking it to the controller.
     */
    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_nav)
        bottomNavigationView.setupWithNavController(navController)

        // With an empty set, no destination counts as top-level, so navigateUp uses this
        // configuration on every destination.
        val appBarConfigurationBuilder = AppBarConfiguration.Builder(emptySet())
        appBarConfigurationBuilder.setOpenableLayout(null)
        // When the controller cannot navigate up, this falls back to the activity's default up
        // handling.
        appBarConfigurationBuilder.setFallbackOnNavigateUpListener(NavigateUpFallback { super.onSupportNavigateUp() })
        appBarConfiguration = appBarConfigurationBuilder.build()

        setSupportActionBar(binding.toolbar)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeActivityBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        val analyticsMessage = getString(R.string.analytics_home_label)
        firebaseAnalyticsRepository.logScreen(analyticsMessage)

        setupDialerButton()

        // Requests the role only on a fresh creation. After recreation, onRestoreInstanceState
        // sets up navigation instead.
        if (savedInstanceState == null) {
            launchStartupIntent()
        }
    }

    /**
     * This is registered as a field initializer so registration happens before the activity
     * starts, which the result API requires. Whatever result comes back, navigation is set up.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) {
        setupNavigation()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNavigation()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the dialog can appear again each time the activity returns
        // to the foreground.
        checkDeviceSupport()
    }

    private fun launchStartupIntent() {
        activityLauncher.launch(createDialerRoleIntent())
    }

    private fun checkDeviceSupport() {
        // All three checks must hold: the fingerprint contains the manufacturer string, the
        // manufacturer matches it exactly, and the uppercased model is in supportedModels. For
        // example, model "Obasmart_3" becomes "OBASMART_3" and matches.
        val fingerprintCheck = Build.FINGERPRINT.contains("Multilaser")
        val canRegisterApp = fingerprintCheck && (supportedModels.contains(Build.MODEL.uppercase(Locale.getDefault()))) && (Build.MANUFACTURER == "Multilaser")
        if (!canRegisterApp) {
            val invalidDeviceTitle = resources.getString(R.string.home_activity_invalid_device_title)
            val invalidDeviceMessage = resources.getString(R.string.home_activity_invalid_device_message)
            val buttonTextOk = resources.getString(R.string.ok_label)
            // Shows the invalid-device alert with a callback that finishes the activity.
            dialogMessenger.showAlertDialog(this, null, true, invalidDeviceTitle, invalidDeviceMessage, buttonTextOk, null, false, {finish()}, null)
        }
    }

    private fun setupDialerButton() {
        binding.fab.setOnClickListener {
            openDialer()
        }
    }

    private fun openDialer() {
        val intent = Intent(this, DialerActivity::class.java)
        // REORDER_TO_FRONT brings an existing DialerActivity in this task to the front instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
    }

    private companion object {
        /**
         * Entries must be uppercase, because the lookup uppercases Build.MODEL before an exact
         * match.
         */
        private val supportedModels = arrayListOf(
            "OBASMART_3",
            "MULTILASER_F_PRO_2",
            "MULTILASER_F_PRO_2_OBASMART",
            "MULTILASER_ELITE_2",
            "MULTILASER_GMAX_2_OBASMART",
            "MULTILASER_G_MAX",
            "MULTILASER_G_MAX_2",
            "MULTILASER_GMAX_2",
            "MULTILASER_G_MAX_2_SE",
            "MULTILASER_G_MAX_2_SE_64",
            "MULTILASER_GMAX_2_SE_64",
            "MULTILASER_GMAX_2_128_SE",
            "MULTILASER_G_MAX_2_128_SE",
            "G_MAX_2_SE_128",
            "MULTILASER_G_MAX_2_SE_128",
            "MULTILASER_GMAX_2_SE_128",
            "MULTILASER_GMAX_2_64",
            "MULTILASER_G_MAX_2_64",
            "MULTILASER_GMAX_2_128",
            "MULTILASER_G_MAX_2_128",
            "MULTILASER_F2",
            "OBASMART_CONECTA_4G",
            "OBA_CONECTA_4G",
            "OBA_CONECTA_MAX"
        )
    }
}
