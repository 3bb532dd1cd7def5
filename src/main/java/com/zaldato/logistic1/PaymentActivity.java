/*
 * Collects the receiver and parcel details for a shipment whose sender and pickup data come from
 * the launching intent's extras, then prices it and submits it over HTTP. On creation,
 * DownloadJSON loads the destination cities into spnCity and keeps the raw JSON array. The order
 * button runs CostCheck, which maps the chosen city label to its id, fetches the price and opens
 * showTotalDialog. From that dialog, VoucherCheck reprices with a voucher or ConfirmOrder posts
 * the order. The tasks hand results to each other only through shared activity fields (jsonarray,
 * jsonobject, idTujuan, totalPrice, discountPrice, voucherCode), so each depends on the one before
 * it having set them.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import de.mastacode.http.Http;

import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends Activity {
	
	Button btnOrder;

	JSONObject jsonobject;
	Spinner spnCity, spnItemType, spnServiceType;
	JSONArray jsonarray;
	ArrayList<String> citylist;
	/**
	 * strSenderCity and strSenderCountry keep these fixed defaults and are sent as cityFrom and
	 * countryFrom by both CostCheck and ConfirmOrder; the other sender fields are filled from the
	 * intent extras in onCreate.
	 */
	String strSenderName, strSenderPhone, strSenderAddress, strSenderCity = "63",strSenderCountry="1",strSenderZip,strPickUpMode,strPickUpTime,strPickUpDate,strPickUpModeText;
	EditText txtName,txtPhone,txtAddress,txtZipCode,txtCountry,txtItemDescription,txtWeight,txtHeight,txtWidth,txtLength,txtQuantity;
	/**
	 * idTujuan, totalPrice and discountPrice are set by CostCheck, finalPrice by VoucherCheck, and
	 * voucherCode by the confirm dialog; all stay null until their task has run.
	 */
	String idTujuan, totalPrice, discountPrice, finalPrice, voucherCode;
	/**
	 * discount is a percentage read from the price response, and voucherPrice is the amount
	 * subtracted by VoucherCheck.
	 */
	Double discount,voucherPrice;
	TunasDB tunasDB;
	UserInfo uinfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment);
		
		// The activity must be started with extras; getExtras returns null when the intent carries
		// none, and the next line would then throw.
		Bundle extras = getIntent().getExtras();
		strSenderName = extras.getString("txtSenderName");
		strSenderAddress = extras.getString("txtAddress");
		strSenderZip = extras.getString("txtSenderZip");
		strPickUpTime =  extras.getString("txtPickUpTime");
		strPickUpDate =  extras.getString("txtPickUpDate");
		strPickUpMode =  extras.getString("txtPickUpMode");
		strPickUpModeText =  extras.getString("txtPickUpModeText");
		strSenderPhone = extras.getString("txtSenderPhone");
	
		spnCity = (Spinner) findViewById(R.id.txtReceiverCity);
		spnItemType = (Spinner) findViewById(R.id.spnItemType);
		spnServiceType = (Spinner) findViewById(R.id.spnServiceType);
		// The download runs in the background, and the adapter is only attached in onPostExecute,
		// so spnCity has no items until that finishes.
		new DownloadJSON().execute();
		
		
		btnOrder=(Button)findViewById(R.id.btnOrder);
		btnOrder.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
		    	// A new task is created on every click because an AsyncTask instance can only be
		    	// executed once.
		    	new CostCheck().execute();
		    }
		});
		txtWeight=(EditText)findViewById(R.id.txtWeight);
		txtWidth=(EditText)findViewById(R.id.txtWidth);
		txtLength=(EditText)findViewById(R.id.txtLength);
		txtHeight=(EditText)findViewById(R.id.txtHeight);
		txtZipCode=(EditText)findViewById(R.id.txtZipCode);
		txtAddress=(EditText)findViewById(R.id.txtReceiverAddress);
		txtName=(EditText)findViewById(R.id.txtReceiverName);
		txtPhone=(EditText)findViewById(R.id.txtReceiverPhone);
		txtItemDescription=(EditText)findViewById(R.id.txtPickUpDesc);
		txtQuantity=(EditText)findViewById(R.id.txtQuantity);
		
		tunasDB = new TunasDB(getApplicationContext());
		// The active user supplies memberID and email for ConfirmOrder.
		uinfo = tunasDB.getActiveUser();
		
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * Shows the price from CostCheck with a voucher box; a non-blank code runs VoucherCheck, while
	 * blank or whitespace-only input runs ConfirmOrder with that text as voucherCode.
	 */
	public void showTotalDialog() {
		final EditText txtVoucherCode = new EditText(this);
		txtVoucherCode.setHint("[Enter Voucher Code]");

		new AlertDialog.Builder(this)
				.setTitle("Confirm Order")
				.setMessage("Total Price :"+totalPrice+".\nDiscount : "+discount+"%.\nDiscounted Price : "+discountPrice+".\n\nEnter Voucher Code in the input box, or leave blank to Proceed.")
				.setView(txtVoucherCode)
				.setPositiveButton("Commit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						voucherCode = txtVoucherCode.getText().toString();
						if (!voucherCode.trim().equals("")) {
							new VoucherCheck().execute();
						}else{
							new ConfirmOrder().execute();
						}
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Do nothing.
					}
				})
				.show();
	}
	/**
	 * Shows the price after a valid voucher; the EditText is never passed to setView, so its text
	 * stays empty and Commit runs ConfirmOrder with the voucherCode already checked.
	 */
	public void showTotalDialog2() {
		final EditText txtVoucherCode = new EditText(this);
		txtVoucherCode.setHint("[Enter Voucher Code]");

		new AlertDialog.Builder(this)
				.setTitle("Confirm Order")
				.setMessage("Discounted Price :"+discountPrice+".\nDiscount : "+discount+"%.\nFinal Price : "+finalPrice)
				.setPositiveButton("Commit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if (!txtVoucherCode.getText().toString().trim().equals("")) {
							voucherCode = txtVoucherCode.getText().toString();
							new VoucherCheck().execute();
						}else{
							new ConfirmOrder().execute();
						}
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Do nothing.
					}
				})
				.show();
	}

	/**
	 * Posts the complete order; jo is non-null only when the response parsed and held a "data"
	 * object, and onPostExecute uses that as the success signal.
	 */
	private class ConfirmOrder extends AsyncTask<Void, Void, Void> {
		JSONObject jo;

		@Override
		protected Void doInBackground(Void... params) {
			
			citylist = new ArrayList<String>();
			String url = "https://www.shipping.example/app/ajax.php?m=page&s=page&lang&id=submitShippmentMobile";
			
			try {
				// "price" gets the undiscounted total and "totalPrice" gets discountPrice;
				// optionType sends the spinner position plus one (first item gives "1"), while
				// optionService sends the raw position (first item gives "0").
				String result = Http.post(url) 
						  .use(new DefaultHttpClient())
						  .data("memberID",uinfo.getUserId()) 
						  .data("shippingName", strSenderName)
						  .data("email", uinfo.getUserMail()) 
						  .data("phoneNoMember", strSenderPhone)
						  .data("addressMember", strSenderAddress) 
						  .data("shipperFullAddress", strSenderAddress)
						  .data("zipCode", strSenderZip)
						  .data("pickupService", "2")
						  .data("pickupMode", strPickUpMode) 
						  .data("pickupModeText", strPickUpModeText) 
						  .data("pickupDate", strPickUpDate)
						  .data("pickupTime", strPickUpTime)
						  .data("price", totalPrice)
						  .data("totalPrice", discountPrice)
						  .data("voucherCode", voucherCode) 
						  .data("receiverFullAddress", txtAddress.getText().toString())
						  .data("optionType", ""+(spnItemType.getSelectedItemId()+1))
						  .data("receiverName", txtName.getText().toString())
						  .data("receiverZipcode", txtZipCode.getText().toString())
						  .data("receiverPhoneNoMember", txtPhone.getText().toString())
						  .data("description", txtItemDescription.getText().toString())
						  .data("countryFrom",strSenderCountry) 
						  .data("cityFrom",strSenderCity) 
						  .data("countryTo","1") 
						  .data("cityTo",idTujuan)
						  .data("optionService", ""+spnServiceType.getSelectedItemId())
						  .data("quantity", txtQuantity.getText().toString())
						  .data("height", txtHeight.getText().toString()) 
						  .data("length", txtLength.getText().toString())
						  .data("width", txtWidth.getText().toString())
						  .data("weight", txtWeight.getText().toString()) 
						  .asString();
				
				Log.d("HTTP", "ConfirmOrder result "+result);
				jsonobject = new JSONObject(result);
				jo = jsonobject.getJSONObject("data");
				totalPrice = jo.getString("totalPrice");

				
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// Any failed request or parse is caught in doInBackground, which leaves jo null, so
			// the activity stays open for a retry.
			if (jo == null) {
				Toast.makeText(getApplicationContext(), "Your order could not be processed. Please try again", Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(getApplicationContext(), "Your order is being processed. Thank You", Toast.LENGTH_LONG).show();
			finish();
		}
	}
	
	/**
	 * Looks up the destination city id, posts the route and dimensions to the price endpoint and
	 * computes the discounted price before showing the total dialog.
	 */
	private class CostCheck extends AsyncTask<Void, Void, Void> {
		JSONObject jo;

		@Override
		protected Void doInBackground(Void... params) {
			
			citylist = new ArrayList<String>();
			
			// look up the id of the selected destination city
			try {
				// Scans the full list for a label equal to the selected city, so the last match
				// wins; if nothing matches, or the list or selection is missing and the exception
				// is caught, idTujuan keeps its previous value.
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					if(jsonobject.optString("label").equals(spnCity.getSelectedItem().toString())){
						idTujuan = jsonobject.optString("value");
					};
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
			
			try {
				String result = Http.post("https://www.shipping.example/app/ajax.php?m=page&s=page&lang&id=getPriceMobile") 
						  .use(new DefaultHttpClient())
						  .data("countryFrom",strSenderCountry) 
						  .data("cityFrom",strSenderCity) 
						  .data("countryTo","1") 
						  .data("cityTo",idTujuan)
						  .data("optionService", ""+spnServiceType.getSelectedItemId())
						  .data("weight", txtWeight.getText().toString()) 
						  .data("height", txtHeight.getText().toString()) 
						  .data("length", txtLength.getText().toString())
						  .data("width", txtWidth.getText().toString())
						  .data("quantity", txtQuantity.getText().toString())
						  .asString();
				
				Log.d("HTTP", "Http result COST CHECK"+result);
				jsonobject = new JSONObject(result);
				jo = jsonobject.getJSONObject("data");
				totalPrice = jo.getString("totalPrice");
				discount = jo.getDouble("discount");
				// Both operands are read as ints but discount is a Double, so the result is a
				// double string: totalPrice 20000 with discount 10 gives 20000 - 0.1*20000 =
				// "18000.0".
				discountPrice = String.valueOf(jo.getInt("totalPrice") - discount/100*jo.getInt("totalPrice"));
				
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// The dialog opens only when the "data" object was parsed.
			if (jo != null)
				showTotalDialog();
		}
	}

	// DownloadJSON AsyncTask
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {

		/**
		 * Fills citylist with each entry's "label" and keeps jsonarray so CostCheck can map a
		 * label back to its "value".
		 */
		@Override
		protected Void doInBackground(Void... params) {

			citylist = new ArrayList<String>();
			
			try {
				String result = Http.get("https://www.shipping.example/app/ajax.php?&m=page&s=page&lang=&id=getCity&term=")
						  .use(new DefaultHttpClient())
						  .asString();
				jsonarray = new JSONArray(result);
				for (int i = 0; i < jsonarray.length(); i++) {
					jsonobject = jsonarray.getJSONObject(i);
					citylist .add(jsonobject.optString("label"));
					Log.d("HTTP", "JSON result "+jsonobject.optString("label"));
				}
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			
			// The adapter keeps this list object, so later tasks that assign a new list to
			// citylist do not change the spinner; when the download fails the list is empty.
			spnCity.setAdapter(new ArrayAdapter<String>(PaymentActivity.this,
					android.R.layout.simple_dropdown_item_1line, citylist));
		}
	}
	
	/**
	 * Posts the voucher code with discountPrice; onPostExecute reads "status" from the parsed
	 * response.
	 */
	private class VoucherCheck extends AsyncTask<Void, Void, Void> {
		String result;
		@Override
		protected Void doInBackground(Void... params) {

			citylist = new ArrayList<String>();
			String url = "https://www.shipping.example/app/ajax.php?m=page&s=page&lang&id=checkVoucherMobile";
			try {
				result = Http.post(url)
						  .use(new DefaultHttpClient())
						  .data("voucherCode", voucherCode)
						  .data("totalPrice", discountPrice)
						  .asString();
				Log.d("HTTP", "VOUCHER result " + result);
				jsonobject = new JSONObject(result);
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			try {
				// Status "0" shows the server message and reopens the first dialog so another code
				// can be entered; any other status subtracts voucherValue, so discountPrice
				// "18000.0" with voucherValue 5000 gives finalPrice "13000.0".
				if(jsonobject.getString("status").equals("0")){
					Toast.makeText(getApplicationContext(), "Voucher is not valid." +jsonobject.getString("message")+ ". Please insert a valid voucher code.", Toast.LENGTH_LONG).show();
					showTotalDialog();
				} else {
					voucherPrice = jsonobject.getDouble("voucherValue");
					finalPrice = String.valueOf(Double.parseDouble(discountPrice)-voucherPrice);
					showTotalDialog2();
				}
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
		}
	}
	
}
