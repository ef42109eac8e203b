/*
 * Checks the puzzle list in MainActivity. On first start it must save a SCORE string of 99 zeros
 * joined by "|" into the "mysettings" preferences. Of the forty slots it must show only the first
 * three, each with its picture and a zero-star badge. Stored scores pick each badge, and tapping a
 * slot starts PuzzleActivity with the slot's number.
 */
package com.lorrivan.fish

import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ListTest {
    /**
     * Reads the resource id that the badge drawable was created from, so a score maps to a
     * drawable such as desing_score2.
     */
    private fun badge(list: MainActivity, n: Int) = shadowOf(list.view<ImageView>("scr$n").drawable).createdFromResId

    @Test
    fun firstStartSavesDefaultScoresAndShowsThePuzzles() {
        val list = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(List(99) { "0" }.joinToString("|"), prefs().getString("SCORE", null))
        for (n in 1..40) {
            val shown = list.view<View>("constr$n").visibility == View.VISIBLE
            // Only slots 1 to 3 may be visible; slots 4 to 40 must not be.
            assertEquals("slot $n", n <= 3, shown)
            if (shown) {
                assertTrue("picture $n", shows(list.view("lsn$n"), "img/$n/img.jpg"))
                assertEquals(R.drawable.desing_score0, badge(list, n))
            }
        }
    }

    @Test
    fun storedScoresPickTheBadges() {
        // The score is written and committed before the list is built, so its start reads
        // "3|1|2|0" and gives slots 1 to 3 badges 3, 1 and 2.
        prefs().edit().putString("SCORE", "3|1|2|0").commit()
        val list = Robolectric.setupActivity(MainActivity::class.java)
        assertEquals(listOf(R.drawable.desing_score3, R.drawable.desing_score1, R.drawable.desing_score2),
            (1..3).map { badge(list, it) })
    }

    @Test
    fun tappingASlotOpensItsPuzzle() {
        val list = Robolectric.setupActivity(MainActivity::class.java)
        list.view<ImageView>("lsn2").performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, started.component?.className)
        // The extra carries the slot number; 0 would mean the extra is missing.
        assertEquals(2, started.getIntExtra("pzID", 0))
    }
}
