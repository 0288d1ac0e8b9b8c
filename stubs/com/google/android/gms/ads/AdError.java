/* Stand-in for the mobile ads SDK, which no registry here serves: no network, no tracking. */
package com.google.android.gms.ads;

public class AdError {
}
