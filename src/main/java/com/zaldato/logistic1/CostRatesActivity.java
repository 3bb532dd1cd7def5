/*
 * Looks up shipping rates between two cities for an entered weight. On creation, DownloadJSON
 * fetches the city list in the background, keeps the raw entries in jsonarray and gives their
 * labels to both autocomplete fields. The check button hides the keyboard and starts CheckRates.
 * CheckRates maps the typed origin and destination labels back to ids by scanning that same
 * jsonarray, requests the rates, and shows each per-unit price multiplied by the weight.
 * CheckRates depends on DownloadJSON having filled jsonarray first: while it is null, both scans
 * throw, the exception is caught, and both ids stay empty.
 */
package com.zaldato.logistic1;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import de.mastacode.http.Http;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostRatesActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Labels shown in both dropdowns. CheckRates replaces this with a new empty list, but the
	 * adapters set earlier keep the list object they were given.
	 */
	ArrayList<String> citylist;
	/**
	 * City entries, each with a "label" and a "value" id. DownloadJSON writes it and CheckRates
	 * reads it.
	 */
	JSONArray jsonarray;
	/**
	 * Scratch reference that both the download loop and the lookup loops reuse.
	 */
	JSONObject jsonobject;
	AutoCompleteTextView actxtAsal;
	AutoCompleteTextView actxtTujuan;
	Button btnCheckRates;
	TextView txtONSDays;
	TextView txtONSPrice;
	TextView txtQuicklyRatesPrice;
	TextView txtRegDays;
	EditText txtWeight;
	TextView txtRegPrice;
	/**
	 * Raw rates reply. It is reset to null on each check, so a failed request reaches
	 * onPostExecute as null.
	 */
	String result;
	/**
	 * Destination id found for the typed label. It stays empty when no label matches exactly, and
	 * is then sent empty in the query.
	 */
	String idTujuan="";
	String idAsal = "";
	EditText txtCheckCostResult;
	WebView wvCostRates;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.costrates);
		setupUI(findViewById(R.id.parent));
		
		actxtAsal = (AutoCompleteTextView) findViewById(R.id.actxtAsal);
		actxtTujuan = (AutoCompleteTextView) findViewById(R.id.actxtTujuan);
		btnCheckRates = (Button) findViewById(R.id.btnCheckRates);
		txtWeight = (EditText) findViewById(R.id.txtWeight);
		
		txtRegDays = (TextView) findViewById(R.id.txtRatesEstimation);
		txtRegPrice = (TextView) findViewById(R.id.txtRatesPrice);
		txtONSDays = (TextView) findViewById(R.id.txtONSEstimation);
		txtONSPrice = (TextView) findViewById(R.id.txtONSRatesPrice);
		txtQuicklyRatesPrice = (TextView) findViewById(R.id.txtQuicklyRatesPrice);
		txtWeight = (EditText) findViewById(R.id.txtWeight);
		
		// Starts the city download as soon as the views exist; suggestions appear only once its
		// onPostExecute sets the adapters.
		new DownloadJSON().execute();
		
		
		btnCheckRates.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// getCurrentFocus can return null when no view has focus, so the keyboard is
				// hidden only when a focused view supplies a window token.
				View view = getCurrentFocus();
				if (view != null) {  
				    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				new CheckRates().execute();
			}
		});
		TextView btnBack = (TextView)findViewById(R.id.txtBack);
		
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	private class DownloadJSON extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			citylist = new ArrayList<String>();

				
				try {
					String url = "https://www.logistics.example/tunas/ajax.php?&m=page&s=page&lang=&id=getCity&term=";
					String result = Http.get(url).use(new DefaultHttpClient()).asString();
					// Locate the array name in JSON
					
					jsonarray = new JSONArray(result);

					for (int i = 0; i < jsonarray.length(); i++) {
						jsonobject = jsonarray.getJSONObject(i);
						
						// optString returns an empty string for a missing label instead of
						// throwing, so each entry adds exactly one item.
						citylist.add(jsonobject.optString("label"));
					}
				} catch (Exception e) {
					Log.e("Error", String.valueOf(e.getMessage()));
					e.printStackTrace();
				}

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			
			
			
			// Runs on the UI thread after the download. Both fields share the same citylist, so
			// they offer identical suggestions.
			actxtAsal.setAdapter(new ArrayAdapter<String>(CostRatesActivity.this,
					android.R.layout.simple_spinner_dropdown_item, citylist));
			actxtTujuan.setAdapter(new ArrayAdapter<String>(CostRatesActivity.this,
					android.R.layout.simple_spinner_dropdown_item, citylist));

		}
	}
	
	@Override
	public void onClick(View v) {
	}
	
	private class CheckRates extends AsyncTask < Void, Void, Void> {
		
		String url;

		@Override
		protected Void doInBackground(Void... params) {
			citylist = new ArrayList<String>();
			result = null;
			idAsal = "";
			idTujuan = "";

			try {

				// Exact, case-sensitive comparison of each label with the typed text. If several
				// labels match, the last one's value wins.
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					if (jsonobject.optString("label").equals(actxtAsal.getText().toString())) {
						idAsal = jsonobject.optString("value");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {

				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					if (jsonobject.optString("label").equals(actxtTujuan.getText().toString())) {
						idTujuan = jsonobject.optString("value");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
					// Only the weight text is URL-encoded; the two ids are concatenated as they
					// are.
					url = "https://www.logistics.example/tunas/ajax.php?&m=page&s=page&lang=&id=costrates&origin="+idAsal+"&destination="+idTujuan+"&weight="+URLEncoder.encode(txtWeight.getText().toString(), "UTF-8");
					result = Http.get(url).use(new DefaultHttpClient()).asString();
				} catch (Exception e) {
					Log.e("Error", String.valueOf(e.getMessage()));
					e.printStackTrace();
				}

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			
			Log.d("RESULT CHECK RATES", "RESULT from url : " + url + " is : "+result);
			
			try {
				// A null reply becomes an empty string, which the JSONObject constructor rejects
				// with a JSONException. The catch below handles it and no field is updated.
				JSONObject jsonRates = new JSONObject(result != null ? result : "");
				if (jsonRates.getString("status").equals("1")) {

									
					
					//GET WEIGHT
					
					Log.d("WEIGHT", "WEIGHT : " + txtWeight.getText().toString());
					// The weight must be a plain integer. For example "2.5" throws
					// NumberFormatException, which is caught before any result field is changed.
					int weight = Integer.parseInt(txtWeight.getText().toString());
					// GET ORIGIN AND DESTINATION
					JSONArray data = new JSONArray(jsonRates.getString("data"));
					//Set Reg Rates Day
					txtRegDays.setText(data.getJSONObject(0).getString("regularDays"));
					// Price times weight, grouped by the default locale. For example, regularPrice
					// "15000" with weight 3 gives 45000, shown as "IDR 45,000" in an English
					// locale.
					txtRegPrice.setText("IDR "+String.format("%,d",(Integer.parseInt(data.getJSONObject(0).getString("regularPrice")) * weight)));
					//Set ONS Days
					txtONSDays.setText(data.getJSONObject(0).getString("onsDays"));
					txtONSPrice.setText("IDR "+String.format("%,d",(Integer.parseInt(data.getJSONObject(0).getString("onsPrice")) * weight)));
					//Set Quickly Rates
					txtQuicklyRatesPrice.setText("IDR "+String.format("%,d",(Integer.parseInt(data.getJSONObject(0).getString("quicklyPrice")) * weight)));
					
					TextView txtRatesDestination = (TextView)findViewById(R.id.txtRatesDestination);
					txtRatesDestination.setText(data.getJSONObject(0).getString("destination"));
					TextView txtRatesOrigin = (TextView)findViewById(R.id.txtRatesOrigin);
					txtRatesOrigin.setText(data.getJSONObject(0).getString("origin"));
					// This local shadows the txtWeight field and looks up the same id, so the
					// entered weight is written back onto the same view.
					TextView txtWeight = (TextView)findViewById(R.id.txtWeight);
					txtWeight.setText(CostRatesActivity.this.txtWeight.getText().toString());
				} 
			
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}
