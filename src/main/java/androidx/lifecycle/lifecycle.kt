// Minified names of lifecycle (androidx.lifecycle) joined to the real API.
@file:JvmName("LifecycleMinified")

package androidx.lifecycle

typealias X_2 = ViewModel
typealias d0_2 = ViewModelStoreOwner
typealias j_2 = HasDefaultViewModelProviderFactory
