/*
 * Only sets the dialog's message; style, cancelability and display are left to the caller and to
 * ProgressDialog's defaults.
 */
package com.valtaren.ad.ui.helper;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {

	/** Builds a progress dialog with the message; the caller shows it. */
	public static ProgressDialog showProgressDialog(Context ctx, String message) {
		ProgressDialog dialog = new ProgressDialog(ctx);
		dialog.setMessage(message);
		return dialog;
	}
}
