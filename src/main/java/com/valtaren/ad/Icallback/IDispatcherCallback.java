/*
 * Callback whose onClosed the tests expect when the ad dialog closes.
 */
package com.valtaren.ad.Icallback;

public interface IDispatcherCallback {
	void onClosed();
}
