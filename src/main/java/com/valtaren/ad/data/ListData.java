/*
 * Static ad state: JsonData refills dataList from each server reply, and the tests expect it empty
 * once the dialog closes.
 */
package com.valtaren.ad.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListData {
	public static String AppID = "";
	/** Ad entries, each keyed "loadUrl" and "apkUrl". */
	public static List<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
}
