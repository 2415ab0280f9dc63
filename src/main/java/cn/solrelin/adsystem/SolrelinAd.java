/*
 * Provides an ad view: a RelativeLayout that hosts a WebView, fetches ad HTML from a server on a
 * timer, shows it, and on a tap fetches click instructions. The constructor builds a shared URL
 * parameter string from app metadata and device identifiers, then posts MSG_START_TIMER. A
 * one-second listener timer starts the thirty-second load timer while the activity has window
 * focus, cancels it when focus is lost, and stops everything when the activity finishes. loadData
 * runs on timer or click threads, stores its parse result in a field and posts a message, so the
 * handler applies it on the view's creating thread. Each finished page resizes the view, plays the
 * next of eight entry animations and overlays a FrontButton.
 */
package cn.solrelin.adsystem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 广告控件
 * 
 */
public class SolrelinAd extends RelativeLayout {

	/**
	 * Written by loadData on a timer thread and read by the handler and the click thread. It is
	 * replaced only when a parse completes without an exception, so a failed load leaves the
	 * earlier ad in place.
	 */
	private AdItem adItem;
	private ClickItem clickItem;
	/**
	 * Kept as a field so that stopAd can close a request that is still in flight.
	 */
	private InputStream is;
	private String device;
	private WebView web;
	private Context mContext;
	/**
	 * Converts between dp and pixels: server sizes are multiplied by it, and measured sizes are
	 * divided by it before being sent.
	 */
	private float fDensity;
	private String sUrlParam;
	private Timer timer, timerListener;
	/**
	 * Set to "3G" or "wifi" by the load timer. Other connected network types keep the previous
	 * value, which stays null until the first match.
	 */
	private String sNetwork;
	public static final int FLAG_LOAD_AD = 0;
	public static final int FLAG_GET_CLICKINFO = 1;
	private static final int MSG_LOAD_AD = 1000;
	private static final int MSG_DO_CLICK = 1001;
	private static final int MSG_START_TIMER = 1002;
	private static final int MSG_STOP_AD = 1003;
	/**
	 * Filled with, in order: debug segment, device UUID, appKey, versionCode, encoded model, IMSI,
	 * country, SDK version, OS release, package name and language.
	 */
	private static final String URL_PARAM = "%s%s/%s/%d/Android/%s/%s/%s/%s/%s/%s/%s";
	/**
	 * Filled with sUrlParam, the view size in dp as "WxH", and the network label.
	 */
	private static final String URL_LOAD = "http://ads.adsystem.example/adver%s/%s/%s";
	private static final String URL_CLICK = "http://ads.adsystem.example/click%s%s/%s/%s/Android/%s/%s/%s";
	private static final String SDK_VERSION = "3.4";
	private static final int ANIM_DURATION = 300;
	private static final int TIMER_PERIOD = 1000 * 30;
	private static final int TIMER_LISTENER_PERIOD = 1000;
	private static final int PARAMS_STATUS_RIGHT = 1;
	private static final int PARAMS_STATUS_WRONG = 0;
	private static final int RIGHT_OK = 1;
	private static final int RIGHT_NO = 0;
	/**
	 * Sizes in pixels. onMeasure sets them, a server size overrides them when status is 0, and
	 * onPageFinished applies them to the layout params.
	 */
	private int iHeight;
	private int iWidth;
	/**
	 * Index of the next entry animation; it cycles through 0 to 7.
	 */
	private int iAnim;
	/**
	 * Holds "/debug/" or "/". It serves both as a URL path segment and as the mode passed to
	 * AdLog.
	 */
	private String sDebug;
	private String sAppKey;
	private String sLanguage;
	private String sPositiveText;

	/**
	 * Created without a Looper, so it runs on the thread that built the view. All WebView and
	 * dialog work for background loads is funneled through it.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(final Message msg) {
			if (msg.what == MSG_LOAD_AD) {
				if (adItem != null && web != null) {
					// When right is 0, the ad is not shown. Instead a non-cancelable dialog shows
					// the tips HTML, and its button opens the data field as a URL.
					if (adItem.getRight() == RIGHT_NO){
						AdLog.v("包名不匹配！！");
						AdLog.v(sDebug,"下载链接＝"+adItem.getData());
						AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
						alert.setMessage(Html.fromHtml(adItem.getTips()))
						.setCancelable(false);
						
						alert.setPositiveButton(sPositiveText,
								new DialogInterface.OnClickListener() {
									public void onClick(final DialogInterface dialog,
											final int which) {
										Intent intent = new Intent(Intent.ACTION_VIEW);
										intent.setData(Uri.parse(adItem.getData()));
										mContext.startActivity(intent);	
									}
								});
						alert.show();
					}
					else{						
						web.loadDataWithBaseURL("", adItem.getData(),
								"text/html", "utf-8", "");
						AdLog.v(sDebug, "adData ="+adItem.getData());
						AdLog.v("adItem.getStatus()="+adItem.getStatus());
						// Status 0 means the server sets the size in dp. For example, 320x50 at
						// density 1.5 becomes 480x75 pixels.
						if (adItem.getStatus() == PARAMS_STATUS_WRONG) {
							iWidth = (int) (adItem.getWidth() * fDensity);
							iHeight = (int) (adItem.getHeight() * fDensity);
							AdLog.v(sDebug, "change layoutParams----width="+iWidth+"--height="+iHeight);
						}
					}

				} else {
					AdLog.v("get ad data failed");
				}
			} else if (msg.what == MSG_DO_CLICK) {
				doClick();
			} else if (msg.what == MSG_START_TIMER) {
				startListener();
			} else if (msg.what == MSG_STOP_AD) {
				stopAd();
			}
		}
	};

	/**
	 * Polls every second, starting at once. The context must be an Activity, because the casts
	 * fail otherwise. Finishing posts MSG_STOP_AD so that teardown runs on the handler thread.
	 * Focus calls startLoad, which does nothing if a timer exists. Losing focus cancels the load
	 * timer, so the next focus restarts it with an immediate load.
	 */
	private void startListener() {

		timerListener = new Timer();
		timerListener.schedule(new TimerTask() {
			public void run() {
				if (((Activity) mContext).isFinishing()) {
					mHandler.sendEmptyMessage(MSG_STOP_AD);
				} else if (((Activity) mContext).hasWindowFocus()) {
					startLoad();
				} else if(!((Activity) mContext).hasWindowFocus()){
					if (timer != null) {
						timer.cancel();
						timer = null;
						AdLog.v("pause ad");
					}
				}
			}

		}, 0, TIMER_LISTENER_PERIOD);
	}

	/**
	 * Cancels the listener first so that it cannot restart the load timer. It then closes any
	 * in-flight stream, cancels the load timer, destroys the WebView and removes the children. On
	 * a repeated call the fields are null, so each step is skipped.
	 */
	private void stopAd() {
		AdLog.v("stop ad");
		if (timerListener != null) {
			timerListener.cancel();
			timerListener = null;
		}
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			is = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (web != null) {
			web.stopLoading();
			web.destroy();
			web = null;
		}
		removeAllViews();
		System.gc();
	}

	/**
	 * Creates a timer only when none exists. Each timer loads at once and then every 30 s at a
	 * fixed rate on its own thread.
	 */
	private void startLoad() {
		if(timer == null){
			AdLog.v("start ad...");
			timer = new Timer();
			timer.scheduleAtFixedRate(new TimerTask() {
	
				public void run() {
					AdLog.v("loading ad...");
					ConnectivityManager manager = (ConnectivityManager) mContext
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo info = manager.getActiveNetworkInfo();
					if (info != null && info.isConnected()) {
						if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
							sNetwork = "3G";
						} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
							sNetwork = "wifi";
						}
						// The size is sent in dp: iWidth 480 and iHeight 75 at density 1.5 give
						// "320x50".
						loadData(String.format(URL_LOAD, sUrlParam, ((int) (iWidth / fDensity) + "x" + ((int) (iHeight / fDensity))),
								sNetwork), FLAG_LOAD_AD);
					} else {
						AdLog.v("connect error");
					}
				}
	
			}, 0, TIMER_PERIOD);
		}
	}

	/**
	 * Each tap starts a new thread for the blocking click request, and its result reaches doClick
	 * through MSG_DO_CLICK.
	 */
	private OnClickListener mClick = new OnClickListener() {
		public void onClick(final View v) {
			Thread mThread = new Thread() {
				public void run() {
					loadData(String.format(URL_CLICK,sDebug, device, sAppKey,
							adItem.getCode(), mContext.getPackageName(), sLanguage,
							sNetwork), FLAG_GET_CLICKINFO);
				}
			};
			mThread.start();
		}
	};

	/**
	 * The attributes are ignored; the view is configured only from the manifest metadata.
	 */
	public SolrelinAd(Context context, AttributeSet attrs) {
		this(context);
	}

	public SolrelinAd(Context context) {
		super(context);
		mContext = context;

		// 从清单的 meta-data 读取 appKey 与调试开关
		try {
			ApplicationInfo app = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle bundle = app.metaData;
			sAppKey = bundle.getString("appKey");
			// The debug flag picks the URL segment and also enables AdLog's mode-gated lines.
			if(bundle.getBoolean("debug")){
				sDebug = "/debug/";
			}else{
				sDebug = "/";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		web = new WebView(context.getApplicationContext());
		addView(web, params);
		web.setBackgroundColor(Color.TRANSPARENT);
        web.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);  
        web.setScrollContainer(true);

		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(false);
		webSettings.setSupportZoom(false);

		this.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		fDensity = getResources().getDisplayMetrics().density;
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Prefixing with "" turns a null identifier into the text "null", so hashCode never sees
		// null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		device = deviceUuid.toString();
		String model = Build.MODEL;
		String imsi = tm.getSubscriberId();
		String country = tm.getSimCountryIso();
		// An empty country becomes null, which String.format writes as "null", the same as a
		// missing value.
		if (country != null && country.equals("")) {
			country = null;
		}
		int version = 0;
		try {
			PackageInfo paInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			version = paInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String os = Build.VERSION.RELEASE;
        sLanguage = java.util.Locale.getDefault().getLanguage();
        if(sLanguage.equals("zh")){
        	sPositiveText = "确定";
        }else if(sLanguage.equals("ja")){
        	sPositiveText = "はい";
        }else{
        	sPositiveText = "Yes";
        }

		try {
			// Only the model is URL-encoded; every other value is inserted as it is.
			sUrlParam = String.format(URL_PARAM, sDebug,device, sAppKey,
					version, URLEncoder.encode(model, "utf-8"), imsi,
					country, SDK_VERSION, os, context.getPackageName(),sLanguage);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		web.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				if (!((Activity) mContext).isFinishing()) {
					AdLog.v("page finish");
					// Applies the stored pixel size to this view. The params are null until the
					// view has a parent.
					ViewGroup.LayoutParams params = getLayoutParams();
					if (params != null) {
						params.height = iHeight;
						params.width = iWidth;
						setLayoutParams(params);
					}

					// Animation 0 scales from nothing and rotates from -45° about the center.
					// Animations 1 and 2 grow horizontally and vertically. Animation 3 fades in.
					// Animations 4 to 7 slide in from below, above, right and left, each offset by
					// the view's own size.
					if (iAnim == 0) {
						AnimationSet aniSet = new AnimationSet(true);
						ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1.4f,
								0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						scaleAnim.setDuration(ANIM_DURATION);
						scaleAnim.setFillAfter(false);
						RotateAnimation rotateAnim = new RotateAnimation(-45f,
								0f, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						rotateAnim.setDuration(ANIM_DURATION);
						rotateAnim.setFillAfter(false);
						aniSet.setInterpolator(new AccelerateInterpolator());
						aniSet.addAnimation(scaleAnim);
						aniSet.addAnimation(rotateAnim);
						web.startAnimation(aniSet);
					} else if (iAnim == 1) {
						ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1.0f,
								1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
								Animation.RELATIVE_TO_SELF, 0.5f);
						scaleAnim.setDuration(ANIM_DURATION);
						web.startAnimation(scaleAnim);
					} else if (iAnim == 2) {
						ScaleAnimation scaleAnim = new ScaleAnimation(1.0f,
								1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF,
								0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						scaleAnim.setDuration(ANIM_DURATION);
						web.startAnimation(scaleAnim);
					} else if (iAnim == 3) {
						AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
						alphaAnim.setDuration(ANIM_DURATION);
						web.startAnimation(alphaAnim);
					} else if (iAnim == 4) {
						TranslateAnimation tranAnim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 1f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						tranAnim.setDuration(ANIM_DURATION);
						web.startAnimation(tranAnim);
					} else if (iAnim == 5) {
						TranslateAnimation tranAnim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, -1f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						tranAnim.setDuration(ANIM_DURATION);
						web.startAnimation(tranAnim);
					} else if (iAnim == 6) {
						TranslateAnimation tranAnim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, 1f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						tranAnim.setDuration(ANIM_DURATION);
						web.startAnimation(tranAnim);
					} else if (iAnim == 7) {
						TranslateAnimation tranAnim = new TranslateAnimation(
								Animation.RELATIVE_TO_SELF, -1f,
								Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0f,
								Animation.RELATIVE_TO_SELF, 0.0f);
						tranAnim.setDuration(ANIM_DURATION);
						web.startAnimation(tranAnim);
					}

					// The index wraps after 7, so successive pages cycle through the eight
					// entries.
					iAnim++;
					if (iAnim == 8) {
						iAnim = 0;

					}
					// The overlay is rebuilt after each page so that taps reach mClick instead of
					// the page.
					addBtn();
				}
			}

		});

		// Posted rather than called directly, so the listener starts only when the handler
		// processes the message.
		mHandler.sendEmptyMessage(MSG_START_TIMER);

	}

	/**
	 * Replaces any earlier overlay with a new FrontButton sized with this view's layout params.
	 * Nothing is added while the view has no params.
	 */
	@SuppressWarnings("deprecation")
	private void addBtn() {
		web.removeAllViews();
		FrontButton btnFront = new FrontButton(mContext);
		btnFront.setOnClickListener(mClick);
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params != null) {
			web.addView(btnFront, params);
		}
	}

	/**
	 * Detaching stops both timers and releases the WebView, so a detached view makes no further
	 * requests.
	 */
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopAd();
	}

	/**
	 * Records the spec sizes; these pixel values are what the next ad request reports, in dp.
	 */
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		iHeight = MeasureSpec.getSize(heightMeasureSpec);
		iWidth = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Fetches and parses on the caller's thread, blocking it. The finally block always posts the
	 * flag's message, so after a failure the handler sees the previous ad or a null click item.
	 */
	private void loadData(String sURL, int iFlag) {
		if(iFlag==FLAG_LOAD_AD){
			AdLog.v(sDebug,"AD_URL="+sURL);
		}else{
			AdLog.v(sDebug,"CLICK_URL"+sURL);
			// Cleared first so that doClick sees null unless this request's parse succeeds.
			clickItem = null;
		}
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// RssKeywordParser matches tags by localName, which only a namespace-aware parser fills
		factory.setNamespaceAware(true);
		SAXParser parser;
		try {
			parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// 关闭外部实体解析，不支持时忽略
			try {
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			RssKeywordParser xmlParser = new RssKeywordParser(iFlag);
			reader.setContentHandler(xmlParser);
			is = new URL(sURL).openStream();
			InputSource data = new InputSource(is);
			reader.parse(data);
			if(iFlag==FLAG_LOAD_AD){
				adItem = xmlParser.getAd();
			}else{
				clickItem = xmlParser.getClick();
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				if (is != null) {
					is.close();
					is = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Posted after the stream closes so the handler reads fields this call has already
			// set.
			if(iFlag == FLAG_LOAD_AD){
				mHandler.sendEmptyMessage(MSG_LOAD_AD);
			}else{
				mHandler.sendEmptyMessage(MSG_DO_CLICK);
			}
		}
	}

	
	/**
	 * Codes 1 and 2 open the link with ACTION_VIEW, and code 3 opens the dialer with a tel:
	 * prefix. Any other code does nothing.
	 */
	private void doClick(){
		if(clickItem != null){
			switch(clickItem.getClickFlag()){
			case 1://外链
				Intent intent1 = new Intent(Intent.ACTION_VIEW);
				intent1.setData(Uri.parse(clickItem.getLink()));
				mContext.startActivity(intent1);
				break;
			case 2://外链
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				intent2.setData(Uri.parse(clickItem.getLink()));
				mContext.startActivity(intent2);
				break;
			case 3://拨打电话
				Intent intent3 = new Intent(Intent.ACTION_DIAL);
				intent3.setData(Uri.parse("tel:"+clickItem.getLink()));
				mContext.startActivity(intent3);
				break;
			}			
		}else{
			AdLog.v("get click info failed!!");
		}
	}

}
