/*
 * Writes verbose log lines under one fixed tag; the two-argument form logs only when mode equals
 * "/debug/".
 */
package cn.solrelin.adsystem;

import android.util.Log;

public class AdLog {
    private static final String TAG = "ADSYSTEM_AD";

    public static void v(String mode,String msg){
    	if(mode.equals("/debug/")){
            Log.v(TAG, msg);
    	}
    }

    public static void v(String msg){

        Log.v(TAG, msg);

    }

}
