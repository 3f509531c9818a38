/*
 * Copies the payment args into Constants, where PayActivity reads them, then starts an activity by
 * the PAY_ACTION intent from the caller's activity. The context is stored first so that the
 * failure branch and later callbacks can dispatch results.
 */
package com.brivovia.paypal.func;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.brivovia.paypal.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Args are price, shu, amount (an int) and description, in that order. A bad arg sends PayActivity's
 * fail code "3" with "payFailed" on this tag.
 */
public class Pay implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] arg) {
		Constants.fcontext = context;
		JSONObject Json = new JSONObject();
		try {
	    	Constants.price = arg[0].getAsString();
	    	Constants.shu = arg[1].getAsString();
	    	// getAsInt throws if the third arg is not an int, which sends the call into the
	    	// failure branch.
	    	Constants.amount = arg[2].getAsInt();
	    	Constants.shortDescription = arg[3].getAsString();

		} catch (Exception e) {
			try {
				Json.put("code", "3");
				Json.put("msg", "payFailed");
			} catch (JSONException jsonError) {
				Log.e(Constants.MAIN_TAG, jsonError.getMessage());
			}
			Constants.fcontext.dispatchStatusEventAsync(Constants.PAY_TAG,
					Json.toString());
			return null;
		} 	
		
		try {
			Intent intent = new Intent(Constants.PAY_ACTION);
			context.getActivity().startActivity(intent);
		}catch (Exception e) {
			Log.e(Constants.MAIN_TAG, e.getMessage());
		}
		
		return null;
	}

}
