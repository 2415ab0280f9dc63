/*
 * Shows an online leaderboard for three difficulty levels in a full-screen web view, after first
 * submitting the player's stored best time for the chosen level. onCreate builds a device-derived
 * ID, reads the easy-level best time and starts a worker thread. Each difficulty button repeats
 * that read for its own level, highlights itself and starts another worker. The worker,
 * sendRequest, sends the score over HTTP and then hands the ranking URL to the UI thread to load.
 * A progress dialog opened before each request stays up until the web view reports that the page
 * has finished.
 */
package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class RankActivity extends Activity  {
	
	private WebView web;
	private Button btnEasy,btnNormal,btnHard;
	/**
	 * Holds 0 for easy, 1 for normal and 2 for hard; it picks the stored-time key and is sent in
	 * both request URLs.
	 */
	private int iDifficulty;
	private Thread thread;
	/**
	 * Best time as total seconds with hundredths as the fraction, or 0 when no time is stored for
	 * the level.
	 */
	private float fTop=0;
	private ProgressDialog dialog;
	private SharedPreferences myshaper;
	private String sId;
	final String SORT = "asc";
	final String GAME = "YOUR_GAME_KEY";
	final int PAGE = 1;
	final String DISPLAY = "100";
	final String PACKAGES = "cn.solrelin.entertainment.smartsudoku";
	final String NAME = "usename";
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉程序标题和状态信息
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.rank);
         initUI();
        btnEasy.setBackgroundResource(R.drawable.easyrank_down);
        web.setWebViewClient(new WebViewClient(){
    		@Override
            public void onPageFinished(WebView view, String url) { 
                super.onPageFinished(view, url); 
                if(dialog!=null)
                {
               	 // The loading dialog closes only here, once the ranking page has finished
               	 // loading, not when the score submission ends.
               	 dialog.cancel();
                }
            }
    	});
       //生成设备标识 用于提交和获取排行
        TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        
        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null result into the text "null", so the hashCode calls
        // below never meet null.
        tmDevice = "" + tm.getDeviceId();
        
        tmSerial = "" + tm.getSimSerialNumber();
        
        androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
       
        // The Android ID hash fills the high 64 bits, and the device ID hash (shifted into the top
        // half) combined with the SIM serial hash fills the low 64 bits, so the same device yields
        // the same ID on each run.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        sId= deviceUuid.toString();
        iDifficulty=0;
 		myshaper = this.getSharedPreferences("InitValue", MODE_PRIVATE);
 		String s = myshaper.getString("Time", null);
 		if(s!=null)
 		{
 			// Stored times must be at least eight characters, with two-digit fields at offsets 0,
 			// 3 and 6. For example, 03:25:40 gives 3*60+25+40/100 = 205.4.
 			String s1 = s.substring(0, 2);
 			String s2 = s.substring(3, 5);
 			String s3 = s.substring(6, 8);
 			fTop = Integer.parseInt(s1)*60+Integer.parseInt(s2)+(Integer.parseInt(s3)/100f);
 		}
 		else
 		{
 			fTop = 0;
 		}
 		// The dialog is shown before the thread starts, so it covers both the score submission and
 		// the page load.
 		displayLoadingDlg();//显示加载对话框 
 		thread = new Thread()
   	 	{
   		  @Override
   		  public void run()
   		  {
   			 // Runs the network work off the main thread; sendRequest reads iDifficulty and fTop,
   			 // which must be set before start().
   			 sendRequest();
   		  }
   		};
   		thread.start();
      
    }
    //取得控件 并注入事件
    private void initUI()
    {
    	web = (WebView)findViewById(R.id.webview);
    	btnEasy = (Button)findViewById(R.id.btnEasy);
    	btnNormal = (Button)findViewById(R.id.btnNormal);
    	btnHard = (Button)findViewById(R.id.btnHard);
    	btnEasy.setOnClickListener(mClick);
    	btnNormal.setOnClickListener(mClick);
    	btnHard.setOnClickListener(mClick);
    }
    private View.OnClickListener mClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId())
			{
			case R.id.btnNormal:
				iDifficulty = 1;
				String s = myshaper.getString("Time_Normal", null);
		 		if(s!=null)
		 		{
		 			String s1 = s.substring(0, 2);
		 			String s2 = s.substring(3, 5);
		 			String s3 = s.substring(6, 8);
		 			fTop = Integer.parseInt(s1)*60+Integer.parseInt(s2)+(Integer.parseInt(s3)/100f);
		 		}
		 		else
		 		{
		 			fTop = 0;
		 		}
 		        displayLoadingDlg();//显示加载对话框 
        		thread = new Thread()
        		{
        		  @Override
        		  public void run()
        		  {
        			 sendRequest();
        		  }
        		};
        		thread.start();
        		// Only the chosen level shows its pressed drawable; the other two buttons return
        		// to their normal style.
        		btnEasy.setBackgroundResource(R.drawable.btneasystyle);
        		btnNormal.setBackgroundResource(R.drawable.normalrank_down);
        		btnHard.setBackgroundResource(R.drawable.btnhardstyle);
        		break;
			case R.id.btnEasy:
				iDifficulty = 0;
				// Re-reads the same "InitValue" preferences as onCreate. Easy uses the key "Time",
				// while Normal and Hard use "Time_Normal" and "Time_Hard".
				myshaper = RankActivity.this.getSharedPreferences("InitValue", MODE_PRIVATE);
		 		s = myshaper.getString("Time", null);
		 		Log.v("qq1", "..ss...s:"+s);
		 		if(s!=null)
		 		{
		 			String s1 = s.substring(0, 2);
		 			String s2 = s.substring(3, 5);
		 			String s3 = s.substring(6, 8);
		 			fTop = Integer.parseInt(s1)*60+Integer.parseInt(s2)+(Integer.parseInt(s3)/100f);
		 		}
		 		else
		 		{
		 			fTop = 0;
		 		}
 		        displayLoadingDlg();//显示加载对话框 
        		thread = new Thread()
        		{
        		  @Override
        		  public void run()
        		  {
        			 sendRequest();
        		  }
        		};
        		thread.start();
        		btnEasy.setBackgroundResource(R.drawable.easyrank_down);
        		btnNormal.setBackgroundResource(R.drawable.btnnormalstyle);
        		btnHard.setBackgroundResource(R.drawable.btnhardstyle);
        		break;
			case R.id.btnHard:
				iDifficulty = 2;
				s = myshaper.getString("Time_Hard", null);
		 		if(s!=null)
		 		{
		 			String s1 = s.substring(0, 2);
		 			String s2 = s.substring(3, 5);
		 			String s3 = s.substring(6, 8);
		 			fTop = Integer.parseInt(s1)*60+Integer.parseInt(s2)+(Integer.parseInt(s3)/100f);
		 		}
		 		else
		 		{
		 			fTop = 0;
		 		}
 		        displayLoadingDlg();//显示加载对话框 
        		thread = new Thread()
        		{
        		  @Override
        		  public void run()
        		  {
        			 sendRequest();
        		  }
        		};
        		thread.start();
        		btnEasy.setBackgroundResource(R.drawable.btneasystyle);
        		btnNormal.setBackgroundResource(R.drawable.btnnormalstyle);
        		btnHard.setBackgroundResource(R.drawable.hardrank_down);
        		break;
        		default:
        			break;
			}
		}
	};
    
	//提交成绩 然后加载排行页面
	protected void sendRequest()
	{
		try{
			// The worker reads fTop and iDifficulty when it runs, so they carry whatever the most
			// recent click set.
			String sSetScore = String.format(RankActivity.this.getString(R.string.rankingset), sId,NAME, fTop , iDifficulty,GAME);
			Log.v("qq1", "....ftop:"+fTop);
        	URL aURL_setScore = new URL(sSetScore);
        	HttpURLConnection conn = (HttpURLConnection)aURL_setScore.openConnection();
            conn.connect();
            int iRet = conn.getResponseCode();
            // The response code is only logged; a non-OK reply still leads on to loading the
            // ranking page.
            if(iRet == HttpURLConnection.HTTP_OK)
            {
            	Log.v("qq1", "..........iRet:"+iRet);
            }
            conn.disconnect();
        }
		catch(MalformedURLException e)
		{
				e.printStackTrace();
				// This return still runs the finally block first, so the ranking page loads even
				// when the score could not be sent.
				return;
		} 
		catch (IOException e) {
			e.printStackTrace();
			return;
		}
		finally{
        	
        	// Built in finally so the leaderboard for the current difficulty is requested whatever
        	// happened to the submission.
        	final String sUrl=String.format(RankActivity.this.getResources().getString(R.string.rankingget), 
        			sId,iDifficulty,SORT,GAME,PAGE,DISPLAY,PACKAGES);
        	
        	Log.v("qq1", "........."+iDifficulty);
	    	// WebView may only be used on the main thread
	    	runOnUiThread(new Runnable() {
	    		public void run() {
	    			web.getSettings().setJavaScriptEnabled(true);
	    			web.loadUrl(sUrl);
	    		}
	    	});
		}

	}	
	private void displayLoadingDlg()
    {
    	// Each call creates a new dialog and replaces the field, so onPageFinished cancels only
    	// the most recent one; setCancelable lets the user dismiss it with Back.
    	dialog = new ProgressDialog(this);
    	dialog.setMessage("Loading...");
    	dialog.setIndeterminate(true);
    	dialog.setCancelable(true);
    	dialog.show();
    }

	   
}
