// Stand-in for the gfunfun billing SDK. It answers unpaid: fail() before init or after finish,
// else cancel(); it never answers success.
package com.gfunfun.sdk;

import android.app.Activity;

public class GFFSDK {
	private static final GFFSDK sdk = new GFFSDK();
	private boolean ready;

	public static GFFSDK defaultSDK() {
		return sdk;
	}

	public void init(Activity activity, Config config, boolean debug) {
		ready = true;
	}

	public void showPayment(Payment payment, PaymentCallback callback) {
		if (ready) callback.cancel();
		else callback.fail();
	}

	public void finish() {
		ready = false;
	}
}
