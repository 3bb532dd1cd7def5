/*
 * Shows the signed-in member's shipment history. onCreate reads the member id from the active user
 * in TunasDB and starts getHistory. getHistory POSTs that id in the background and keeps the raw
 * reply in result. Its onPostExecute parses the reply and, for each entry, appends a white spacer
 * row and then a row of four label/value pairs: resi, shipping date, address and delivery status.
 * A status other than "1" shows a toast, and an unparseable reply is only logged.
 */
package com.zaldato.logistic1;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;

import de.mastacode.http.Http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryActivity extends BaseActivity implements View.OnClickListener {

	EditText txtMail;
	EditText txtPassword;
	TextView txtRegister;
	Button btnLogin;
	LinearLayout llList; 
	TextView txtConfirm;
	/**
	 * Raw reply, written by the background step and read by onPostExecute. It stays null if the
	 * request fails.
	 */
	String result;
	TunasDB tunasDB;
	String memberId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history);
		setupUI(findViewById(R.id.parent));
		llList = (LinearLayout)findViewById(R.id.llHistoryList);
		tunasDB = new TunasDB(getApplicationContext());
		// Requires an active user in TunasDB. The id is read once here, so the background step
		// only reads this String.
		memberId = tunasDB.getActiveUser().getUserId();
		new getHistory().execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public void onClick(View v) {
	
		// Any view that has this activity as its click listener closes the screen.
		finish();
		
	}

	private class getHistory extends AsyncTask<Void, Void, Void> {
	
		@Override
		protected Void doInBackground(Void... params) {
			try {
				String url = "https://www.logistics.example/tunas/ajax.php?&m=page&s=page&lang=&id=getHistoryMobile";
				// Sends the member id as the form field "memberID".
				result = Http.post(url).use(new DefaultHttpClient()).data("memberID",memberId).asString();
				Log.d("RESULT CHECK LOGIN", "RESULT from url : " + url + " and member id "+memberId+"is : "+result);
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
			return null;
		}


		@SuppressLint("NewApi") @Override
		protected void onPostExecute(Void args) {
			Log.d("RESULT HISTORY", "RESULT HISTORY "+result);
			try {
				// A null reply becomes an empty string, which throws a JSONException; the catch
				// below only logs it.
				JSONObject jsonResult = new JSONObject(result != null ? result : "");
				
				if (jsonResult.getString("status").equals("1")) {
					
					TableLayout tlHistory = (TableLayout)findViewById(R.id.tblHistory);
					JSONArray data = new JSONArray(jsonResult.getString("data"));
					for (int i=0; i < data.length(); i++) {
				        
				
			            // The screen size is read again for each entry; only its width is used, to
			            // size the columns.
			            Display display = getWindowManager().getDefaultDisplay();
			            Point size = new Point();
						
			            display.getSize(size);
			            int width = size.x;
			            
			            
				        //BUILD HISTORY ENTRY
						TableRow trEntry = new TableRow(HistoryActivity.this);
				        trEntry.setPadding(10, 10, 10, 10);
				        trEntry.setGravity(android.view.Gravity.CENTER);
				        trEntry.setLayoutParams(new TableRow.LayoutParams(
				                TableRow.LayoutParams.FILL_PARENT,
				                TableRow.LayoutParams.WRAP_CONTENT));
				        
				        LinearLayout llEntry = new LinearLayout(getApplicationContext());
				        LinearLayout llSubRow = new LinearLayout(getApplicationContext());

				        llEntry.setOrientation(LinearLayout.VERTICAL);
				        llSubRow.setOrientation(LinearLayout.HORIZONTAL);

				        // Each label and value gets width/2.5, for example 1080 px / 2.5 = 432 px,
				        // so one pair spans 864 px. This single params object is shared by all
				        // eight text views in the entry.
				        ActionBar.LayoutParams lparams = new ActionBar.LayoutParams((int) (width/2.5),ActionBar.LayoutParams.WRAP_CONTENT);
				    	
				        TextView tv1 = new TextView(HistoryActivity.this);
				        tv1.setLayoutParams(lparams);
				        tv1.setTextColor(Color.BLACK);
				    	tv1.setText(" Resi");
				    	
				    	TextView tv2 = new TextView(HistoryActivity.this);
				    	tv2.setLayoutParams(lparams);
				    	tv2.setTextColor(Color.BLACK);
				    	// getString throws when a key is missing, which ends the loop. Rows
				    	// already added stay on screen.
				    	tv2.setText(data.getJSONObject(i).getString("Resi"));
				    	
				    	tv2.setMaxLines(4);
				    	
				    	llSubRow.addView(tv1);
				    	llSubRow.addView(tv2);
				 
				    	// Backgrounds alternate light gray and gray down the four pairs of an
				    	// entry.
				    	llSubRow.setBackgroundColor(Color.LTGRAY);		        
				    	llEntry.addView(llSubRow);
				    	
				    	TextView tv11 = new TextView(HistoryActivity.this);
				        tv11.setLayoutParams(lparams);
				        tv11.setTextColor(Color.BLACK);
				    	tv11.setText(" Shipping Date");
				    	
				    	TextView tv21 = new TextView(HistoryActivity.this);
				    	tv21.setLayoutParams(lparams);
				    	tv21.setTextColor(Color.BLACK);
				    	// Keeps only the text before the first space of the insert date; a value
				    	// with no space is shown whole.
				    	tv21.setText(data.getJSONObject(i).getString("shippingInsertDate").split(" ")[0]);
				    	
				    	tv21.setMaxLines(4);
				    	
				    	LinearLayout llSubRow1 = new LinearLayout(getApplicationContext());
				    	
				    	llSubRow1.addView(tv11);
				    	llSubRow1.addView(tv21);
				 
				    	llSubRow1.setBackgroundColor(Color.GRAY);		        
				    	llEntry.addView(llSubRow1);

				    	TextView tv12 = new TextView(HistoryActivity.this);
				        tv12.setLayoutParams(lparams);
				        tv12.setTextColor(Color.BLACK);
				    	tv12.setText(" Address");
				    	
				    	TextView tv22 = new TextView(HistoryActivity.this);
				    	tv22.setLayoutParams(lparams);
				    	tv22.setTextColor(Color.BLACK);
				    	tv22.setText(data.getJSONObject(i).getString("consignee")+" \n"+data.getJSONObject(i).getString("consigneeAdress"));
				    	
				    	tv22.setMaxLines(4);
				    	
				    	LinearLayout llSubRow2 = new LinearLayout(getApplicationContext());
				    	
				    	llSubRow2.addView(tv12);
				    	llSubRow2.addView(tv22);
				 
				    	llSubRow2.setBackgroundColor(Color.LTGRAY);		        
				    	llEntry.addView(llSubRow2);

				    	TextView tv13 = new TextView(HistoryActivity.this);
				        tv13.setLayoutParams(lparams);
				        tv13.setTextColor(Color.BLACK);
				    	tv13.setText(" Delivery Status");
				    	
				    	TextView tv23 = new TextView(HistoryActivity.this);
				    	tv23.setLayoutParams(lparams);
				    	tv23.setTextColor(Color.BLACK);
				    	tv23.setText(data.getJSONObject(i).getString("deliveryStatus"));
				    	
				    	tv23.setMaxLines(4);
				    	
				    	LinearLayout llSubRow3 = new LinearLayout(getApplicationContext());
				    	
				    	llSubRow3.addView(tv13);
				    	llSubRow3.addView(tv23);
				 
				    	llSubRow3.setBackgroundColor(Color.GRAY);		        
				    	llEntry.addView(llSubRow3);
				    	
				    	trEntry.addView(llEntry);

				    	// The padded white spacer is added before its entry, so every entry is
				    	// preceded by a gap.
				    	TableRow trSpace = new TableRow(HistoryActivity.this);
				        trSpace.setPadding(10, 10, 10, 10);
				        trSpace.setGravity(android.view.Gravity.CENTER);
				        trSpace.setBackgroundColor(Color.WHITE);
				        tlHistory.addView(trSpace);
				        tlHistory.addView(trEntry);
						
						
				        
				     }
					 
					
				} else {
					// Shown whenever the status is not "1", including when the member simply has
					// no history.
					Toast.makeText(getApplicationContext(), "History Not Found, Check again your Account and Pass or Confirm Account", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
