/*
 * Takes a Location and forwards it with the store coordinates, token manager, four message strings
 * and two MutableState flags to DashboardScreenKt.onCheckInLocation. A TaskListener built with
 * kind 0 casts its target to this class and hands its success result over through
 * DashboardScreenKt.invokeCallback.
 */
package it.norradex.app.ui;

import android.content.Context;
import android.location.Location;

import it.norradex.app.utils.TokenManager;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class LocationCallback implements Function1 {

    /**
     * Boxed Doubles, passed on as given; the check-in listener takes them unboxed, so a null throws there.
     */
    public final Double storeLat, storeLng;
    public final TokenManager tokenManager;
    public final Context context;
    /**
     * Both states are shared references, so changes made through them show up in the composable
     * that supplied them.
     */
    public final MutableState isLocating, isCheckedIn;
    public final String toastFakeGps, checkinOkMsg, checkinFarMsg, errWeakSignalMsg;

    public LocationCallback(Context context, String toastFakeGps, Double storeLat, Double storeLng, TokenManager tokenManager, String checkinOkMsg, String checkinFarMsg, String errWeakSignalMsg, MutableState isLocating, MutableState isCheckedIn) {
        this.context = context;
        this.toastFakeGps = toastFakeGps;
        this.storeLat = storeLat;
        this.storeLng = storeLng;
        this.tokenManager = tokenManager;
        this.checkinOkMsg = checkinOkMsg;
        this.checkinFarMsg = checkinFarMsg;
        this.errWeakSignalMsg = errWeakSignalMsg;
        this.isLocating = isLocating;
        this.isCheckedIn = isCheckedIn;
    }

    @Override
    public final Object invoke(Object obj) {
        // A success result of another type fails this cast, while a null result passes the cast
        // and reaches onCheckInLocation as null.
        Location location = (Location) obj;
        return DashboardScreenKt.onCheckInLocation(this.context, this.toastFakeGps, this.storeLat, this.storeLng, this.tokenManager, this.checkinOkMsg, this.checkinFarMsg, this.errWeakSignalMsg, this.isLocating, this.isCheckedIn, location);
    }
}
