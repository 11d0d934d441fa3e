// Stands in for Google Play services' measurement class AppMeasurementDynamiteService (named by the ad SDK): a type only.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
