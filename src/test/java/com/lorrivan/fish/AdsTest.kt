/*
 * Checks, under Robolectric, that the puzzle and help screens pick their banner and interstitial
 * from the global adsShowYandex and adsRegion settings, and that both view bindings hold every
 * view. The first test runs every network row on each screen twice. With adsCounter at 1, no
 * interstitial may be made. With adsCounter at 0, only the row's banner may be visible, its
 * interstitial field must be filled, and leaving by back must raise adsCounter to 1. The second
 * test inflates both bindings, then removes one required view from a fresh layout and checks the
 * error text.
 */
package com.lorrivan.fish

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lorrivan.fish.databinding.ActivityHelpBinding
import com.lorrivan.fish.databinding.ActivityPuzzleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Reads a private field by reflection, so the interstitial a screen holds can be checked
     * without an accessor; a screen class without that field makes this throw
     * NoSuchFieldException.
     */
    private fun interstitial(screen: Activity, field: String) =
        screen.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(screen)

    @Test
    fun screensShowTheirNetworksBannerAndInterstitialOnce() {
        // adsShowYandex, adsRegion, the banner shown and the field of that network's interstitial
        val networks = listOf(
            listOf(1, 1, "banner_view", "yaInterstitialAd"),
            listOf(2, 2, "banner_view", "yaInterstitialAd"),
            listOf(4, 2, "banner_view", "yaInterstitialAd"),
            listOf(3, 1, "banner_container", "fbInterstitialAd"),
            listOf(2, 1, "adView", "mInterstitialAd"),
        )
        for (screen in listOf(PuzzleActivity::class.java, HelpActivity::class.java)) {
            for ((mode, region, banner, field) in networks) {
                val case = "${screen.simpleName} mode $mode region $region"
                // The ad settings are top-level globals shared by every screen and test, so each
                // case sets all four before building a screen; the casts are needed because the
                // rows are lists of Any.
                adsShowYandex = mode as Int
                adsRegion = region as Int
                adsCounter = 1
                adsCounterReset = 0
                // At adsCounter 1 this screen is expected to leave the network's interstitial
                // field null.
                val shown = Robolectric.buildActivity(screen, Intent().putExtra("pzID", 1)).setup().get()
                assertNull(case, interstitial(shown, field as String))
                // At 0 the next screen must load an interstitial, and the field is expected to be
                // set as soon as setup returns.
                adsCounter = 0
                val first = Robolectric.buildActivity(screen, Intent().putExtra("pzID", 1)).setup().get()
                // Exactly one of the three banner views may be visible, for example only
                // banner_container for mode 3 in region 1.
                assertEquals(case, listOf(banner), listOf("banner_view", "banner_container", "adView")
                    .filter { first.view<View>(it).visibility == View.VISIBLE })
                // For that network the banner is added at run time as the container's first child.
                if (banner == "banner_container") {
                    assertTrue(first.view<LinearLayout>("banner_container").getChildAt(0) is com.facebook.ads.AdView)
                }
                assertNotNull(case, interstitial(first, field))
                // Leaving by back must finish the screen and count one interstitial, so adsCounter
                // goes from 0 to 1.
                first.onBackPressed()
                assertTrue(first.isFinishing)
                assertEquals(case, 1, adsCounter)
            }
        }
    }

    @Test
    fun bindingsBindTheirLayoutsAndNameAMissingView() {
        // Inflation uses the application context with no parent view.
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        for (binding in listOf(ActivityHelpBinding.inflate(inflater), ActivityPuzzleBinding.inflate(inflater))) {
            // The public fields of a generated binding are its root and its views, and every one
            // must be non-null.
            for (field in binding.javaClass.fields) assertNotNull(field.name, field.get(binding))
            // inflate(inflater) must not attach the root to any parent.
            assertNull(binding.root.parent)
        }
        val puzzle = ActivityPuzzleBinding.inflate(inflater)
        // The binding's field must be the very view that an id lookup finds, not a copy.
        assertSame(puzzle.viewTimer, puzzle.root.findViewById(R.id.view_timer))
        // Each row gives a layout, one required view id in it and the matching bind function.
        for ((layout, id, bind) in listOf(
            Triple(R.layout.activity_help, R.id.goBk) { v: View -> ActivityHelpBinding.bind(v) },
            Triple(R.layout.activity_puzzle, R.id.view_timer) { v: View -> ActivityPuzzleBinding.bind(v) },
        )) {
            val root = inflater.inflate(layout, null)
            val view = root.findViewById<View>(id)
            (view.parent as ViewGroup).removeView(view)
            val error = assertThrows(NullPointerException::class.java) { bind(root) }
            // The message carries the full resource name, such as "com.lorrivan.fish:id/goBk",
            // from getResourceName.
            assertEquals("Missing required view with ID: " + root.resources.getResourceName(id), error.message)
        }
    }
}
