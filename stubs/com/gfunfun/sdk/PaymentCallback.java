// Stand-in for the gfunfun billing SDK's payment callback.
package com.gfunfun.sdk;

import org.json.JSONObject;

public interface PaymentCallback {
	void cancel();

	void fail();

	void success(JSONObject json);
}
