/*
 * Writes verbose logs under one fixed tag; one overload logs only when given the "/debug/" marker.
 */
package cn.solrelin.checkversion;

import android.util.Log;

public class VerLog {
	  private static final String TAG = "SOLRELIN_VERSION";
	  
	  public static void v(String debug, String msg) {
		  if(debug.equals("/debug/"))
			  Log.v(TAG, msg);
	  }
	  
	  public static void v(String msg)  {
		  Log.v(TAG,msg);
	  }
}
