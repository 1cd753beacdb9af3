// STAND-IN for the device's camera behind CameraX. Under Robolectric there is no camera, and CameraX's own test
// support (androidx.camera:camera-testing) is not served, so: CameraX stays the real library, and these Robolectric
// shadows take over only the calls of the scanner that reach the device - ProcessCameraProvider.getInstance,
// bindToLifecycle, unbindAll and ImageAnalysis.setAnalyzer / clearAnalyzer. A bound ImageAnalysis's analyzer is fed,
// on the executor it was set with, one frame after the other from image files ([StandInCamera.frames]) as
// YUV_420_888 ImageProxy frames, the next once the analyzer has closed the last one (as with
// STRATEGY_KEEP_ONLY_LATEST), for as long as the use case is bound and its lifecycle is started. Preview gets no
// frames. Compiled with the tests; tests and runs install it with
//   @Config(shadows = [ShadowProcessCameraProvider::class, ShadowProcessCameraProviderCompanion::class,
//       ShadowImageAnalysis::class], instrumentedPackages = ["androidx.camera.core", "androidx.camera.lifecycle"])
package stubs.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import org.robolectric.shadow.api.Shadow

object StandInCamera {
    /**
     * What the camera sees, in turn and over again: image files (PNG, JPEG) by path, or by name as resources of the
     * test class path. Set it at any time; empty means the camera sees nothing. A run can name them, comma-separated,
     * in the system property norradex.camera.frames.
     */
    @Volatile
    var frames: List<String> = System.getProperty("norradex.camera.frames")?.split(',')?.filter { it.isNotBlank() }.orEmpty()

    /** Pause between two frames. */
    private const val FRAME_GAP_MS = 100L

    private val feeds = CopyOnWriteArrayList<Feed>()
    private val decoded = HashMap<String, Frame>()

    internal fun bind(owner: LifecycleOwner, useCases: List<UseCase>) {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "Trying to create use case mediator with destroyed lifecycle." }
        for (analysis in useCases.filterIsInstance<ImageAnalysis>()) {
            val shadow = Shadow.extract<ShadowImageAnalysis>(analysis)
            val feed = Feed(owner, analysis, shadow)
            feeds.add(feed)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) feed.halt() })
            feed.start()
        }
    }

    /** Whether use cases are bound, that is, whether the camera is on. */
    val isBound: Boolean get() = feeds.isNotEmpty()

    internal fun unbindAll() {
        feeds.forEach { it.halt() }
        feeds.clear()
    }

    @Synchronized
    private fun frame(name: String): Frame = decoded.getOrPut(name) {
        val file = File(name)
        val image = if (file.isFile) ImageIO.read(file)
        else StandInCamera::class.java.classLoader.getResourceAsStream(name)?.use { ImageIO.read(it) }
        Frame.of(checkNotNull(image) { "stand-in camera: no image $name" })
    }

    private class Feed(val owner: LifecycleOwner, val analysis: ImageAnalysis, val shadow: ShadowImageAnalysis) : Thread("stand-in camera") {
        @Volatile
        var running = true

        init {
            isDaemon = true
        }

        fun halt() {
            running = false
            interrupt()
        }

        override fun run() {
            var next = 0L
            try {
                while (running) {
                    val names = frames
                    val analyzer = shadow.analyzer
                    val executor: Executor? = shadow.executor
                    if (names.isEmpty() || analyzer == null || executor == null || !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        sleep(FRAME_GAP_MS)
                        continue
                    }
                    val proxy = FrameProxy(frame(names[(next % names.size).toInt()]), next * 33_000_000L)
                    next++
                    try {
                        executor.execute { analyzer.analyze(proxy) }
                    } catch (e: RejectedExecutionException) {
                        break
                    }
                    proxy.closed.await(30, TimeUnit.SECONDS)
                    sleep(FRAME_GAP_MS)
                }
            } catch (e: InterruptedException) {
                // unbound or destroyed
            }
        }
    }
}
