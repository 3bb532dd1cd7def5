/*
 * Initialises the JFacebook wrapper once, when the application process starts.
 */
package com.zaldato.logistic1;

import android.app.Application;

import com.zaldato.logistic1.fb.JFacebook;

public class LogisticApp extends Application{
	
	@Override
	public void onCreate() {
		super.onCreate();
		JFacebook.init(this);
	}

}
