/*
 * Runs HomeActivity through its first start under Robolectric. An invalid-device dialog shows over
 * it, Up on the start destination returns false, each bottom tab moves navigation to its
 * destination and sets the action bar title to that destination's label, and the dialpad button
 * starts DialerActivity.
 */
package br.com.cybenia.obadialer.feature.home

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.cybenia.obadialer.MainApplication
import br.com.cybenia.obadialer.Phone
import br.com.cybenia.obadialer.R
import br.com.cybenia.obadialer.feature.dialer.DialerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    @Test
    fun homeOpensBehindTheDeviceDialogSwitchesTabsAndOpensTheDialer() {
        Phone.registerProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Phone.answerRoleRequests(home)

        // Confirms that the application the helpers use is the app's own MainApplication.
        assertTrue(Phone.app is MainApplication)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(
            home.getString(R.string.home_activity_invalid_device_message),
            dialog.findViewById<TextView>(android.R.id.message).text.toString()
        )

        // Up on the start destination has nowhere to go, and does not call itself again.
        assertFalse(home.onSupportNavigateUp())

        val navController = (home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottom_nav)
        for (tab in listOf(R.id.contactsFragment, R.id.favoritesFragment, R.id.recentsFragment)) {
            tabs.selectedItemId = tab
            Phone.idle()
            // The selected menu id must equal the destination id, which is the NavigationUI
            // convention for bottom navigation menus and nav graphs.
            assertEquals(tab, navController.currentDestination?.id)
            assertEquals(navController.currentDestination?.label, home.supportActionBar?.title)
        }

        home.findViewById<android.view.View>(R.id.open_dialpad).performClick()
        // Reads and removes the next intent started from home.
        assertEquals(DialerActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
