/*
 * Starts whatever activity handles ACTION_VIEW for the URL, such as a browser, from the given
 * context.
 */
package com.valtaren.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ImageUtil {

	public static void goBrowser(Context ctx, String url) {
		ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
