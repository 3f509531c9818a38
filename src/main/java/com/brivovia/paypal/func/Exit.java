/*
 * Stores the calling context in Constants and asks the default GFFSDK instance to finish,
 * returning null to the caller.
 */
package com.brivovia.paypal.func;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.gfunfun.sdk.GFFSDK;
import com.brivovia.paypal.utils.Constants;

public class Exit implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] arg) {
		Constants.fcontext = context;
		
		GFFSDK.defaultSDK().finish();
		return null;
	}

}
