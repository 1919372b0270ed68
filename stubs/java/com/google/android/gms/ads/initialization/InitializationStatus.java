// Stand-in for the Mobile Ads InitializationStatus.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap(), unlike Mobile Ads.
 */
public class InitializationStatus {
}
