/*
 * Runs the survey's ScannerView with shadows for CameraX's provider and image analysis, so camera
 * frames come from the image paths listed in StandInCamera.frames. Each test sets the frames,
 * composes the view with its list of items, then polls by idling the main looper and advancing the
 * compose clock until the expected text appears. Prices chosen on the screen are captured through
 * onApplyAll in applied. Learning is checked through the view model's learningMatrix, and closing
 * is checked through StandInCamera.isBound.
 */
package it.norradex.app.ui

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import it.norradex.app.VirtusViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.camera.ShadowImageAnalysis
import stubs.camera.ShadowProcessCameraProvider
import stubs.camera.ShadowProcessCameraProviderCompanion
import stubs.camera.StandInCamera
import stubs.keystore.AndroidKeyStoreProvider

/** Jobs 29 and 30: the survey's price scanner reading tags from the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowProcessCameraProvider::class, ShadowProcessCameraProviderCompanion::class, ShadowImageAnalysis::class],
    instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle"]
)
class ScannerViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var vm: VirtusViewModel
    /**
     * Collects each (item index, price) pair passed to onApplyAll, in the order they were applied.
     */
    private val applied = mutableListOf<Pair<Int, String>>()

    @Before
    fun startScanner() {
        // Reading BackendServer.shared makes sure its instance exists before the view model is
        // built.
        BackendServer.shared
        // The keystore provider is installed before VirtusViewModel is constructed.
        AndroidKeyStoreProvider.install()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The permission is granted before any scanner is composed, so it can bind the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        vm = VirtusViewModel(app)
    }

    @After
    fun cameraOff() {
        // StandInCamera's frames outlive a test, so they are cleared to keep one test's tag from
        // reaching the next.
        StandInCamera.frames = emptyList()
    }

    private fun scan(fields: List<ScannerItemData>, frame: String) {
        // Frames are set before composing, so the first analysed frame is already the tag.
        StandInCamera.frames = listOf(frame)
        compose.setContent { ScannerView(fields, vm, onClose = {}, onApplyAll = { index, price -> applied += index to price }) }
    }

    /** Waits letting the main thread run, where the recognizer's answers arrive, and the screen's time pass. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A 30 s wall-clock limit; each round runs the main looper, advances the compose clock by
        // 50 ms and sleeps 20 ms so background recognition can progress.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            compose.mainClock.advanceTimeBy(50)
            Thread.sleep(20)
        }
    }

    private fun waitForText(text: String) = waitFor(text) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun tagIsMatchedToItsSurveyItemAndItsPriceApplied() {
        // The tag must match only the item with index 3; the callback reports that index with the
        // price read from the tag.
        scan(listOf(
            ScannerItemData(3, "Samsung Galaxy S23 128GB", null),
            ScannerItemData(5, "Samsung Galaxy S23 Ultra 256GB", null),
            ScannerItemData(7, "Apple iPhone 15 128GB", "899,00"),
        ), "scanner/galaxy_tag.png")

        waitForText("Samsung Galaxy S23 128GB")
        // The price is shown with a euro sign, but the callback receives only "799,99".
        compose.onNodeWithText("€ 799,99").assertExists()
        compose.onNodeWithText("ASSOCIA PREZZO").performClick()

        assertEquals(listOf(3 to "799,99"), applied)
    }

    @Test
    fun chosenVariantIsLearnedAndTheNextScanUsesIt() {
        scan(listOf(
            ScannerItemData(1, "Apple iPad 10 64GB WiFi", null),
            ScannerItemData(2, "Apple iPad 10 256GB WiFi", null),
            ScannerItemData(4, "Apple iPad Air 256GB WiFi", null),
        ), "scanner/ipad_tag.png")

        // The tag names no capacity: both iPad 10 variants are offered, the Air is not
        waitForText("Seleziona la variante")
        compose.onNodeWithText("Apple iPad 10 64GB WiFi").assertExists()
        compose.onNodeWithText("Apple iPad Air 256GB WiFi").assertDoesNotExist()
        // Tapping a variant applies at once: item 2 with "499,00".
        compose.onNodeWithText("Apple iPad 10 256GB WiFi").performClick()
        assertEquals(listOf(2 to "499,00"), applied)

        // The camera looks away while the correction is stored, then back at the same tag
        StandInCamera.frames = emptyList()
        waitFor("the correction") { "Apple iPad 10 256GB WiFi" in vm.learningMatrix.value.values }
        StandInCamera.frames = listOf("scanner/ipad_tag.png")

        // After learning, the same tag is identified straight away and the variant picker never
        // appears.
        waitForText("Prodotto identificato")
        compose.onNodeWithText("Apple iPad 10 256GB WiFi").assertExists()
        compose.onNodeWithText("Seleziona la variante").assertDoesNotExist()
    }

    @Test
    fun backLeavesTheScannerWithTheCameraOff() {
        // open decides whether ScannerView is in the composition, and onClose sets it to false.
        var open by mutableStateOf(true)
        compose.setContent { if (open) ScannerView(emptyList(), vm, onClose = { open = false }, onApplyAll = { _, _ -> }) }
        // The back press is only meaningful once the camera is bound.
        waitFor("the camera") { StandInCamera.isBound }

        // The back press goes through the activity's dispatcher on the UI thread; afterwards the
        // view must have called onClose and the camera must be unbound.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertFalse(open)
        assertFalse(StandInCamera.isBound)
    }
}
