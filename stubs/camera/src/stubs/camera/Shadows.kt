// Part of the camera stand-in (see StandInCamera.kt): the Robolectric shadows of the CameraX calls the scanner makes
// that reach the device.
package stubs.camera

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/** bindToLifecycle starts feeding the bound analyses; unbindAll stops it. No camera object is returned. */
@Implements(ProcessCameraProvider::class, isInAndroidSdk = false)
class ShadowProcessCameraProvider {
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
        StandInCamera.bind(owner, useCases.toList())
        return null
    }

    @Implementation
    fun unbindAll() {
        StandInCamera.unbindAll()
    }
}

/** getInstance answers at once with the process's provider, without CameraX looking for cameras. */
@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion", isInAndroidSdk = false)
class ShadowProcessCameraProviderCompanion {
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
        Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider::class.java, "sAppInstance"))
}

/** Keeps the analyzer and its executor for the stand-in camera to feed. */
@Implements(ImageAnalysis::class, isInAndroidSdk = false)
class ShadowImageAnalysis {
    @Volatile
    var analyzer: ImageAnalysis.Analyzer? = null
        private set

    @Volatile
    var executor: Executor? = null
        private set

    @Implementation
    fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    @Implementation
    fun clearAnalyzer() {
        analyzer = null
        executor = null
    }
}
