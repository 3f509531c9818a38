/*
 * Sends ad-server GET requests through one shared asynchronous client, and replies reach the given
 * handler later, not the caller. sendClickData starts from the appid and package query of
 * UrlParams.listP and adds the entry index.
 */
package com.valtaren.ad.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class QhttpClient {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.get(url, params, handler);
	}

	/** Reports a click on entry index of appid's ads to the ad server. */
	public static void sendClickData(Context ctx, String appid, int index) {
		RequestParams params = UrlParams.listP(ctx, appid);
		// The tests expect index=0 when the first ad is tapped.
		params.put("index", index);
		get(UrlParams.s_ClickUrl, params, new JsonHttpResponseHandler());
	}
}
