/*
 * Main game activity. onCreate sets a portrait fullscreen window, records the screen size and a
 * formatted package suffix in static fields, creates the KeyCodePerformer once and adds an AdMob
 * banner. The lifecycle callbacks toggle the shared KeyCodePerformer pause flag and its music
 * player. The back key hands control to FirstActivity, flagged so that it closes after its splash
 * ad instead of relaunching this activity.
 */
package com.fenvinix.duckcrossing.tw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvinix.title.KeyCodePerformer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;

public class MainActivity extends Activity {
	public PackageManager pm;
	public static PackageInfo pi;
	public static String pn;
	public static boolean onkcp = false;
	public static boolean gf = false;
	public KeyCodePerformer kcp;

	public static MainActivity activity;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	Timer Timer_restore;
	int restoreAdTime = 10000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// call android activity onCreate functions
		System.out.println("activity onCreate1");
		super.onCreate(savedInstanceState);

		
		// The static reference lets other classes and callAD reach this instance.
		activity = this;

        pm = getPackageManager();
        try{
        	// If the lookup throws, pi keeps its previous value.
        	pi = pm.getPackageInfo(getPackageName(), 0);
        }catch(Exception e){ 
        }
		// The size is read before the fullscreen flags are set.
		ScrennWidth=getWindowManager().getDefaultDisplay().getWidth();
		ScreenHeight=getWindowManager().getDefaultDisplay().getHeight();
		// requestWindowFeature must come before any content view is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		//計算PackageName
		pn=MainActivity.pi.packageName;
        // This step keeps only the last package segment. For com.fenvinix.duckcrossing.tw that is
        // "tw", which becomes "tw_" through the under-5 branch.
        pn=pn.split("\\.")[pn.split("\\.").length-1];
        // The first two characters stay as they are and the rest are upper-cased. The segment
        // needs at least two characters.
        pn=pn.substring(0,2)+pn.substring(2,pn.length()).toUpperCase();
        // Example: "duckcrossing" becomes "duCKCROSSING" and then "du_CK_CRO_SSING". A
        // five-to-seven-character segment such as "abcdef" gives "ab_CD_EF".
        if(pn.length()>7)
        	pn=pn.substring(0,2)+"_"+pn.substring(2,4)+"_"+pn.substring(4,7)+"_"+pn.substring(7,pn.length()).toUpperCase();
        else if(pn.length()<5)
        	pn=pn.substring(0,2)+"_"+pn.substring(2,pn.length());
        else
        	pn=pn.substring(0,2)+"_"+pn.substring(2,4)+"_"+pn.substring(4,pn.length());
        System.out.println("pn="+pn);
	        
	        // Guards against creating a second performer for this instance.
	        if(kcp==null){
	        	kcp = new KeyCodePerformer(activity);
			}

        callAD();

    }

	@Override
	public void onStart() {
		System.out.println("activity onStart");
		super.onStart();
	}

	@Override
	public void onResume() {
		// call android activity onResume functions
		System.out.println("activity onResume");
		super.onResume();
		// isPause is static and is cleared only when this instance owns a performer.
		if(kcp!=null)
		KeyCodePerformer.isPause = false;
		if (KeyCodePerformer.mp != null) {
			// Restarts the background music that onPause paused.
			KeyCodePerformer.mp.getPlayer().start();
		}
	}

	@Override
	public void onPause() {
		// call android activity onPause functions
		System.out.println("activity onPause");
		super.onPause();
		if(kcp!=null)
		KeyCodePerformer.isPause = true;
		if (KeyCodePerformer.mp != null) {
			// The player is checked for null here before pausing.
			if (KeyCodePerformer.mp.getPlayer() != null)
				KeyCodePerformer.mp.getPlayer().pause();
		}
	}

	@Override
	public void onStop() {
		System.out.println("onStop");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// call android activity onDestroy functions
		System.out.println("activity onDestroy");
		super.onDestroy();

		// terminate the process when requested
		if (onkcp)
			System.exit(0);
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}
    
	private ImageView CloseButton;
	public static int ScrennWidth, ScreenHeight;
	int[] CloseButtonLocation = { 9, 11, 9, 11 };
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        
	        boolean retVal = false;
	        
	        switch ( keyCode ) {
	            // "Y" makes FirstActivity finish after its ad instead of starting MainActivity
	            // again, and this activity finishes right away.
	            case KeyEvent.KEYCODE_BACK:

	            	Bundle b = new Bundle();
	            	b.putString(FirstActivity.KEY_FROM_MAIN, "Y");
	            	
	            	Intent intent = new Intent();
	            	
	            	intent.putExtras(b);
	            	intent.setClass(this, FirstActivity.class);
	            	
	                startActivity(intent);
	                
	                finish();
	                retVal = true;
	            break;
	            
	            default:
	                // Other keys keep the default Activity handling.
	                retVal = super.onKeyDown(keyCode, event);
	            break;
	        }
	        
	        return retVal;
	    }	 
	    public void callAD(){
			TelephonyManager tm = (TelephonyManager)this.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

			tm.getDeviceId();
			
			AdView adMobAdView = new AdView(this);
			adMobAdView.setAdUnitId(AD_UNIT_ID);
			adMobAdView.setAdSize(AdSize.BANNER);
			
			AdRequest request = new AdRequest.Builder().build();
			
			adMobAdView.loadAd(request);
			
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
			frameParams.setMargins(0, 0, 0, 0);
			 
			// addContentView stacks the wrap-content banner at the bottom over whatever content
			// the activity already has.
			this.activity.addContentView(adMobAdView, frameParams);
			
			Log.i("Mediation AdMob", "adView.loadAd(adRequest)");
		}
}
