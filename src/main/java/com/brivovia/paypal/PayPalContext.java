/*
 * Maps the names the AIR runtime calls, initSDK, pay and exit, to their functions; every
 * getFunctions call builds a new map with new function objects.
 */
package com.brivovia.paypal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.brivovia.paypal.func.Exit;
import com.brivovia.paypal.func.InitSDK;
import com.brivovia.paypal.func.Pay;

import java.util.HashMap;
import java.util.Map;

public class PayPalContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("initSDK", new InitSDK());
		functions.put("pay", new Pay());
		functions.put("exit", new Exit());
		return functions;
	}

}
