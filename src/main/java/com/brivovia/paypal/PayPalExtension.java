/*
 * Returns a new PayPalContext for every call, whatever type the runtime passes.
 */
package com.brivovia.paypal;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class PayPalExtension implements FREExtension {

	@Override
	public FREContext createContext(String type) {
		return new PayPalContext();
	}

}
