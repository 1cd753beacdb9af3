// Minified names of activity / fragment (androidx.fragment.app) joined to the real API.
@file:JvmName("FragmentAppMinified")

package androidx.fragment.app

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** R8 merged ActivityResultContract classes, [kind] picks the contract. Kind 3 = RequestPermission. */
fun y_2(kind: Int): ActivityResultContract<String, Boolean> = when (kind) {
    3 -> ActivityResultContracts.RequestPermission()
    else -> throw IllegalArgumentException("y_2 kind $kind")
}
