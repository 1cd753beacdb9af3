package it.norradex.app.scanner

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Composable that displays a live camera preview and scans for barcodes (EAN-13, EAN-8).
 *
 * @param modifier Modifier for the view.
 * @param onBarcodeScanned Callback triggered with the barcode value and the price text once both were found.
 */
@Composable
fun CameraPreviewScreen(
    modifier: Modifier = Modifier,
    onBarcodeScanned: (String, String) -> Unit
) {
    val context = LocalContext.current
    // This requires a context that is itself a LifecycleOwner, such as the hosting activity. Any
    // other context throws here.
    val lifecycleOwner = context as? LifecycleOwner
        ?: throw IllegalStateException("Context is not a LifecycleOwner")

    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }

    // With a single thread, analyze calls never run at the same time.
    val executor = remember { Executors.newSingleThreadExecutor() }
    val barcodeAnalyzer = remember {
        // Kept across recompositions, so it always calls the onBarcodeScanned from the first
        // composition. Results without price text are dropped here.
        BarcodeAnalyzer { code, text ->
            if(code != null && text != null) {
                onBarcodeScanned.invoke(code, text)
            }
        }
    }

    // The Unit key makes this run once; leaving the composition unbinds the camera, releases the
    // ML Kit clients and stops the executor.
    DisposableEffect(Unit) {
        releaseCamera(context, createDisposable(barcodeAnalyzer, executor, this))
    }

    AndroidView(
        factory = { ctx ->
            PreviewView(ctx).also { previewView ->
                cameraProviderFuture.addListener({
                    bindCamera(cameraProviderFuture, lifecycleOwner, previewView, executor, barcodeAnalyzer)
                }, ContextCompat.getMainExecutor(context))
            }

        },
        modifier = modifier
            .fillMaxSize()
    )
}

// The bodies of CameraPreviewScreen's camera listener and dispose effect, under the names the Java holders
// (ScannerRunnable, ScannerLambda) call.

/**
 * Binds the back camera's preview and an analysis fed to [analyzer] to [lifecycleOwner] once the provider is ready
 * (the barcode analyzer here; ScannerCameraView and ScannerView bind their text analyzers the same way).
 */
fun bindCamera(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    lifecycleOwner: LifecycleOwner,
    previewView: PreviewView,
    executor: ExecutorService,
    analyzer: ImageAnalysis.Analyzer,
) {
    val cameraProvider = cameraProviderFuture.get()
    val preview = Preview.Builder()
        .build()
        .apply {
            setSurfaceProvider(previewView.surfaceProvider)
        }

    val imageAnalysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    imageAnalysis.setAnalyzer(executor, analyzer)
    try {
        // Clears use cases bound earlier, so binding again for the same owner does
        // not fail.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview,
            imageAnalysis,
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Unbinds what [bindCamera] bound to the activity, which outlives the camera views, then runs [released]: at once when
 * CameraX is ready (so a camera view that replaces this one binds after it), else once it is, after the pending bind.
 */
fun DisposableEffectScope.releaseCamera(context: Context, released: DisposableEffectResult): DisposableEffectResult = onDispose {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    if (cameraProviderFuture.isDone) cameraProviderFuture.get().unbindAll()
    else cameraProviderFuture.addListener({ cameraProviderFuture.get().unbindAll() }, ContextCompat.getMainExecutor(context))
    released.dispose()
}

fun createDisposable(barcodeAnalyzer: BarcodeAnalyzer, executor: ExecutorService, scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose {
        barcodeAnalyzer.close()
        executor.shutdown()
    }
