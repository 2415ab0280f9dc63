/*
 * Full-screen start menu that plays looping background music and sends four buttons to other
 * screens or a web page. onCreate builds the buttons, creates the shared static player and starts
 * it only when the "IsPlay" preference in "InitValue" is true, then runs a version check. onPause
 * pauses the music, onResume starts it again under the same preference, and onDestroy stops,
 * releases and clears the player. Every use of myPlayer is null-checked because MediaPlayer.create
 * returns null when it fails.
 */
package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.solrelin.checkversion.CheckVersion;

public class StartActivity extends Activity{
	private Button btnStart,btnTop,btnMore,btnExp;
	public static MediaPlayer myPlayer;
	private boolean isPlay;
    private SharedPreferences myshaper;//偏好设置
	public void onCreate(Bundle savedInstanceState) {    
		super.onCreate(savedInstanceState); 
		 // Window features must be requested before setContentView, or the call throws.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
     	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.start_xml);
		initUI();
		myPlayer = MediaPlayer.create(this, R.raw.beijingmusic);
		if (myPlayer != null) {
			myPlayer.setLooping(true);
		}
		this.myshaper = getSharedPreferences("InitValue",MODE_PRIVATE); 
		// Defaults to true, so music plays on first launch before any setting is saved.
		isPlay=this.myshaper.getBoolean("IsPlay", true);
		if(isPlay){
			if (myPlayer != null) {
			myPlayer.start();
			}
		}

		CheckVersion ck = new CheckVersion(StartActivity.this);  //检查升级
		ck.Check();        //检查升级
	}

	@Override
	protected void onPause() {
		if (myPlayer != null) {
			myPlayer.pause();
		}
		super.onPause();
	}

	@Override 
	protected void onResume() { 
	   // Read again here so that any change to the setting since onCreate takes effect.
	   isPlay=this.myshaper.getBoolean("IsPlay", true);
	   if(isPlay){
		  if (myPlayer != null) {
			 myPlayer.start();
			 myPlayer.setLooping(true);
		   }
		 }
	   super.onResume(); 
	}

	@Override
	protected void onDestroy() {
		if (myPlayer != null) {
			myPlayer.stop();
			myPlayer.release();
			// Clearing the static field makes later null checks skip the released player.
			myPlayer = null;
		}
		super.onDestroy();
	}
   private void initUI(){
	btnStart=(Button) findViewById(R.id.btnStart);
    btnTop=(Button) findViewById(R.id.btnTop);
    btnExp=(Button) findViewById(R.id.btnExp);
	btnMore=(Button) findViewById(R.id.btnMore);
	
	btnStart.setOnClickListener(mClick);
	btnTop.setOnClickListener(mClick);
	btnExp.setOnClickListener(mClick);
	btnMore.setOnClickListener(mClick);
   }
	/**
	 * One listener serves all four buttons and picks the target by view id.
	 */
	private View.OnClickListener mClick = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent=new Intent();		
			switch (v.getId()) {		
			case R.id.btnStart:{
				intent.setClass(getBaseContext(), MainActivity.class);
				startActivity(intent);
			  }break;
			case R.id.btnTop:{
				intent.setClass(getBaseContext(), RankActivity.class);
				startActivity(intent);
			}break;
			case R.id.btnMore:{
				 Intent intent_1 = new Intent(); 
				 // Opens the address in R.string.Url with whatever app handles a VIEW intent.
				 intent_1.setAction("android.intent.action.VIEW"); 
				 Uri content_url = Uri.parse(getString(R.string.Url)); 
				 intent_1.setData(content_url); 
				 startActivity(intent_1); 
			}break;
			case R.id.btnExp:{
				intent.setClass(getBaseContext(), HelpActivity.class);
	       	    startActivity(intent);	
			}break;
			default:
				break;
			}  
		}
	};
}
