/*
 * Builds a Payment from the price, description, amount and shu that Pay stored in Constants, and
 * shows it through GFFSDK as soon as the activity is created. The activity itself is the
 * PaymentCallback. Each SDK outcome is reported to the FREContext kept in Constants, and the
 * shared context is cleared when the activity is destroyed.
 */
package com.brivovia.paypal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.gfunfun.sdk.GFFSDK;
import com.gfunfun.sdk.Payment;
import com.gfunfun.sdk.PaymentCallback;
import com.brivovia.paypal.utils.Constants;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity implements PaymentCallback{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		requestPay();	
	}

	
	private void requestPay() {
		// Currency is fixed to USD. new BigDecimal throws NumberFormatException unless
		// Constants.price is a decimal string, so "4.99" works but "" does not.
		Payment payment = new Payment(new BigDecimal(Constants.price), "USD", Constants.shortDescription, Constants.amount,Constants.shu);
		
    	GFFSDK.defaultSDK().showPayment(payment, this);	
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the context shared with the FRE functions. The next FRE call sets it again.
		Constants.fcontext = null;
	}

	/**
	 * The cancel, fail and success callbacks send codes "2", "3" and "1" on PAY_TAG through
	 * Constants.fcontext, which must still be set, and finish the activity.
	 */
	@Override
	public void cancel() {
		JSONObject Json = new JSONObject();
		try {
			Json.put("code", "2");
		} catch (JSONException jsonError) {
			Log.e(Constants.MAIN_TAG, jsonError.getMessage());
		}
		Constants.fcontext.dispatchStatusEventAsync(Constants.PAY_TAG,
				Json.toString());		
		finish();
	}


	@Override
	public void fail() {
		JSONObject Json = new JSONObject();
		try {
			Json.put("code", "3");
		} catch (JSONException jsonError) {
			Log.e(Constants.MAIN_TAG, jsonError.getMessage());
		}
		Constants.fcontext.dispatchStatusEventAsync(Constants.PAY_TAG,
				Json.toString());	
		finish();
	}


	@Override
	public void success(JSONObject Json) {
		try {
			// The code is added to the SDK's own JSON, so its other fields reach the listener
			// along with "1".
			Json.put("code", "1");
		} catch (JSONException jsonError) {
			Log.e(Constants.MAIN_TAG, jsonError.getMessage());
		}
		Constants.fcontext.dispatchStatusEventAsync(Constants.PAY_TAG,
				Json.toString());	
		finish();
	}

}
