/*
 * Holds static state shared by the FRE functions and PayActivity: the last calling context, the
 * event tags, and the SDK and payment values that each call overwrites.
 */
package com.brivovia.paypal.utils;

import com.adobe.fre.FREContext;

public class Constants {
	/**
	 * Set by each FRE call and cleared in PayActivity.onDestroy.
	 */
	public static FREContext fcontext = null;
	
	public static final String MAIN_TAG = "PATPALAne";

	public static final String INIT_TAG = "PATPALinit";

	public static final String PAY_TAG = "PATPALpay";

	/**
	 * 应用id
	 */
	public static String AppId = "";
	public static String AppKey = "";
	
	public static final String PAY_ACTION = "PATPAL.PAY";
	
	public static int amount = 0;
	public static String shortDescription = "";
	
	//支付的金额
	public static String price = "";
	
	public static String shu = "";
	
	public static String Test = "";
	
}
