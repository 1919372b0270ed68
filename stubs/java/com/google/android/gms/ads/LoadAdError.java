// Stand-in for the Mobile Ads LoadAdError: a failed load; the code reads nothing from it.
package com.google.android.gms.ads;

/**
 * Has no getCode() or getMessage(), unlike the Mobile Ads class.
 */
public class LoadAdError {
}
