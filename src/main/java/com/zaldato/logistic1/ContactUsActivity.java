/*
 * Shows a contact page by loading a fixed web address into the layout's WebView when the screen is
 * created; any click routed to onClick closes the screen.
 */
package com.zaldato.logistic1;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener
{
	
	LinearLayout llMenu, llHome; 
	Button btnMenu, btnHome;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactus);

        setupUI(findViewById(R.id.parent));
	    
	    WebView wb = (WebView) findViewById(R.id.webView1);
	    String url = "http://www.logistic.example/footer_zaldato/";
	    wb.loadUrl(url);
	    
	}
	
	@Override
	public void onClick(View v)
	{
		finish();
	}
}
