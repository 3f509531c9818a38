// Example, not a test (mvn -q test -Dtest=Example): as the AIR runtime under Robolectric, it
// drives the payment extension and the ad dialog and prints what they do.
import static com.brivovia.paypal.PayPalExtensionTest.call;
import static com.brivovia.paypal.PayPalExtensionTest.launch;
import static com.valtaren.ad.ui.SingleImageActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.support.v7.appcompat.R;
import android.widget.ImageView;
import com.adobe.fre.FREContext;
import com.brivovia.paypal.PayPalExtension;
import com.valtaren.ad.data.ListData;
import com.valtaren.ad.http.UrlParams;
import com.valtaren.ad.ui.SingleImageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() throws Exception {
		// A bare Robolectric activity plays the AIR app's activity; pay starts its payment
		// activity from it.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = new PayPalExtension().createContext("");
		context.activity = host;
		// Prints each status event, where the AIR runtime would hand it to ActionScript.
		context.host = (code, level) -> System.out.println("status event " + code + " " + level);
		call(context, "initSDK", "app-1", "key-1", "true");
		call(context, "pay", "4.99", "gold_100", 1, "100 gold");
		// pay only starts an activity; launching it runs the payment, which this SDK answers with
		// cancel, code 2.
		System.out.println("pay launched " + launch(host));
		call(context, "exit");
		// A String where pay reads an int makes it send payFailed and start no activity.
		call(context, "pay", "4.99", "gold_100", "one", "100 gold");

		AdServer server = new AdServer();
		UrlParams.s_SingleUrl = server.base + "/list";
		UrlParams.s_ClickUrl = server.base + "/click";
		SingleImageActivity.loadSingleWall(host, "demo", () -> System.out.println("onClosed"));
		// A ProgressDialog shows while the list loads; the wait ends once a later dialog, the ad,
		// is the latest.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ImageView image = dialog.findViewById(R.id.open);
		// The placeholder drawable, kept so the wait ends when the downloaded image replaces it.
		Drawable loading = image.getDrawable();
		waitFor(() -> image.getDrawable() != loading);
		System.out.println("dialog shows " + ListData.dataList.get(0).get("loadUrl") + ", " + image.getDrawable().getIntrinsicWidth() + "px");
		// The tap starts an ACTION_VIEW activity and sends the click report in the background,
		// hence the wait on clicks.
		image.performClick();
		System.out.println("browser opens " + shadowOf(host).getNextStartedActivity().getDataString());
		waitFor(() -> !server.clicks.isEmpty());
		dialog.findViewById(R.id.cancle).performClick();
		// An appid with no ad file gets rc 1, whose msg appears as a toast.
		SingleImageActivity.loadSingleWall(host, "nobody", null);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
