/*
 * Shows a toast at once; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
package com.valtaren.ad.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void showToast(String msg, Context ctx, int duration) {
		Toast.makeText(ctx, msg, duration).show();
	}
}
