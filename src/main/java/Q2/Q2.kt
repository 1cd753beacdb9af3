// Minified names of lottie (com.airbnb.lottie) joined to the real API.
package Q2

typealias a_2 = com.airbnb.lottie.LottieComposition
