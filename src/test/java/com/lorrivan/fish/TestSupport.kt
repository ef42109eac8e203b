package com.lorrivan.fish

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (Glide and AsyncTask finish off the main thread). */
fun idleUntil(done: () -> Boolean): Boolean {
    // A 30 s wall-clock limit; false means done never held.
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        // Sleeping gives background threads time to post their results before the next idle.
        Thread.sleep(10)
    }
    return false
}

fun <T : View> Activity.view(name: String): T = findViewById(resources.getIdentifier(name, "id", packageName))

fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE)

/**
 * One centre pixel tells a picture from a solid placeholder, but not from another picture with the
 * same centre colour.
 */
private fun Bitmap.centre() = getPixel(width / 2, height / 2)

/** Whether the view comes to show the asset's picture (placeholders are solid colours). */
fun shows(view: ImageView, asset: String): Boolean {
    val expected = RuntimeEnvironment.getApplication().assets.open(asset).use { BitmapFactory.decodeStream(it).centre() }
    return idleUntil { (view.drawable as? BitmapDrawable)?.bitmap?.centre() == expected }
}
