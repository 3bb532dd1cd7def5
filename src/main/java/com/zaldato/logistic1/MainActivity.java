/*
 * Shows the main menu: four service images plus a side menu whose items depend on whether TunasDB
 * holds an active user. Each click starts the matching activity. onCreate also logs the
 * signing-certificate hash, schedules a repeating AlarmReceiver broadcast and clears one
 * notification. The side menu opens and closes through slideRight and slideLeft, which animate its
 * width and switch its visibility when the animation ends. A touch on the main content or a
 * horizontal swipe on the menu closes it. Logout clears the local table and returns the menu to
 * its logged-out layout.
 */
package com.zaldato.logistic1;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;
import com.zaldato.logistic1.helper.LoginHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	ImageView imgOrder, imgHowTo, imgRates, imgTrace, imgSliderMenu;
	LinearLayout llLogin, llConfirm, llContact, llTerms, llMyAccount, llSide,
			llLogout, llHistory, llChangePassword, llCallUs, llMainContent;
	TunasDB tunasDB;
	TextView txtLogin, txtConfirm, txtContact, txtMyAccount, txtTerms;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupUI(findViewById(R.id.parent));
		// Logs each signing certificate as a Base64-encoded SHA-1 digest, the key-hash form
		// Facebook login uses. Failures are only logged, so the screen still loads.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					"com.zaldato.logistic1", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String hashKey = new String(Base64.encode(md.digest(),
						Base64.DEFAULT));
				Log.e("hash key", hashKey);
				System.out.println("hashkey: " + hashKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("name not found", e.toString());
		} catch (NoSuchAlgorithmException e) {
			Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
			Log.e("exception", e.toString());
		}

		tunasDB = new TunasDB(getApplicationContext());
		imgOrder = (ImageView) findViewById(R.id.imgOrder);
		imgHowTo = (ImageView) findViewById(R.id.imgHowTo);
		imgRates = (ImageView) findViewById(R.id.imgRates);
		imgTrace = (ImageView) findViewById(R.id.imgTrace);
		imgSliderMenu = (ImageView) findViewById(R.id.imgSideMenu);

		llLogin = (LinearLayout) findViewById(R.id.llLogin);
		llConfirm = (LinearLayout) findViewById(R.id.llConfirm);
		llContact = (LinearLayout) findViewById(R.id.llContact);
		llTerms = (LinearLayout) findViewById(R.id.llTerms);
		llMyAccount = (LinearLayout) findViewById(R.id.llMyAccount);
		llSide = (LinearLayout) findViewById(R.id.llSideMenu);
		llLogout = (LinearLayout) findViewById(R.id.llLogout);
		llHistory = (LinearLayout) findViewById(R.id.llHistory);
		llChangePassword = (LinearLayout) findViewById(R.id.llChangePassword);
		llCallUs = (LinearLayout) findViewById(R.id.llCallUs);
		llMainContent = (LinearLayout) findViewById(R.id.llMainContent);

		txtLogin = (TextView) findViewById(R.id.txtLogin);
		txtConfirm = (TextView) findViewById(R.id.txtConfirmation);
		txtContact = (TextView) findViewById(R.id.txtContact);
		txtMyAccount = (TextView) findViewById(R.id.txtMyAccount);
		txtTerms = (TextView) findViewById(R.id.txtTerms);

		// An empty user name marks the logged-out state, and this check needs getActiveUser to
		// return an object.
		UserInfo uinfo = tunasDB.getActiveUser();
		Log.d("UINFO", "UINFO = " + uinfo.getUserName());
		// Each menu item has a separate divider layout (the *Line views) that is toggled together
		// with it. The logged-out layout shows Login and Confirm; the logged-in layout shows My
		// Account, Logout, History and Change Password.
		if (uinfo.getUserName().equals("")) {
			llMyAccount.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llMyAccountLine))
					.setVisibility(View.GONE);
			llChangePassword.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llChangePasswordLine))
					.setVisibility(View.GONE);
			llConfirm.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llConfirmationLine))
					.setVisibility(View.VISIBLE);
			llLogin.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llLoginLine))
					.setVisibility(View.VISIBLE);
			llLogout.setVisibility(View.GONE);
			llHistory.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llHistoryLine))
					.setVisibility(View.GONE);
		} else {
			llMyAccount.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llMyAccountLine))
					.setVisibility(View.VISIBLE);
			llLogout.setVisibility(View.VISIBLE);
			llLogin.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llLoginLine))
					.setVisibility(View.GONE);
			llConfirm.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llConfirmationLine))
					.setVisibility(View.GONE);
			llHistory.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llHistoryLine))
					.setVisibility(View.VISIBLE);
			llChangePassword.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llChangePasswordLine))
					.setVisibility(View.VISIBLE);
		}

		// set an alarm to send notification to phone
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		Intent intentAlarm = new Intent(getBaseContext(), AlarmReceiver.class);
		// Setting an alarm with an equal intent replaces the earlier one, so recreating this
		// screen does not stack alarms. The first trigger is immediate, and because the repeating
		// is inexact, the 60 000 ms interval is approximate.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
				intentAlarm, PendingIntent.FLAG_CANCEL_CURRENT);
		// Alarm after every minute
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis(), 60 * 1000, pendingIntent);
		// Toast to let user know that alarm is scheduled
		Toast.makeText(MainActivity.this,
				"Alarm Scheduled for Tommrrow", Toast.LENGTH_LONG)
				.show();
		// cancelling notification
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Removes any notification posted with id 0 when this screen is created.
		manager.cancel(0);

		// List to and from Main content layout (center) and the default left
		// menu
		llMainContent.setOnTouchListener(new View.OnTouchListener() {
			private float x1, x2;
			static final int MIN_DISTANCE = 150;

			// Any touch on the main content while the menu is open closes it. Returning true
			// consumes the event.
			public boolean onTouch(View v, MotionEvent event) {
				if (llSide.getVisibility() == View.VISIBLE)
					slideLeft();
				return true;
			}
		});

		llSide.setOnTouchListener(new View.OnTouchListener() {
			private float x1, x2;
			static final int MIN_DISTANCE = 150;

			// Records x on finger-down and compares it on release. A move of more than 150 px in
			// either direction closes the menu: 40 to 220 gives |180| > 150. Returning true on
			// ACTION_DOWN is what makes the later ACTION_UP arrive here.
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					x1 = event.getX();
					break;
				case MotionEvent.ACTION_UP:
					x2 = event.getX();
					float deltaX = x2 - x1;

					if (Math.abs(deltaX) > MIN_DISTANCE) {
						if (llSide.getVisibility() == View.VISIBLE)
							slideLeft();
					}

					break;
				}
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open side menu. Otherwise it finishes the screen and ends the whole
		// process.
		if (llSide.getVisibility() == View.VISIBLE) {
			llSide.setVisibility(View.GONE);
		} else {
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(imgTrace)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, CheckReceiptActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(imgRates)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, CostRatesActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(imgOrder)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, OrderOnlineActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(imgHowTo)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, HowToOrderActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(llLogin)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, LoginActivity.class);
			startActivity(myIntent);
			// Login replaces this screen; LoginActivity's back handler starts a new MainActivity.
			finish();
		}

		if (v.equals(llMyAccount)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, MyAccountActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(llConfirm)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, ConfirmActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(llContact)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, ContactUsActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(llTerms)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, TermsActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(llHistory)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, HistoryActivity.class);
			startActivity(myIntent);
		}
		if (v.equals(llChangePassword)) {
			llSide.setVisibility(View.GONE);
			Intent myIntent = new Intent(this, ChangePasswordActivity.class);
			startActivity(myIntent);
		}

		if (v.equals(llCallUs)) {
			llSide.setVisibility(View.GONE);
			// ACTION_CALL places the call directly instead of opening the dialer, and it requires
			// the CALL_PHONE permission.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:0210000000"));
			startActivity(callIntent);
		}

		if (v.equals(llLogout)) {
			// The Facebook logout uses empty callbacks, so its outcome is not awaited. The local
			// reset and the menu change happen right away.
			LoginHelper fbhelper = new LoginHelper(MainActivity.this, new LoginHelper.LogoutListener() {

	            @Override
	            public void onStart() {

	            }

	            @Override
	            public void onFailed(String message) {

	            }

	            @Override
	            public void onComplete() {
	            	
	            }
	        });
			fbhelper.logoutFacebook();
			llSide.setVisibility(View.GONE);
			// Local user data is cleared, and the menu is then set to the same layout as the
			// empty-name branch of onCreate.
			tunasDB.resetTable();
			llMyAccount.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llMyAccountLine))
					.setVisibility(View.GONE);
			llLogout.setVisibility(View.GONE);
			llChangePassword.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llChangePasswordLine))
					.setVisibility(View.GONE);
			llLogin.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llLoginLine))
					.setVisibility(View.VISIBLE);
			llConfirm.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.llConfirmationLine))
					.setVisibility(View.VISIBLE);
			llHistory.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.llHistoryLine))
					.setVisibility(View.GONE);
		}

		if (v.equals(imgSliderMenu)) {
			// The image toggles the menu, using the menu's visibility as the only open/closed
			// state.
			if (llSide.getVisibility() == View.GONE)
				slideRight();
			else
				slideLeft();
		}
	}

	/**
	 * Scales the menu's width from 1 to 0 around its left edge over 200 ms. A scale animation does
	 * not change layout, so the view is set to GONE only in onAnimationEnd.
	 */
	public void slideLeft() {
		Animation anim = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		anim.setDuration(200);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				llSide.setVisibility(View.GONE);
			}
		});
		llSide.startAnimation(anim);
	}

	/**
	 * Mirror of slideLeft: the width scales from 0 to 1 from the left edge over 200 ms, and the
	 * menu becomes VISIBLE in onAnimationEnd.
	 */
	public void slideRight() {
		Animation anim = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1);
		anim.setDuration(200);

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				llSide.setVisibility(View.VISIBLE);
			}
		});
		llSide.startAnimation(anim);
	}

}
