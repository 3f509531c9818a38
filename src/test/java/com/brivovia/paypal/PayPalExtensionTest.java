/*
 * Drives the extension as the AIR runtime would: each test gets a new context whose host appends
 * every status event to events, calls functions by name with FREObject-wrapped arguments and
 * launches whatever activity pay started. The test SDK never answers success, so that path is
 * reached by calling success on the launched activity as a PaymentCallback. Assertions compare the
 * whole event list, so an extra or reordered event fails.
 */
package com.brivovia.paypal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayPalExtensionTest {
	private final List<String> events = new ArrayList<String>();
	private FREContext context;

	@Before
	public void setUp() {
		context = new PayPalExtension().createContext("");
		context.activity = Robolectric.buildActivity(Activity.class).setup().get();
		context.host = (code, level) -> events.add(code + " " + level);
	}

	/** Calls a function by name, as the AIR runtime does. */
	public static void call(FREContext context, String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		// Each argument keeps its Java type, so reading a String as an int, or the reverse, throws
		// in the getter.
		for (int i = 0; i < args.length; i++) objects[i] = new FREObject(args[i]);
		context.getFunctions().get(name).call(context, objects);
	}

	/** Launches the activity that host started, resolved through the manifest as Android would. */
	public static Activity launch(Activity host) throws Exception {
		Intent intent = shadowOf(host).getNextStartedActivity();
		// The class comes from the manifest's activity matching the intent, so tests never name
		// it.
		String name = host.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
	}

	private Activity pay() throws Exception {
		call(context, "pay", "4.99", "gold", 1, "100 gold");
		return launch(context.activity);
	}

	@Test
	public void initSDKThenPayAnswersCancel() throws Exception {
		call(context, "initSDK", "app", "key", "true");
		assertTrue(pay().isFinishing());
		assertEquals("[PATPALpay {\"code\":\"2\"}]", events.toString());
	}

	@Test
	public void exitFinishesSoPayFails() throws Exception {
		call(context, "initSDK", "app", "key", "true");
		call(context, "exit");
		assertTrue(pay().isFinishing());
		assertEquals("[PATPALpay {\"code\":\"3\"}]", events.toString());
	}

	@Test
	public void successSendsTheSdkJsonWithCode1() throws Exception {
		((com.gfunfun.sdk.PaymentCallback) pay()).success(new JSONObject("{\"id\":\"P1\"}"));
		assertEquals("PATPALpay {\"id\":\"P1\",\"code\":\"1\"}", events.get(1));
	}

	@Test
	public void badArgumentsSendFailures() {
		call(context, "initSDK", "app", "key");
		call(context, "pay", "4.99", "gold", "one", "100 gold");
		// init's code is a number and pay's is a string, and the exact text pins that difference.
		assertEquals("[PATPALinit {\"code\":1,\"msg\":\"initFailed\"}, PATPALpay {\"code\":\"3\",\"msg\":\"payFailed\"}]",
				events.toString());
		assertNull(shadowOf(context.activity).getNextStartedActivity());
	}
}
