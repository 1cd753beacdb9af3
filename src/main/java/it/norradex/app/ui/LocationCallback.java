package it.norradex.app.ui;

import android.content.Context;
import android.location.Location;

import it.norradex.app.utils.TokenManager;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * Captures everything the check-in needs except the location. The location arrives as the single
 * argument.
 */
public final class LocationCallback implements Function1 {

    /**
     * Boxed Doubles, passed on exactly as given, null included.
     */
    public final Double latitude, longitude;
    public final TokenManager tokenManager;
    public final Context context;
    public final MutableState onSuccess, onFailure;
    public final String baseUrl, storeId, storeName, storeCity;

    public LocationCallback(Context context, String baseUrl, Double latitude, Double longitude, TokenManager tokenManager, String storeId, String storeName, String storeCity, MutableState onSuccess, MutableState onFailure) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.tokenManager = tokenManager;
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeCity = storeCity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        String storeCity = this.storeCity;
        MutableState onSuccess = this.onSuccess;
        // The received location is the last argument, after all captured values.
        return DashboardScreenKt.onCheckInLocation(this.context, this.baseUrl, latitude, longitude, this.tokenManager, this.storeId, this.storeName, storeCity, onSuccess, this.onFailure, location);
    }
}
