/*
 * Turns an ad-list reply into ListData.dataList, keeping only each entry's loadUrl and apkUrl.
 */
package com.valtaren.ad.http;

import com.valtaren.ad.data.ListData;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonData {

	/** Replaces ListData.dataList with the entries of the response's "list" array. */
	public static void SaveJSONArray(JSONObject response) throws JSONException {
		// A reply without a list array throws here, before the clear, so the old entries stay.
		JSONArray list = response.getJSONArray("list");
		ListData.dataList.clear();
		for (int i = 0; i < list.length(); i++) {
			JSONObject entry = list.getJSONObject(i);
			HashMap<String, String> item = new HashMap<String, String>();
			// A missing key throws mid-loop, leaving only the entries added before it.
			item.put("loadUrl", entry.getString("loadUrl"));
			item.put("apkUrl", entry.getString("apkUrl"));
			ListData.dataList.add(item);
		}
	}
}
