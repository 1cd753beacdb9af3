// Minified names of lottie (com.airbnb.lottie.utils) joined to the real API.
package c3

/** com.airbnb.lottie.utils.Utils: the field read only triggered its class init (left by inlining getAnimationScale). */
object f_2 {
    @JvmField val a = Unit
}
