/*
 * Robolectric run that starts the app's launcher activity with native graphics, approves the
 * dialer role, and records the settled screen as an image and a printed fragment tree.
 */
package br.com.cybenia.obadialer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (README): runs the app as a phone's launcher does, with the phone's part from [Phone],
 * lets it settle, saves target/start.png and prints what shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Phone.registerProviders()
        // The launcher entry is read from the package manager, so the run follows the manifest
        // instead of naming an activity class.
        val launch = Phone.app.packageManager.getLaunchIntentForPackage(Phone.app.packageName)!!
        val activity = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        Phone.answerRoleRequests(activity)
        Phone.idle()

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        // A showing dialog has its own window, so it is drawn separately on top of the activity,
        // centred.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { drawCentered(canvas, it) }
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Activity: ${activity.javaClass.name}")
        if (activity is FragmentActivity) printFragments(activity.supportFragmentManager.fragments, "  ")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog: ${it.javaClass.name}") }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun drawCentered(canvas: Canvas, view: View) {
        // Black at alpha 128 dims the activity to about half brightness behind the dialog; save
        // and restore undo the translation afterwards.
        canvas.drawARGB(128, 0, 0, 0)
        canvas.save()
        // Example: a 1080-wide screen and an 800-wide dialog give an x offset of (1080 - 800) / 2
        // = 140.
        canvas.translate((canvas.width - view.width) / 2f, (canvas.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }

    private fun printFragments(fragments: List<Fragment>, indent: String) {
        for (fragment in fragments) {
            println("${indent}Fragment: ${fragment.javaClass.name}")
            // Recurses into each fragment's child manager, adding two spaces of indent per level.
            printFragments(fragment.childFragmentManager.fragments, "$indent  ")
        }
    }
}
