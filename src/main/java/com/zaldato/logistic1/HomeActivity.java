/*
 * Switches between the home and menu panels. onClick compares the clicked view with the two
 * buttons. The menu button hides only the home panel, and the home button shows both panels. The
 * checks are separate ifs, and each shows a matching toast.
 */
package com.zaldato.logistic1;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
	
	Button btnMenu;
	Button btnHome;
	LinearLayout llHome;
	LinearLayout llMenu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		setupUI(findViewById(R.id.parent));
		
		btnMenu = (Button)findViewById(R.id.button2);
		btnHome = (Button)findViewById(R.id.button1);
		llHome = (LinearLayout)findViewById(R.id.llHomeMain);
		llMenu = (LinearLayout)findViewById(R.id.llHomeMenu);
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(btnMenu)) {
			llHome.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "Menu Appear", Toast.LENGTH_LONG).show();
		} 
		
		if (v.equals(btnHome)) {
			llHome.setVisibility(View.VISIBLE);
			llMenu.setVisibility(View.VISIBLE);
			Toast.makeText(getApplicationContext(), "Home Appear", Toast.LENGTH_LONG).show();
		}
	}
}
