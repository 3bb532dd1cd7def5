/*
 * Displays a static how-to-order layout; onClick closes the screen for any view wired to this
 * listener.
 */
package com.zaldato.logistic1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldato.logistic1.data.TunasDB;

public class HowToOrderActivity extends BaseActivity implements View.OnClickListener {

	EditText txtMail;
	EditText txtPassword;
	TextView txtRegister;
	Button btnLogin;
	TextView txtConfirm;
	String result;
	TunasDB tunasDB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.howtoorder);
		setupUI(findViewById(R.id.parent));

	}

	@Override
	public void onClick(View v) {
	
		finish();
		
	}

}
