package com.fenvinix.duckcrossing.tw;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.intowow.sdk.I2WAPI;
import com.intowow.sdk.SplashAD;

/**
 * Splash screen that shows an ad, then starts MainActivity. When opened by MainActivity's back
 * key, it only closes.
 */
public class FirstActivity extends Activity {

	public static final String KEY_FROM_MAIN = "KEY_FROM_MAIN";
	private boolean mSplashAdDisplayed = false;
	private boolean isCalledByMainActivity = false;
	private SplashAD mAd = null;
	Handler mHandler = null;
	private Class<MainActivity> mGameMainActivity = MainActivity.class;
		
	private String mPlacement = "OPEN_SPLASH";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new Handler();
		// The launch flag is read from the intent extras. Saved state is used only when there is
		// no intent.
		if(getIntent() != null){
			
			Bundle b = getIntent().getExtras();
			
			if(b != null) {
				String key_from_main = b.getString(KEY_FROM_MAIN);
				if(key_from_main != null){
					isCalledByMainActivity = key_from_main.equals("Y");
				}
				b.clear();
			}
		} else if (savedInstanceState != null){
			String key_from_main_avtivity = savedInstanceState.getString(KEY_FROM_MAIN);
			if(key_from_main_avtivity != null && key_from_main_avtivity.equals("Y")) {
				isCalledByMainActivity = true;
			}
			
			
			savedInstanceState.clear();
		}
		
		
	}

	@Override
	public void onConfigurationChanged (Configuration newConfig){
		super.onConfigurationChanged(newConfig);
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		I2WAPI.init(this);
		I2WAPI.onActivityResume(this);
		
		// The ad is requested at most once per instance. Later onStart calls reuse mAd.
		if(mAd == null) {
			
			//initial SingleOfferAD  instances
			//Note: use placemtn to distinguish the purpose or name of the SingleOfferAD
			mAd = I2WAPI.requesSingleOfferAD(this, mPlacement);
			if(mAd != null){
				
				//add listener when the instance of mAd fetch ad
				mAd.setListener(new SplashAD.SplashAdListener() {
					
					
					//when user close the ad, callback will run
					@Override
					public void onClosed() {
						// When this screen came from the back key, the game is not restarted.
						if(isCalledByMainActivity){
							finish();
						} else {
							// Lets onResume start the game too if the activity comes back to the
							// front before onStop.
							mSplashAdDisplayed = true;
							startGameMainActivity();
							finish();
						}
					}

					//when the ad loaded , callback will run
					@Override
					public void onLoaded() {
						
						//when loaded, call show method to present the ad
						mAd.show();
					}

					//when the ad load fail, callback will run
					@Override
					public void onLoadFailed() {
						
						//post runnable to handler to use in UI thread
						if(mHandler != null){
							
							if(isCalledByMainActivity){
								finish();
							} else {
			
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										
										//start main ui
										startGameMainActivity();
										
										//close splash activity
										finish();
									}
								});
							}
						}
					}
				});
			} else {
				
				//no ad available
				if(isCalledByMainActivity){
					
					finish();
				} else {
	
					//start main ui
					startGameMainActivity();
					
					//close itself
					finish();
				}
			}
		}
	}
	
	// after the splash ad has been shown, continue to the main activity
	@Override
	protected void onResume() {
		super.onResume();
		
		// True only between onClosed and onStop, so the game is started only after the ad has
		// closed.
		if(mSplashAdDisplayed) {
			
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					
					startGameMainActivity();
					finish();
				}
			});
		}
	}

	// keep whether this splash was opened from MainActivity
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		
		// Only "Y" counts as true when onCreate reads this back.
		outState.putString(KEY_FROM_MAIN, isCalledByMainActivity?"Y":"N" );
		
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStop(){
		
		super.onStop();

		// Cleared so a later resume does not launch the game a second time.
		mSplashAdDisplayed = false;
		I2WAPI.onActivityPause(this);
	}
	
	private void startGameMainActivity() {

		Intent intent = new Intent();
		intent.setClass(this, mGameMainActivity);
		startActivity(intent);
		
		return;
	}
}
