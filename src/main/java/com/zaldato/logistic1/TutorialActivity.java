package com.zaldato.logistic1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

/**
 * Shown after login: the how-to pages, one a tap; after the last one the main menu opens.
 */
public class TutorialActivity extends Activity implements View.OnClickListener {

	ViewFlipper viewFlipper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
	}

	@Override
	public void onClick(View v) {
		if (viewFlipper.getDisplayedChild() < viewFlipper.getChildCount() - 1) {
			viewFlipper.showNext();
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
}
