/*
 * Checks the puzzle screen, whose 5×5 board is the private list items5 with 0 marking the empty
 * slot. Covered are tile taps, the mm:ss timer, stars by solve time saved into the SCORE string,
 * the refresh, share and help buttons, and how leaving counts interstitials. Each test opens
 * PuzzleActivity with a pzID extra, after @Before has set adsShowYandex and both counters to 0.
 * The board is read and replaced by reflection, and the Robolectric main looper clock is advanced
 * to drive the timer.
 */
package com.lorrivan.fish

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleTest {
    @Before
    fun networkAdMob() {
        adsShowYandex = 0
        adsCounter = 0
        adsCounterReset = 0
    }

    private fun open(pzID: Int): PuzzleActivity = Robolectric.buildActivity(PuzzleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PuzzleActivity::class.java).putExtra("pzID", pzID)).setup().get()

    /**
     * The field handle is taken once; the board property below reads and writes through it, so a
     * test can set a board one move from solved.
     */
    private val items5 = PuzzleActivity::class.java.getDeclaredField("items5").apply { isAccessible = true }

    @Suppress("UNCHECKED_CAST")
    private var PuzzleActivity.board: MutableList<Int>
        get() = items5.get(this) as MutableList<Int>
        set(value) = items5.set(this, value)

    /**
     * Cells are named pimg1 to pimg25, one-based, while board indexes run from 0, so cell(n) shows
     * board[n - 1].
     */
    private fun PuzzleActivity.cell(n: Int) = view<ImageView>("pimg$n")

    private fun PuzzleActivity.time() = view<TextView>("view_timer").text.toString()

    /**
     * Advancing the main looper clock runs the timer ticks posted to it.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Sends a whole key press, down then up, as a hardware back key would.
     */
    private fun back(screen: android.app.Activity) {
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun tapsMoveATileIntoTheEmptySlotAndTheTimerCounts() {
        val puzzle = open(3)
        val before = puzzle.board.toList()
        // The board must be a shuffle of 0 to 24, each number once.
        assertEquals((0..24).toList(), before.sorted())
        // Each cell must show its tile's picture; for example tile 7 in cell 1 shows
        // img/3/pazl_7.jpg.
        for (n in 1..25) assertTrue("cell $n", shows(puzzle.cell(n), "img/3/pazl_${before[n - 1]}.jpg"))
        val empty = before.indexOf(0)
        // Picks a tile seven places after the empty slot, wrapping at 25: an empty index 5 gives
        // 12, and 20 gives 2. The test expects even this tile, which is not next to the slot, to
        // move.
        val tile = (empty + 7) % 25
        puzzle.cell(tile + 1).performClick()
        assertEquals(before[tile], puzzle.board[empty])
        assertEquals(0, puzzle.board[tile])
        assertTrue(shows(puzzle.cell(empty + 1), "img/3/pazl_${before[tile]}.jpg"))
        assertTrue(shows(puzzle.cell(tile + 1), "img/3/pazl_0.jpg"))
        val after = puzzle.board.toList()
        // Tapping the cell that is now empty must leave the board as it is.
        puzzle.cell(tile + 1).performClick()
        assertEquals(after, puzzle.board)

        // Right after setup the timer reads 00:01; 59 more seconds give 01:00 and 61 more give
        // 02:01, so seconds carry into minutes at 60.
        assertEquals("00:01", puzzle.time())
        idleFor(59)
        assertEquals("01:00", puzzle.time())
        idleFor(61)
        assertEquals("02:01", puzzle.time())
    }

    @Test
    fun aWinEarnsStarsByTimeAndTheListShowsThem() {
        val list = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Each pair gives the seconds idled before the winning tap and the stars expected: 119 s
        // still earn 3, 179 s earn 2 and 180 s earn 1.
        for ((seconds, stars) in listOf(119L to 3, 179L to 2, 180L to 1)) {
            val puzzle = open(2)
            idleFor(seconds)
            // Tiles 1 to 23 are in place with the empty slot at index 23, so tapping cell 25 moves
            // 24 in and solves the board; the last cell then shows the picture pazl_25.jpg.
            puzzle.board = ((1..23) + 0 + 24).toMutableList()
            puzzle.cell(25).performClick()
            assertTrue(shows(puzzle.cell(25), "img/2/pazl_25.jpg"))
            // Entry 1 of SCORE belongs to puzzle 2. Each solve overwrites it, even with fewer
            // stars, so the entries read 3, then 2, then 1.
            assertEquals("after $seconds s", stars.toString(), prefs().getString("SCORE", null)!!.split("|")[1])
            // Stars 1 to 3 pick desing_rez1 to desing_rez3 in the win popup.
            val rez = listOf(R.drawable.desing_rez1, R.drawable.desing_rez2, R.drawable.desing_rez3)[stars - 1]
            assertEquals(rez, shadowOf(puzzle.view<ImageView>("imageStars").drawable).createdFromResId)
            assertEquals(puzzle.time(), puzzle.view<TextView>("textRezTime").text.toString())
            // After a win only the popup stays visible; the board area and the controls are
            // hidden.
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
                listOf("popUp", "constraintLayout2", "controls").map { puzzle.view<View>(it).visibility })
            val time = puzzle.time()
            // Five more seconds must not move the timer, so a win stops it.
            idleFor(5)
            assertEquals(time, puzzle.time())
            // Taps after a win must be ignored: board[0] keeps tile 1.
            puzzle.cell(1).performClick()
            assertEquals(1, puzzle.board[0])
        }
        // Pausing and resuming the list makes it read SCORE again, and the badge for slot 2 then
        // shows the last stars saved, 1.
        list.pause().resume()
        assertEquals(R.drawable.desing_score1, shadowOf(list.get().view<ImageView>("scr2").drawable).createdFromResId)
    }

    @Test
    fun starsAreSavedOnlyIntoAScoreString() {
        val puzzle = open(1)
        // Clearing after open drops whatever the screen wrote at start, so the key is missing.
        prefs().edit().clear().commit()
        puzzle.writeStars(3)
        // With no SCORE key, writeStars must add none.
        assertFalse(prefs().contains("SCORE"))
        prefs().edit().putString("SCORE", "0").commit()
        puzzle.writeStars(3)
        // The one-entry string "0" must be left as it was.
        assertEquals("0", prefs().getString("SCORE", null))
    }

    @Test
    fun refreshStartsTheSamePuzzleAgain() {
        // Each of the two refresh buttons must finish the screen and start a new PuzzleActivity
        // with the same pzID.
        for (button in listOf("btRefresh", "btRefresh2")) {
            val puzzle = open(4)
            puzzle.view<View>(button).performClick()
            assertTrue(puzzle.isFinishing)
            val again = shadowOf(puzzle).nextStartedActivity
            assertEquals(PuzzleActivity::class.java.name, again.component?.className)
            assertEquals(4, again.getIntExtra("pzID", 0))
        }
    }

    @Test
    fun shareSendsTheNameAndStoreLink() {
        val puzzle = open(1)
        puzzle.view<View>("btShare").performClick()
        val chooser = shadowOf(puzzle).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent is carried inside the chooser as its EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        // The text is the app name, a newline and the store link.
        assertEquals(puzzle.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.spapps.puzzles18",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun helpShowsTheWholePictureAndLeaves() {
        val puzzle = open(2)
        puzzle.view<View>("btHelp").performClick()
        val intent = shadowOf(puzzle).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, intent.component?.className)
        val help = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        val image = help.view<ImageView>("imageHelp")
        assertTrue(shows(image, "img/2/img.jpg"))
        // The help picture is scaled to the screen width less 20 pixels.
        assertEquals(help.resources.displayMetrics.widthPixels - 20, image.drawable.intrinsicWidth)
        help.view<View>("goBk").performClick()
        assertTrue(help.isFinishing)
        // A second help screen is built because the first is already finishing; the back key must
        // finish it too.
        val help2 = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        back(help2)
        assertTrue(help2.isFinishing)
    }

    @Test
    fun leavingShowsOneInterstitialUntilTheFifthPuzzle() {
        // Leaving the first puzzle by goList shows one interstitial, so adsCounter goes from 0 to
        // 1.
        val first = open(1)
        first.view<View>("goList").performClick()
        assertTrue(first.isFinishing)
        assertEquals(1, adsCounter)
        // Later leaves by goBk or by back must keep adsCounter at 1, so no further interstitial is
        // counted.
        for (leave in listOf<(PuzzleActivity) -> Unit>({ it.view<View>("goBk").performClick() }, { back(it) })) {
            val puzzle = open(1)
            leave(puzzle)
            assertTrue(puzzle.isFinishing)
            assertEquals(1, adsCounter)
        }
        open(1)
        // adsCounterReset counts the puzzles opened, so this fourth open makes it 4.
        assertEquals(4, adsCounterReset)
        open(1)
        // The fifth open sets both counters back to 0.
        assertEquals(listOf(0, 0), listOf(adsCounter, adsCounterReset))
    }
}
