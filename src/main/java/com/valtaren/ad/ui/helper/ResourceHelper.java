/*
 * Each public method fixes the resource type and defers to get, so callers need only a name;
 * lookups happen at run time and need no compiled R class.
 */
package com.valtaren.ad.ui.helper;

import android.content.Context;

/** Looks resource ids up by name in the app's package. */
public class ResourceHelper {

	private static int get(Context ctx, String name, String type) {
		// getIdentifier gives 0 when no resource matches, and that 0 is passed straight back.
		return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
	}

	public static int getString(Context ctx, String name) {
		return get(ctx, name, "string");
	}

	public static int getLayout(Context ctx, String name) {
		return get(ctx, name, "layout");
	}

	public static int getId(Context ctx, String name) {
		return get(ctx, name, "id");
	}

	public static int getDrawable(Context ctx, String name) {
		return get(ctx, name, "drawable");
	}
}
