/*
 * Asks a remote version service whether this app has an update and shows the answer in the
 * Activity that was passed in. Check derives device identifiers and request fields on a worker
 * thread and builds a URL. loadData parses the XML reply into updateItem and promotionItem, then
 * posts MSG_SHOW_DIALOG. mHandler branches on the reply's status code: it shows an AlertDialog, or
 * it overlays an HTML promotion in a WebView with an entrance animation. The overlay's close
 * button posts MSG_DISMISS_DIALOG, whose reverse animation ends in mAnimListener tearing the views
 * down.
 */
package cn.solrelin.checkversion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class CheckVersion {
	/**
	 * The constructor, the handler and the WebView callback all cast this to Activity, so it must
	 * be an Activity.
	 */
	private Context mContext;
	/**
	 * Written by loadData on the worker thread and read by mHandler afterwards; it stays null if
	 * fetching or parsing failed, and the handler checks for that.
	 */
	private UpdateItem updateItem;
	private WebView web;
	/**
	 * The manifest meta-data value "appKey"; it stays null if the package lookup in the
	 * constructor fails.
	 */
	private String sKey;
	/**
	 * Either "/debug/" or "/", inserted into the request path directly after "ver"; also passed to
	 * VerLog.v.
	 */
	private String sDebug;
	/**
	 * Only assigned in the PROMOTION_DEFAULT branch, so mClick cancels it only in that mode.
	 */
	private AlertDialog dialog;
	/**
	 * Transparent root of the promotion overlay; both the entrance and the dismiss animation run
	 * on it.
	 */
	private RelativeLayout layoutParent;
	/**
	 * Scales the promotion's width and height to pixels, e.g. a width of 300 at density 2.0 gives
	 * 600 px.
	 */
	private float fDensity;
	private LinearLayout.LayoutParams paramsClose;
	private FrameLayout.LayoutParams params;
	private PromotionItem promotionItem;
	private Animation anim;
	private Animation animDismiss;
	/**
	 * Display mode taken from the reply; it also selects the dismiss animation and whether an ad
	 * tap cancels the dialog.
	 */
	private int iPromotion;
	/**
	 * Width in pixels, used to centre bottom-aligned promotions.
	 */
	private int iScreenWidth;
	/**
	 * Set on the worker thread from the device language before the request, so they are ready when
	 * the handler shows a dialog.
	 */
	private String sPositiveText;
	private String sNegativeText;
	/**
	 * Milliseconds, shared by the entrance and dismiss animations.
	 */
	private static final int ANIM_DURATION = 500;
	private static final String SDK_VERSION = "3.3";
	/**
	 * Eight placeholders, filled in order by Check: debug path, device UUID, app key, version
	 * code, language, package name, MAC, SDK version.
	 */
	private static final String URL_CHECK = "http://dc.versionsvc.example/ver%s%s/%s/%d/%s/%s/%s/%s";
	/**
	 * Stored as view tags so the single mClick listener can tell the close button from the ad
	 * surfaces.
	 */
	private static final int BTN_TAG_CLOSE = 0;
	private static final int BTN_TAG_AD = 1;
	/**
	 * Values of updateItem.getStatus(); a status matching none of them makes the handler do
	 * nothing.
	 */
	private static final int STATUS_NO_UPDATE = 0;
	private static final int STATUS_UPDATE = 1;
	private static final int STATUS_PROMOTION = 2;
	private static final int STATUS_WARNING = 3;
	private static final int STATUS_MUST_UPDATE = 4;
	private static final int STATUS_COMMENT = 5;
	/**
	 * Values of updateItem.getDisplay(). PROMOTION_DEFAULT uses a plain dialog; every other value
	 * builds the WebView overlay.
	 */
	private static final int PROMOTION_FILL = 1;
	private static final int PROMOTION_DEFAULT = 2;
	private static final int PROMOTION_TOP_DOWN = 3;
	private static final int PROMOTION_BOTTOM_UP = 4;
	private static final int PROMOTION_CHANGE_TOP = 5;
	private static final int PROMOTION_CHANGE_BOTTOM = 6;
	private static final int PROMOTION_CENTER_TO_BOTTOM = 7;
	private static final int PROMOTION_FLOAT = 8;
	
	private static final int MSG_SHOW_DIALOG = 1000;
	private static final int MSG_DISMISS_DIALOG = 1001;

	/**
	 * Positive button for the update, forced-update, comment and warning dialogs; it opens the
	 * update link with ACTION_VIEW.
	 */
	private DialogInterface.OnClickListener mDialogClick = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			VerLog.v(sDebug, "click link=" + updateItem.getLink());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(updateItem.getLink()));
			mContext.startActivity(intent);

		}
	};

	/**
	 * A Handler made without a Looper binds to the thread that constructs this object, so all view
	 * work runs there while loadData blocks on the worker thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SHOW_DIALOG) {
				if (updateItem == null) {
					VerLog.v("get version info failed!!");
				} else {
					int iStatus = updateItem.getStatus();
					if (iStatus == STATUS_NO_UPDATE) {
						VerLog.v("无更新");
					} else if (iStatus == STATUS_UPDATE) {
						// 有更新
						showDialog("有更新", true);
					} else if (iStatus == STATUS_WARNING) {
						// The warning dialog has no negative button and is not cancelable, so the
						// back key cannot close it; only the positive button can.
						if (!((Activity) mContext).isFinishing()) {
							VerLog.v("有侵权");
							AlertDialog.Builder updateDialog = new AlertDialog.Builder(
									mContext);
							// The title is set first and then replaced by the description when
							// that is non-blank; a description of "  " trims to empty, so the
							// title stays.
							updateDialog.setMessage(Html.fromHtml(updateItem
									.getTitle()));
							if (updateItem.getDescription() != null
									&& !updateItem.getDescription().trim()
											.equals(""))
								updateDialog.setMessage(Html.fromHtml(updateItem.getDescription()));
							updateDialog.setPositiveButton(sPositiveText,
									mDialogClick);
							updateDialog.setCancelable(false).show();
						}
					} else if (iStatus == STATUS_MUST_UPDATE) {
						// Passing false removes the cancel button and makes the dialog
						// non-cancelable.
						showDialog("强制更新", false);
					} else if (iStatus == STATUS_COMMENT) {
						showDialog("提示评论", true);
					} else if (iStatus == STATUS_PROMOTION) {
						// 有更新并且需要推荐
						iPromotion = updateItem.getDisplay();
						VerLog.v("有更新,推荐形式--- " + iPromotion);
						if (iPromotion == PROMOTION_DEFAULT) {
							//默认形式
							Button btnPromotion = new Button(mContext);
							// The button carries BTN_TAG_AD, so tapping it cancels the dialog in
							// mClick and opens the promotion link.
							btnPromotion.setText(promotionItem.getTitle());
							btnPromotion.setTag(BTN_TAG_AD);
							btnPromotion.setOnClickListener(mClick);
							AlertDialog.Builder alert = new AlertDialog.Builder(
									mContext);
							alert.setTitle(Html.fromHtml(updateItem.getTitle()));
							alert.setView(btnPromotion);
							alert.setNegativeButton(sNegativeText, null);
							dialog = alert.create();
							if (!((Activity) mContext).isFinishing()) {
								dialog.show();
							}
						} else {
							// 各种推荐形式（包括动画）
							String sAdData = promotionItem.getDescription();

							// Every non-default mode shares this overlay; the switch below only
							// changes its placement and entrance animation.
							layoutParent = new RelativeLayout(mContext);
							layoutParent.setBackgroundColor(Color.TRANSPARENT);

							// Built on the application context with the cache cleared and
							// JavaScript off; the promotion HTML is loaded from a string with an
							// empty base URL.
							web = new WebView(mContext.getApplicationContext());
							web.clearCache(true);
							web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
							WebSettings webSettings = web.getSettings();
							webSettings.setJavaScriptEnabled(false);
							webSettings.setSupportZoom(false);
							web.loadDataWithBaseURL("",
									sAdData, "text/html", "utf-8", "");
							web.setBackgroundColor(Color.TRANSPARENT);

							// Size in pixels from the promotion's size times density;
							// PROMOTION_FLOAT replaces it below.
							params = new FrameLayout.LayoutParams(
									(int) (promotionItem.getWidth() * fDensity),
									(int) (promotionItem.getHeight() * fDensity));
							VerLog.v(sDebug, "Promotion Data = " + sAdData);
							VerLog.v(sDebug, "Width="+promotionItem.getWidth()+"----height="+promotionItem.getHeight());
							paramsClose = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							// Right-aligns the close button inside its vertical LinearLayout.
							paramsClose.gravity = Gravity.RIGHT;

							switch (iPromotion) {
							// Grows from zero to full size around the centre, with a bounce
							// interpolator.
							case PROMOTION_FILL:
								params.gravity = Gravity.CENTER;
								anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
										Animation.RELATIVE_TO_SELF, 0.5f,
										Animation.RELATIVE_TO_SELF, 0.5f);
								anim.setInterpolator(AnimationUtils
										.loadInterpolator(mContext,
												android.R.anim.bounce_interpolator));
								break;
							case PROMOTION_TOP_DOWN:
								params.gravity = Gravity.CENTER_HORIZONTAL;
								// Pushes the close button down to the ad's bottom edge: with a
								// height of 100, a BTN_LENGTH of 20 and density 2, the margin is
								// (100 - 20) * 2 = 160 px.
								paramsClose.topMargin = (int)((promotionItem
										.getHeight() - CloseButton.BTN_LENGTH) * fDensity);
								// The Y offset runs from -1 to 0 of its own height, so the ad
								// slides down into place from just above it.
								anim = new TranslateAnimation(
										TranslateAnimation.RELATIVE_TO_PARENT,
										0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
										0.0f, TranslateAnimation.RELATIVE_TO_SELF,
										-1.0f, TranslateAnimation.RELATIVE_TO_SELF,
										0.0f);
								break;
							case PROMOTION_BOTTOM_UP:
								params.gravity = Gravity.BOTTOM;
								// BOTTOM gravity alone leaves the ad at the left edge; this margin
								// centres it, e.g. (720 - 300 * 2) / 2 = 60 px.
								params.leftMargin =  (int)((iScreenWidth - promotionItem
										.getWidth() * fDensity) / 2);
								anim = new TranslateAnimation(
										TranslateAnimation.RELATIVE_TO_PARENT,
										0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
										0.0f, TranslateAnimation.RELATIVE_TO_SELF,
										1.0f, TranslateAnimation.RELATIVE_TO_SELF,
										0.0f);
								break;
							case PROMOTION_CHANGE_TOP:
								params.gravity = Gravity.CENTER_HORIZONTAL;
								paramsClose.topMargin = (int)((promotionItem
										.getHeight() - CloseButton.BTN_LENGTH) * fDensity);
								// Plain fade-in with no movement.
								anim=new AlphaAnimation(0.0f,1.0f);
								break;
							case PROMOTION_CHANGE_BOTTOM:
								params.gravity = Gravity.BOTTOM;
								params.leftMargin = (int)((iScreenWidth - promotionItem
										.getWidth() * fDensity) / 2);
								anim = new AlphaAnimation(0.0f,1.0f);
								break;
							case PROMOTION_CENTER_TO_BOTTOM:
								params.gravity = Gravity.BOTTOM;
								params.leftMargin = (int)((iScreenWidth - promotionItem
										.getWidth() * fDensity) / 2);
								// AnimationSet(false) lets each child keep its own interpolator;
								// the ad rises from half the parent's height below while fading
								// in.
								anim = new AnimationSet(false);
								TranslateAnimation translate=new TranslateAnimation(
										TranslateAnimation.RELATIVE_TO_PARENT,
										0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
										0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
										-0.5f, TranslateAnimation.RELATIVE_TO_SELF,
										0.0f);
								AlphaAnimation alpha = new AlphaAnimation(0.0f,1.0f); 
								((AnimationSet) anim).addAnimation(translate);
								((AnimationSet) anim).addAnimation(alpha);
								break;
							case PROMOTION_FLOAT:
								// Fills the parent; the WebView's own size and position are set
								// later from the promotion's width, height, x and y.
								params = new FrameLayout.LayoutParams(
										LayoutParams.FILL_PARENT,
										LayoutParams.FILL_PARENT);
								VerLog.v(sDebug, "x="+promotionItem.getX()+"---y="+promotionItem.getY());
								break;
							}

							// setFillAfter keeps the finished state instead of snapping back;
							// modes without an animation only log.
							if (anim != null) {
								anim.setDuration(ANIM_DURATION);
								anim.setFillAfter(true);
							} else {
								VerLog.v(sDebug, "animation == null");
							}

							// Views are attached only once the HTML has finished loading.
							// isFinishing is checked again because the load completes
							// asynchronously.
							web.setWebViewClient(new WebViewClient() {
								@Override
								public void onPageFinished(WebView view, String url) {

									if (!((Activity) mContext).isFinishing()) {
										// A button the size of the ad is laid over the WebView, so
										// a tap anywhere on the ad opens the promotion link.
										FrontButton btnFront = new FrontButton(
												mContext);
										btnFront.setTag(BTN_TAG_AD);
										btnFront.setOnClickListener(mClick);
										if (iPromotion == PROMOTION_FLOAT) {
											// In float mode the WebView is placed by x and y
											// margins inside layoutParent, and no close button is
											// added.
											RelativeLayout.LayoutParams paramsFront = new RelativeLayout.LayoutParams(
													(int) (promotionItem
															.getWidth() * fDensity),
													(int) (promotionItem
															.getHeight() * fDensity));
											RelativeLayout.LayoutParams paramsWeb = new RelativeLayout.LayoutParams(
													(int) (promotionItem
															.getWidth() * fDensity),
													(int) (promotionItem
															.getHeight() * fDensity));
											paramsWeb.leftMargin = promotionItem.getX();
											paramsWeb.topMargin = promotionItem.getY();
											layoutParent.addView(web, paramsWeb);
											web.addView(btnFront, paramsFront);
										} else {
											// Other modes add a close button inside a vertical
											// LinearLayout. Because it is added after the front
											// button, it sits on top and gets taps first.
											CloseButton btnClose = new CloseButton(
													mContext);
											btnClose.setTag(BTN_TAG_CLOSE);
											btnClose.setOnClickListener(mClick);

											RelativeLayout.LayoutParams paramsFront = new RelativeLayout.LayoutParams(
													(int) (promotionItem
															.getWidth() * fDensity),
													(int) (promotionItem
															.getHeight() * fDensity));
											LinearLayout layout = new LinearLayout(
													mContext);
											layout.setOrientation(LinearLayout.VERTICAL);
											layout.addView(btnClose,
													paramsClose);

											layoutParent
													.addView(web, params);
											web.addView(btnFront, paramsFront);
											web.addView(layout, paramsFront);
										}
										((Activity) mContext).addContentView(
												layoutParent, params);

										VerLog.v(sDebug, "add content view");
										
										// layoutParent was first added to the Activity content
										// with params, which carries the gravity and margins
										// chosen above; the entrance animation starts only after
										// that.
										if (anim != null)
											layoutParent.startAnimation(anim);
									}
								}
							});
						}
					}
				}

			} else if (msg.what == MSG_DISMISS_DIALOG) {
				
				// Chooses the reverse of the entrance animation. Modes without a case leave
				// animDismiss at its previous value, which starts out null, and then nothing is
				// removed.
				switch (iPromotion) {
				case PROMOTION_FILL:
					animDismiss = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					break;
				case PROMOTION_TOP_DOWN:
					// Slides up by its own height, undoing the top-down entrance.
					animDismiss = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_PARENT,
							0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
							0.0f, TranslateAnimation.RELATIVE_TO_SELF,
							0.0f, TranslateAnimation.RELATIVE_TO_SELF,
							-1.0f);
					break;
				case PROMOTION_BOTTOM_UP:
					animDismiss = new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_PARENT,
							0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
							0.0f, TranslateAnimation.RELATIVE_TO_SELF,
							0.0f, TranslateAnimation.RELATIVE_TO_SELF,
							1.0f);
					break;
				case PROMOTION_CHANGE_TOP:
					animDismiss = new AlphaAnimation(1.0f,0.0f);
					break;
				case PROMOTION_CHANGE_BOTTOM:
					animDismiss = new AlphaAnimation(1.0f,0.0f);
					break;
				case PROMOTION_CENTER_TO_BOTTOM:
					animDismiss = new AnimationSet(false);
					// Slides down by its own height while fading out.
					TranslateAnimation translateDismiss=new TranslateAnimation(
							TranslateAnimation.RELATIVE_TO_PARENT,
							0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
							0.0f, TranslateAnimation.RELATIVE_TO_SELF,
							0.0f, TranslateAnimation.RELATIVE_TO_SELF,
							1.0f);
					AlphaAnimation alphaDismiss = new AlphaAnimation(1.0f,0.0f); 
					((AnimationSet) animDismiss).addAnimation(translateDismiss);
					((AnimationSet) animDismiss).addAnimation(alphaDismiss);
					break;
				}

				// The listener does the teardown when the animation ends; fillAfter keeps the
				// overlay hidden until then.
				if (animDismiss != null) {
					animDismiss.setDuration(ANIM_DURATION);
					animDismiss.setAnimationListener(mAnimListener);
					animDismiss.setFillAfter(true);
					layoutParent.startAnimation(animDismiss);
				}
			}
		}
	};

	/**
	 * Only onAnimationEnd acts: it destroys the WebView and empties layoutParent, which itself
	 * stays in the Activity content.
	 */
	private AnimationListener mAnimListener = new AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			if (web != null) {
				web.destroy();
			}
			layoutParent.removeAllViews();
		}
	};

	private View.OnClickListener mClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both the close button and the ad surfaces route here; the Integer tag chooses
			// between dismissing and opening the link.
			int iTag = (Integer) v.getTag();
			if (iTag == BTN_TAG_CLOSE) {
				mHandler.sendEmptyMessage(MSG_DISMISS_DIALOG);
			} else if (iTag == BTN_TAG_AD) {
				// In default mode the dialog is cancelled before the browser opens, so it is not
				// still showing when the user returns.
				if(iPromotion == PROMOTION_DEFAULT && dialog !=null)
					dialog.cancel();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(promotionItem.getLink()));
				VerLog.v(sDebug, "click link=" + promotionItem.getLink());
				mContext.startActivity(intent);
			}
		}
	};

	/**
	 * Reads "appKey" and the "debug" flag from the application's manifest meta-data; getBoolean
	 * returns false for a missing key, so sDebug is then "/". Density and screen width are cached
	 * for sizing later.
	 */
	public CheckVersion(Context ctx) {
		mContext = ctx;
		try {
			ApplicationInfo appInfo = ctx.getPackageManager()
					.getApplicationInfo(ctx.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = appInfo.metaData;
			sKey = bundle.getString("appKey");
			if (bundle.getBoolean("debug"))
				sDebug = "/debug/";
			else
				sDebug = "/";
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		fDensity = ctx.getResources().getDisplayMetrics().density;
		iScreenWidth = ((Activity) mContext).getWindowManager()
				.getDefaultDisplay().getWidth();
	}
	
	// 更新主方法
	public void Check() {
		// Does nothing but log when there is no connected active network, so no dialog appears
		// offline.
		ConnectivityManager manager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();

		if (info != null && info.isConnected()) {
			// 联网操作放入子线程
			Thread versionThread = new Thread() {
				@Override
				public void run() {
					// Labels for Chinese, Japanese or English; any other language gets the English
					// ones.
					String sLanguage = Locale.getDefault().getLanguage();
					if(sLanguage.equals("zh")){
						sPositiveText="确定";
						sNegativeText = "取消";
					}else if(sLanguage.equals("ja")){
						sPositiveText="はい";
						sNegativeText = "キャンセル";
					}else{
						sPositiveText="Yes";
						sNegativeText = "Cancel";
					}
					TelephonyManager tm = (TelephonyManager) mContext
							.getSystemService(Context.TELEPHONY_SERVICE);

					// Concatenating with "" turns a null into the string "null", so hashCode below
					// can always be called.
					String tmDevice = "" + tm.getDeviceId();
					String tmSerial = "" + tm.getSimSerialNumber();
					String androidId = ""
							+ android.provider.Settings.Secure.getString(mContext
									.getContentResolver(),
									android.provider.Settings.Secure.ANDROID_ID);
					// The high 64 bits come from the ANDROID_ID hash and the low bits from the
					// device ID and SIM serial hashes, so the same inputs give the same ID on
					// every run.
					UUID deviceUuid = new UUID(androidId.hashCode(),
							((long) tmDevice.hashCode() << 32)
									| tmSerial.hashCode());
					String sPhoneID = deviceUuid.toString();
					// Stays 0 if the package lookup fails, and 0 is then sent as the version.
					int iCurVersion = 0;
					try {
						iCurVersion = mContext.getPackageManager()
								.getPackageInfo(mContext.getPackageName(), 0).versionCode;
					} catch (NameNotFoundException e) {
						e.printStackTrace();
					}
					WifiManager wm = (WifiManager) mContext
							.getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wm.getConnectionInfo();
					String mac = wifiInfo.getMacAddress();
					// With sDebug "/", the path starts
					// "ver/<uuid>/<key>/<versionCode>/<language>/…".
					String sURL = String.format(URL_CHECK, sDebug, sPhoneID,
							sKey, iCurVersion, sLanguage,
							mContext.getPackageName(), mac, SDK_VERSION);

					loadData(sURL);
				}
			};
			versionThread.start();
		} else {
			VerLog.v("connect error!!");
		}
	}
	
	//创建xml对象，获取并保存更新信息及推荐内容
	private void loadData(String sURL) {
		// Runs on the worker thread and blocks on the network until the reply is read.
		VerLog.v(sDebug, "surl= " + sURL);
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// RssKeywordParser matches tags by localName, which only a namespace-aware parser fills
		factory.setNamespaceAware(true);
		try {
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// 禁止解析外部实体
			try {
				// External general and parameter entities are turned off before parsing; if the
				// reader rejects either feature, it is only logged and parsing goes ahead.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			RssKeywordParser handler = new RssKeywordParser();
			xmlReader.setContentHandler(handler);
			// The stream is closed in the inner finally even when parse throws.
			InputStream is = new URL(sURL).openStream();
			try {
				xmlReader.parse(new InputSource(is));
			} finally {
				is.close();
			}

			updateItem = handler.getUpdateInfo();
			// Only the first promotion in the parsed list is used.
			promotionItem = handler.getArrPromotion().get(0);

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Posted from finally, so the handler runs even after a caught failure; it then finds
			// updateItem still null and only logs.
			mHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
		}
	}

	/**
	 * Shared by the update, forced-update and comment statuses. canCancel decides both the
	 * negative button and whether the back key can close the dialog.
	 */
	private void showDialog(String logMsg, boolean canCancel) {
		if (!((Activity) mContext).isFinishing()) {
			VerLog.v(logMsg);
			AlertDialog.Builder updateDialog = new AlertDialog.Builder(
					mContext);
			updateDialog.setMessage(Html.fromHtml(updateItem.getTitle()));
			if (updateItem.getDescription() != null
					&& !updateItem.getDescription().trim().equals(""))
				updateDialog.setMessage(Html.fromHtml(updateItem.getDescription()));
			updateDialog.setPositiveButton(sPositiveText,
					mDialogClick);
			if (canCancel)
				updateDialog.setNegativeButton(sNegativeText, null);
			updateDialog.setCancelable(canCancel).show();
		}
	}

	/**
	 * Only destroys the WebView; layoutParent and its child views stay attached.
	 */
	public void clearPromotion() {
		if (web != null)
			web.destroy();
	}
}
