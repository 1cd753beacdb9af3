/*
 * Composes single app pieces inside a real ComponentActivity and checks what a user would see:
 * text, a click's effect on state, scrolling a list to a key, a content description and a drawn
 * image. Most pieces are called as composable lambdas invoked with currentComposer and a changed
 * flag of 0, built inside setContent as their parent screens build them. The last test stops the
 * compose clock and advances it by hand, counting sampled window pixels of one colour through
 * PixelCopy, so that it can tell when the image is drawn and whether it stays drawn after
 * recomposition.
 */
package it.norradex.app.ui

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.test.ext.junit.runners.AndroidJUnit4
import it.norradex.app.R
import it.norradex.app.network.VocNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import Z.e

/**
 * App pieces whose library calls go through the minified names, composed in a real activity the
 * way their parent screens compose them, and checked by what the user sees.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MinifiedPiecesTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Reads resources through the activity, so expected texts come from the same resources the
     * pieces use.
     */
    private fun string(id: Int, vararg args: Any) = rule.activity.getString(id, *args)

    @Test
    fun historyLineShowsTheStatusChangeFromItsStringResource() {
        // The note's statuses are lowercase, while the expected text is uppercase, so the item
        // must uppercase both before formatting.
        val note = VocNote("Anna Rossi", "operator", "", "aperto", "chiuso", "2025-01-10")
        // VocHistoryStatusItem(note) returns a composable lambda; it is invoked with the current
        // composer and a changed flag of 0.
        rule.setContent { VocHistoryStatusItem(note).invoke(currentComposer, 0) }

        rule.onNodeWithText(string(R.string.voc_history_status_change, "APERTO", "CHIUSO")).assertIsDisplayed()
    }

    @Test
    fun buttonRunsItsClickAction() {
        rule.setContent {
            // The filter is remembered state, so the value written by the click survives the
            // recomposition that the change triggers.
            val statusFilter = remember { mutableStateOf("Tutti") }
            val composer = currentComposer
            Column {
                // Button(onClick) { Text(stringResource(btn_close)) }, every other parameter defaulted
                n0.p0_2.a(
                    VocListStatusFilterClick("Chiusi", statusFilter), null, false, null, null, null, null, null, null,
                    y0.a_2(-1, SurveyCloseButtonLabel, false), composer, 0, 0x1FE,
                )
                // Showing the filter's current value makes the click's effect visible: "Tutti"
                // before the click, "Chiusi" after.
                DropdownOptionText("Filtro: " + statusFilter.value).invoke(composer, 0)
            }
        }
        rule.onNodeWithText("Filtro: Tutti").assertIsDisplayed()

        rule.onNodeWithText(string(R.string.btn_close)).performClick()

        rule.onNodeWithText("Filtro: Chiusi").assertIsDisplayed()
    }

    @Test
    fun surfaceListsItemsByTheirKeys() {
        // Sixty entries are listed, and entry 45 is reached only through performScrollToKey.
        val statuses: List<Any?> = (1..60).map { "stato-$it" }
        // Keys differ from the shown text: "stato-45" has the key "key-stato-45", so the scroll
        // below works only if the keys were applied.
        val keyOf: (Any?) -> Any? = { "key-$it" }
        // Ignores the item scope and the changed flag and looks up the text by its index.
        val itemContent = { _: LazyItemScope, index: Int, composer: Composer, _: Int ->
            DropdownOptionText(statuses[index] as String).invoke(composer, 0)
        }
        // Adds all entries to the list with a key factory and a content type factory built over
        // the same statuses.
        val listContent = { scope: LazyListScope ->
            scope.e(statuses.size, VocListStatusKey(keyOf, statuses), VocListStatusContentType({ "status" }, statuses), itemContent)
        }
        rule.setContent {
            // Surface(color = white) { LazyColumn { items(statuses, key = ...) { ... } } }
            n0.M2_2.a(
                null, null, I0.q_2.e, 0L, 0f, 0f, null,
                { composer: Composer, _: Int ->
                    O3.U5.a(null, null, null, false, null, null, null, false, listContent, composer, 0, 0xFF)
                },
                currentComposer, 0, 0x7B,
            )
        }
        rule.onNodeWithText("stato-1").assertIsDisplayed()

        // hasScrollToKeyAction finds the lazy list, and the scroll succeeds only if an item
        // carries that key.
        rule.onNode(hasScrollToKeyAction()).performScrollToKey("key-stato-45")

        rule.onNodeWithText("stato-45").assertIsDisplayed()
    }

    @Test
    fun logoutIconCarriesItsContentDescription() {
        // The icon is composed directly from its singleton, with no parent screen around it.
        rule.setContent { StoreSelectionScreenSingletons.logoutIcon(currentComposer, 0) }

        rule.onNodeWithContentDescription(string(R.string.content_desc_logout)).assertIsDisplayed()
    }

    /**
     * The empty state's image is a Lottie animation that an effect loads into a remembered holder: it is drawn once
     * loaded, and still drawn after the view recomposes with a new title (the holder was kept, not made anew).
     */
    @Test
    fun emptyStateKeepsItsLoadedImageAcrossRecomposition() {
        val title = mutableStateOf("Nessun ticket")
        // With autoAdvance off, frames move only when advance runs, so the test controls when the
        // loading effect and redraws happen.
        rule.mainClock.autoAdvance = false
        rule.setContent { EmptyStateView(title.value, "Non ci sono segnalazioni", currentComposer, 0) }

        assertTrue("the animation was never drawn", waitForImage())
        rule.onNodeWithText("Non ci sono segnalazioni").assertIsDisplayed()

        // A new title forces recomposition; the image must still be drawn afterwards.
        title.value = "Nessun risultato"
        advance()
        rule.onNodeWithText("Nessun risultato").assertIsDisplayed()
        assertTrue("the animation vanished after recomposition", imagePixels() > 1000)
    }

    private fun advance() {
        // Moves the compose clock on by 100 ms, then runs pending main-looper messages, such as
        // the loader's results, and waits for compose to settle.
        rule.mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idle()
        rule.waitForIdle()
    }

    private fun waitForImage(): Boolean {
        // Up to 50 rounds, each advancing the clock by 100 ms and sleeping 20 ms, give the
        // animation about 5 s of clock time to load.
        repeat(50) {
            advance()
            if (imagePixels() > 1000) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Pixels of the placeholder art's fill colour (slate, #94A3B8) in the activity's window. */
    private fun imagePixels(): Int {
        val window = rule.activity.window
        val bitmap = Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)
        var result = -1
        // The copy result arrives through a main-thread handler, so the looper is idled to run it;
        // if the callback never ran, result stays -1 and the assert fails.
        PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PixelCopy result", PixelCopy.SUCCESS, result)
        var count = 0
        // Samples every second pixel in both directions, a quarter of the window, so the threshold
        // of 1000 stands for about 4000 pixels.
        for (y in 0 until bitmap.height step 2) for (x in 0 until bitmap.width step 2) {
            val p = bitmap.getPixel(x, y)
            // Splits the pixel into red, green and blue; 148, 163 and 184 are the 0x94, 0xA3 and
            // 0xB8 channels of the slate colour.
            if (near(p shr 16 and 0xFF, 148) && near(p shr 8 and 0xFF, 163) && near(p and 0xFF, 184)) count++
        }
        return count
    }

    /**
     * Accepts a channel within 6 on either side, for example 142 to 154 for 148.
     */
    private fun near(value: Int, target: Int) = value in target - 6..target + 6
}
