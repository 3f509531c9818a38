/*
 * Reads the app id, app key and test flag from the first three args into Constants. It then
 * initialises GFFSDK on the context's activity with a Config that fixes the locale to "en_US" and
 * the currency to USD. If any arg is missing or unreadable, it sends code 1 with "initFailed" on
 * INIT_TAG and skips init.
 */
package com.brivovia.paypal.func;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gfunfun.sdk.Config;
import com.gfunfun.sdk.GFFSDK;
import com.brivovia.paypal.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class InitSDK implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] arg) {
		Constants.fcontext = context;
		JSONObject Json = new JSONObject();
		try {
			Constants.AppId = arg[0].getAsString();
			Constants.AppKey = arg[1].getAsString();
			Constants.Test = arg[2].getAsString();
		} catch (Exception e) {
			try {
				Json.put("code", 1);
				Json.put("msg", "initFailed");
			} catch (JSONException jsonError) {
				Log.e(Constants.MAIN_TAG, jsonError.getMessage());
			}
			Constants.fcontext.dispatchStatusEventAsync(Constants.INIT_TAG,
					Json.toString());
			return null;
		}
		
		// Nothing is dispatched on INIT_TAG from this path; only the failure branch above sends an
		// event.
		GFFSDK.defaultSDK().init(Constants.fcontext.getActivity(), new Config(1, "en_US", "USD",Constants.Test), false);

		return null;
	}

}
