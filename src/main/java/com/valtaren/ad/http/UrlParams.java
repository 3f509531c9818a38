/*
 * Mutable static ad-server URLs and a view-lookup switch, read at each request, plus the appid and
 * package query that every ad request starts from.
 */
package com.valtaren.ad.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/** Ad server settings; the host app points the URLs at its server. */
public class UrlParams {
	public static String s_SingleUrl = "http://localhost/ad/list";
	public static String s_ClickUrl = "http://localhost/ad/click";
	/** true: the dialog takes its views from R, false: it looks them up by name. */
	public static boolean isLocationResource = true;

	/**
	 * A new RequestParams every call, so sendClickData can add index without touching other
	 * requests.
	 */
	public static RequestParams listP(Context ctx, String appid) {
		RequestParams params = new RequestParams();
		params.put("appid", appid);
		params.put("pkg", ctx.getPackageName());
		return params;
	}
}
