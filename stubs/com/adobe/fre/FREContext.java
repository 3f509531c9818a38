// Stand-in for the AIR runtime's FREContext: the host sets the activity and is handed each status event.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	public Activity activity;
	public BiConsumer<String, String> host;

	public abstract Map<String, FREFunction> getFunctions();

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		// Runs host at once; AIR dispatches asynchronously.
		host.accept(code, level);
	}
}
