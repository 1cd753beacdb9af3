// STAND-IN for Google Play services' fused location provider (com.google.android.gms:play-services-location,
// LocationServices and FusedLocationProviderClient), which needs Google Play services on the device: here the last
// fix is answered from Android's own LocationManager, which runs and tests set. Only what the app calls is here.
package com.google.android.gms.location

import android.app.Activity
import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient(context)

    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = FusedLocationProviderClient(activity)
}
