/*
 * Tests loadSingleWall's ad dialog against a local AdServer whose address goes into the static
 * UrlParams first. Replies arrive on other threads, so waitFor polls while idling the main looper
 * to run what they post. Cases cover both view-lookup branches, a tap, and three no-ad outcomes.
 */
package com.valtaren.ad.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.appcompat.R;
import android.widget.ImageView;

import adserver.AdServer;

import com.valtaren.ad.data.ListData;
import com.valtaren.ad.http.UrlParams;
import com.valtaren.ad.ui.helper.ResourceHelper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SingleImageActivityTest {
	private AdServer server;
	private Activity activity;
	private boolean closed;

	@Before
	public void setUp() throws Exception {
		server = new AdServer();
		UrlParams.s_SingleUrl = server.base + "/list";
		UrlParams.s_ClickUrl = server.base + "/click";
		// A test flips this static, so it is reset here to keep tests independent.
		UrlParams.isLocationResource = true;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	public static void waitFor(BooleanSupplier done) throws Exception {
		// At most 100 rounds of 50 ms, about 5 s; on timeout it just returns and the next
		// assertion reports it.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private Dialog load(String appid) throws Exception {
		SingleImageActivity.loadSingleWall(activity, appid, () -> closed = true);
		// Waits until loadDialog stops showing, then returns the latest dialog, which is the ad
		// dialog after a good reply.
		waitFor(() -> !SingleImageActivity.loadDialog.isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void bothResourceBranchesShowTheAdAndCloseCallsBack() throws Exception {
		// Image and close-button id names for each branch: open and cancle when isLocationResource
		// is true, image_show and close_image when false.
		for (String[] ids : new String[][] {{"open", "cancle"}, {"image_show", "close_image"}}) {
			UrlParams.isLocationResource = ids[0].equals("open");
			closed = false;
			Dialog dialog = load("demo");
			ImageView image = dialog.findViewById(ResourceHelper.getId(activity, ids[0]));
			// Shown means pixel (1,1) of the bitmap has the value the served image is expected to
			// have; a drawable that isn't a BitmapDrawable throws here.
			BooleanSupplier adShown = () -> ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xffff9800;
			waitFor(adShown);
			assertTrue(adShown.getAsBoolean());
			dialog.findViewById(ResourceHelper.getId(activity, ids[1])).performClick();
			assertTrue(closed && !dialog.isShowing() && ListData.dataList.isEmpty());
		}
	}

	@Test
	public void tapOpensTheBrowserAndReportsTheClick() throws Exception {
		load("demo").findViewById(R.id.open).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " " + server.base + "/app", intent.getAction() + " " + intent.getDataString());
		waitFor(() -> !server.clicks.isEmpty());
		assertTrue(server.clicks.get(0).contains("appid=demo") && server.clicks.get(0).contains("index=0"));
	}

	@Test
	public void otherRcNoNetworkOrFailureShowsAToastAndNoAd() throws Exception {
		load("nobody");
		assertEquals("No ads for nobody", ShadowToast.getTextOfLatestToast());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		load("demo");
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		// The bare base URL has no handler, so the list request fails and only dismissed progress
		// dialogs may have been shown.
		UrlParams.s_SingleUrl = server.base;
		load("demo");
		for (Dialog dialog : ShadowDialog.getShownDialogs()) assertTrue(dialog instanceof ProgressDialog && !dialog.isShowing());
	}
}
