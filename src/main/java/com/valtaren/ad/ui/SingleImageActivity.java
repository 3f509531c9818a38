/*
 * Static helper that shows a one-image ad. loadSingleWall shows a loading dialog, records the app
 * id in ListData, sets up ImageLoader and the display options, then fetches data from
 * UrlParams.s_SingleUrl. When "rc" is "0", the response is saved by JsonData.SaveJSONArray and
 * showDialog displays the first entry's loadUrl in a dialog. Tapping the image opens that entry's
 * apkUrl and reports a click; the close button clears ListData.dataList and calls onClosed.
 * loadDialog is static and shared by these steps, and each outcome of the request cancels it.
 */
package com.valtaren.ad.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.appcompat.R;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.valtaren.ad.Icallback.IDispatcherCallback;
import com.valtaren.ad.data.ListData;
import com.valtaren.ad.http.JsonData;
import com.valtaren.ad.http.QhttpClient;
import com.valtaren.ad.http.UrlParams;
import com.valtaren.ad.ui.helper.DialogHelper;
import com.valtaren.ad.ui.helper.ResourceHelper;
import com.valtaren.ad.utils.ImageUtil;
import com.valtaren.ad.utils.MyLog;
import com.valtaren.ad.utils.NetUtils;
import com.valtaren.ad.utils.ToastUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class SingleImageActivity {
	public static final String TAG = SingleImageActivity.class.getSimpleName();
	public static DisplayImageOptions options;
	/**
	 * Static so the response handler and showDialog can dismiss the same dialog. A second
	 * loadSingleWall call replaces it.
	 */
	static ProgressDialog loadDialog;

	public static void loadSingleWall(final Context ctx,String appid,final IDispatcherCallback callback) {
		loadDialog = DialogHelper.showProgressDialog(ctx,
				ctx.getString(ResourceHelper.getString(ctx, "dialog_loading")));
		loadDialog.show();
		ListData.AppID = appid;
		// The ImageLoader singleton is initialised only on first use; later calls keep the
		// existing configuration.
		if (!ImageLoader.getInstance().isInited()) ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx));
		// Placeholder and failure images come from appcompat drawables. Memory and disc caching
		// let repeat displays of the same URL skip the network.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.abc_ab_solid_dark_holo)
				.showImageOnFail(R.drawable.abc_ab_share_pack_holo_dark)
				.cacheInMemory(true).cacheOnDisc(true).build();

		loadListData(ctx,callback);

	}

	private static void showDialog(final Context ctx,final IDispatcherCallback callback) {
		final ImageView image_show;
		final AlertDialog dlg = new AlertDialog.Builder(ctx).create();
		// Not cancelable, so only the close button dismisses it and runs callback.onClosed.
		dlg.setCancelable(false);
		dlg.show();
		final ImageButton btn_close;
		Window window = dlg.getWindow();

		// isLocationResource chooses between appcompat resources and resources looked up by name
		// through ResourceHelper. The same flag picks the close button below.
		if (UrlParams.isLocationResource) {
			window.setContentView(R.layout.abc_action_bar_home);
			image_show = window.findViewById(R.id.open);
			image_show.setImageResource(R.drawable.abc_ab_share_pack_holo_light);
		} else {
			window.setContentView(ResourceHelper.getLayout(ctx, "rk_adheader_layout"));
			image_show = window.findViewById(ResourceHelper.getId(ctx, "image_show"));
			image_show.setImageResource(ResourceHelper.getDrawable(ctx, "ic_launcher"));
		}
		if (UrlParams.isLocationResource) {
			btn_close = window.findViewById(R.id.cancle);
		} else {
			btn_close = window.findViewById(ResourceHelper.getId(ctx,"close_image"));
		}

		btn_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.cancel();
				// After this clear, showing the ad again needs a new load to refill index 0.
				ListData.dataList.clear();
				callback.onClosed();
			}
		});

		loadDialog.cancel();
		// Only entry 0 is shown, so dataList must hold at least one item here or get(0) throws.
		ImageLoader.getInstance().displayImage(
				ListData.dataList.get(0).get("loadUrl"), image_show,
				options, new AnimateFirstDisplayListener());

		image_show.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				ImageUtil.goBrowser(ctx, ListData.dataList.get(0).get(
						"apkUrl"));
				// The click is reported with index 0, matching the entry that was opened.
				QhttpClient.sendClickData(ctx, ListData.AppID, 0);
			}
		});

	}

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so the fade runs once per URI across all listener instances and
		 * threads. For example, reopening the ad with the same loadUrl shows the image without the
		 * 500 ms fade.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
 
	private static void loadListData(final Context ctx,final IDispatcherCallback callback) {
		QhttpClient.get(UrlParams.s_SingleUrl, UrlParams.listP(ctx,ListData.AppID),
				new JsonHttpResponseHandler() {
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						// Connectivity is checked after the response arrives. With no connection,
						// a toast is shown and the dialog closes without parsing.
						if (!NetUtils.IsHaveInternet(ctx)) {
							ToastUtils.showToast(ctx.getString(ResourceHelper.getString(ctx, "connectHttp_error")), ctx,2);
							loadDialog.cancel();
						} else {
							try {
								MyLog.LogI(TAG, "下载的数据", response.toString()
										+ ",rc = " + response.getString("rc"),
										MyLog.getLineNumber());
								// Any rc other than "0" is an error whose msg is toasted. A
								// missing rc or msg throws JSONException, which the catch below
								// handles by closing the dialog.
								if (!"0".equals(response.getString("rc"))) {
									ToastUtils.showToast(
											response.getString("msg"), ctx, 2);
									loadDialog.cancel();
								} else {
									JsonData.SaveJSONArray(response);
									loadDialog.cancel();
									showDialog(ctx, callback);
								} 
							} catch (Exception e) {
								e.printStackTrace();
								Log.d("TAG", "ImageViewLoder exception = "
										+ e.toString());
								loadDialog.cancel();
							} 
						}
					}

					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						// Routes failures with a string body to the JSON overload, so both show
						// the same toast and cancel loadDialog.
						onFailure(statusCode, headers, throwable, (JSONObject) null);
					}

					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						ToastUtils.showToast(ctx.getString(ResourceHelper.getString(ctx, "connectHttp_error")), ctx,2);
						loadDialog.cancel();
					}
				});

	}

}
