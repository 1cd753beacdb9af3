/*
 * Renders CameraPreviewScreen in a Compose rule, with CameraX replaced by shadows that feed it
 * images listed in StandInCamera.frames. One test checks that a frame holding a barcode and a
 * price reaches the screen's callback as a pair. The other checks that the camera is unbound once
 * the composable leaves the composition. The @After hook empties the frame list so no frames carry
 * over to the next test.
 */
package it.norradex.app.scanner

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.camera.ShadowImageAnalysis
import stubs.camera.ShadowProcessCameraProvider
import stubs.camera.ShadowProcessCameraProviderCompanion
import stubs.camera.StandInCamera

/** The barcode and price-tag reader, fed by the stand-in camera. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowProcessCameraProvider::class, ShadowProcessCameraProviderCompanion::class, ShadowImageAnalysis::class],
    instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle"]
)
class CameraPreviewScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @After
    fun cameraOff() {
        StandInCamera.frames = emptyList()
    }

    @Test
    fun frameWithBarcodeAndPriceGivesBothToTheCaller() {
        StandInCamera.frames = listOf("scanner/ean_price.png")
        val scanned = mutableListOf<Pair<String, String>>()
        compose.setContent { CameraPreviewScreen { code, price -> scanned += code to price } }

        // The loop waits by hand for at most 30 seconds. If nothing was scanned by then, first()
        // throws and the test fails.
        val end = System.currentTimeMillis() + 30_000
        while (scanned.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle() // the ML Kit tasks answer on the main thread
            Thread.sleep(20)
        }
        // The price is delivered as on-screen text, with the euro sign and a decimal comma, not as
        // a number.
        assertEquals("8001234567897" to "€ 2,49", scanned.first())
    }

    @Test
    fun leavingTheScreenTurnsTheCameraOff() {
        var shown by mutableStateOf(true)
        compose.setContent { if (shown) CameraPreviewScreen { _, _ -> } }
        // Waiting until the camera is bound makes the assertion below meaningful, because
        // assertFalse would pass trivially if binding had never happened.
        compose.waitUntil(10_000) { StandInCamera.isBound }

        shown = false
        compose.waitForIdle()
        assertFalse(StandInCamera.isBound)
    }
}
