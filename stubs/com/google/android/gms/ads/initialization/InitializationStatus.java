/*
 * Stand-in for the ads SDK, which no registry here serves: it serves a blank ad and nothing else.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
