/*
 * This activity is the second step of an online shipping order. It takes sender and pickup details
 * from the launching Intent's extras and collects receiver and parcel details. It prices the
 * shipment, optionally applies a voucher, and submits the order. Three scroll views act as screens
 * (order form, payment, address history) and are switched by visibility. Background tasks fetch
 * the city and item-description lists, then CostCheck, VoucherCheck and ConfirmOrder post to the
 * server. They pass results through shared fields such as jsonarray, jsonobject, idTujuan and
 * discountPrice. On success the receipt number and duration are handed to InvoiceActivity.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import de.mastacode.http.Http;

import java.util.ArrayList;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing View.OnClickListener adds the onClick below, which closes the activity; the buttons
 * here use their own anonymous listeners instead.
 */
public class OrderOnlineActivity2 extends Activity implements View.OnClickListener  {

	/**
	 * Back handling and the button and touch handlers toggle these three views so that they behave
	 * like separate pages of one screen.
	 */
	ScrollView scvOrder2,scvPayment,scvHistory;
	/**
	 * Each task overwrites jsonobject with the last JSON it parsed, so its value depends on which
	 * task ran most recently.
	 */
	JSONObject jsonobject;
	/**
	 * This holds the full city array from DownloadJSON; CostCheck scans it again to turn the
	 * selected city label into its server id.
	 */
	JSONArray jsonarray;
	/**
	 * strSenderCity appears only in the destination text. strSenderCountry is sent as countryFrom.
	 * idTujuan is the destination city id set by CostCheck. The price strings come from server
	 * responses.
	 */
	String strSenderName,strSenderAddress,strSenderCity="JAKARTA",strSenderZip,strPickUpTime,
		   strPickUpDate,strPickUpMode,strSenderPhone,idTujuan,totalPrice,discountPrice,
		   finalPrice,strPickUpModeText,voucherCode,resiNo,days,strSenderCountry = "1";
	EditText txtName,txtAddress,txtPhone,txtWeight,txtWidth,txtLength,txtHeight,txtZipCode,txtItemDescription,
			 txtQuantity,txtCountry,txtVoucherCode1,txtPickAddress;
	ListView lsvHistory;
	Spinner spnCity,spnItemType,spnServiceType,spnPickUpDesc;
	Button btnOrder,btnCommitOrder,btnCheckVoucher,btnPickAddress;
	ArrayList<String> citylist,itemTypeList;
	TextView txtDestination,txtDescription1,txtItem1,txtDimension,txtDiscount1,txtTotal1,txtVoucherValue1,txtNetto,txtBack
			 ,txtPrice1;
	TextView txtDuration;
	/**
	 * discount is the percentage returned by CostCheck, and voucherPrice is the amount returned by
	 * a successful VoucherCheck.
	 */
	Double discount,voucherPrice;
	TunasDB tunasDB;
	UserInfo uinfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderonline2);
		// These sender and pickup values come from the previous screen's extras; ConfirmOrder
		// sends them unchanged and forwards most of them to the invoice.
		Bundle b = getIntent().getExtras();
		strSenderName = b.getString("txtSenderName");
		strSenderAddress = b.getString("txtAddress");
		strSenderZip = b.getString("txtSenderZip");
		strPickUpTime = b.getString("txtPickUpTime");
		strPickUpDate = b.getString("txtPickUpDate");
		strPickUpMode = b.getString("txtPickUpMode");
		strPickUpModeText = b.getString("txtPickUpModeText");
		strSenderPhone = b.getString("txtSenderPhone");

		scvOrder2 = (ScrollView) findViewById(R.id.scvMain);
		scvPayment = (ScrollView) findViewById(R.id.scvPayment);
		scvHistory = (ScrollView)findViewById(R.id.scvHistory);

		spnCity = (Spinner) findViewById(R.id.txtReceiverCity);
		spnItemType = (Spinner) findViewById(R.id.spnItemType);
		spnServiceType = (Spinner) findViewById(R.id.spnServiceType);
		spnPickUpDesc = (Spinner) findViewById(R.id.txtPickUpDesc);
		// Both downloads write only into spinners that were looked up above, so they can start
		// before the remaining views are bound.
		new DownloadJSON().execute();
		new ItemDescDownloadJSON().execute();

		btnOrder = (Button)findViewById(R.id.btnOrder);
		btnOrder.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	// Only quantity, weight, receiver name, address and phone are required; dimensions
            	// and zip code may be left empty and are still sent as empty strings.
            	if(txtQuantity.getText().toString().equals("")||txtWeight.getText().toString().equals("")||
            			txtName.getText().toString().equals("")||txtAddress.getText().toString().equals("")||
            			txtPhone.getText().toString().equals(""))
            
            	Toast.makeText(getApplicationContext(), "Please complete all fields !", Toast.LENGTH_SHORT).show();
            else {
            	// The payment screen is shown right away, and its price fields fill in later when
            	// CostCheck's onPostExecute runs.
            	new CostCheck().execute();
            			scvOrder2.setVisibility(View.GONE);
                        scvPayment.setVisibility(View.VISIBLE);
            }
                    }
        });
		btnCheckVoucher = (Button)findViewById(R.id.btnCheckVoucher);
		btnCheckVoucher.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// VoucherCheck reads the code from txtVoucherCode1 and the discounted price that
				// CostCheck computed, so it needs a completed price check first.
				new VoucherCheck().execute();
				
			}
		});

		btnCommitOrder = (Button)findViewById(R.id.btnCommitOrder);
		btnCommitOrder.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The order sends whatever voucherCode currently holds: the code from the last
				// accepted voucher, or null if none was accepted.
				new ConfirmOrder().execute();
				
			}
		});

		btnPickAddress = (Button)findViewById(R.id.btnPickAddress);
		btnPickAddress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This leaves the history screen and copies the address chosen in the list into
                // the receiver address field.
                scvHistory.setVisibility(View.GONE);
                scvOrder2.setVisibility(View.VISIBLE);
                txtAddress.setText(txtPickAddress.getText().toString());
                    }
        });
		
		txtWeight =(EditText)findViewById(R.id.txtWeight);
		txtWidth =(EditText)findViewById(R.id.txtWidth);
		txtLength =(EditText)findViewById(R.id.txtLength);
		txtHeight =(EditText)findViewById(R.id.txtHeight);
		txtZipCode =(EditText)findViewById(R.id.txtZipCode);
		txtAddress =(EditText)findViewById(R.id.txtReceiverAddress);
		txtCountry =(EditText)findViewById(R.id.txtReceiverCountry);

		// Touching the receiver address shows the address history instead of the form
		txtAddress.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                scvHistory.setVisibility(View.VISIBLE);
                scvOrder2.setVisibility(View.GONE);
                // Returning false lets the EditText still process the touch normally after the
                // screens are switched.
                return false;
            }});

        txtName = (EditText)findViewById(R.id.txtReceiverName);
		txtPhone = (EditText)findViewById(R.id.txtReceiverPhone);
		
		txtQuantity   =(EditText)findViewById(R.id.txtQuantity);
		txtDestination =(TextView)findViewById(R.id.txtDestination);
		txtDestination.setMaxLines(4);
		txtDiscount1 =(TextView)findViewById(R.id.txtDiscount2);
		txtTotal1 =(TextView)findViewById(R.id.txtTotal2);
		txtVoucherValue1 =(TextView)findViewById(R.id.txtVoucher2);
		txtVoucherCode1 =(EditText)findViewById(R.id.txtVoucherCode);
		txtNetto =(TextView)findViewById(R.id.txtNetto);
		txtBack = (TextView)findViewById(R.id.txtBack);
		txtPickAddress = (EditText)findViewById(R.id.txtPickAddress);
		
		txtPrice1 =(TextView)findViewById(R.id.txtPrice1);
		txtDuration =(TextView)findViewById(R.id.txtDuration);

		tunasDB = new TunasDB(getApplicationContext());
		uinfo = tunasDB.getActiveUser();
		// Receiver addresses saved by earlier successful orders, since ConfirmOrder stores each
		// one with addAddress.
		ArrayList<String> tempHist=tunasDB.getAddresses();
		Log.d("tempHist.size()","tempHist.size() = "+tempHist.size());
		lsvHistory = (ListView)findViewById(R.id.lsvHistory);
		ArrayAdapter<String> listAdapter =
  			  new ArrayAdapter<String>(this, R.layout.simplerow, tempHist);
  			// Set The Adapter
  			lsvHistory.setAdapter(listAdapter);
  			lsvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  			@Override
  			public void onItemClick(AdapterView<?> parent, View view,
  				int position, long id) {

  				// ListView Clicked item value
  				String itemValue = (String) lsvHistory.getItemAtPosition(position);
  				// Tapping a row only fills txtPickAddress; the address reaches the order form when
  				// btnPickAddress is pressed.
  				txtPickAddress.setText(itemValue);

  			}
  		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	/**
	 * The method body is empty; VoucherCheck calls it after the server rejects a voucher.
	 */
	public void showTotalDialog(){
		
	}
	
	/**
	 * The dialog shows the prices. On Commit, a non-blank code runs VoucherCheck and a blank one
	 * submits the order directly. The dialog's text sets only voucherCode, because VoucherCheck
	 * itself reads txtVoucherCode1.
	 */
	public void showTotalDialog2(){
    	final EditText txtVoucherCode = new EditText(this);
    	txtVoucherCode.setHint("[Enter Voucher Code]");
    	new AlertDialog.Builder(this)
        .setTitle("Confirm Order")
        .setMessage("Discounted Price :" + discountPrice + ".\nDiscount : "+discount+
        		"%.\nFinal Price : "+finalPrice)
        .setPositiveButton("Commit", new DialogInterface.OnClickListener() {
   public void onClick(DialogInterface dialog, int whichButton) {
   
                voucherCode = txtVoucherCode.getText().toString();
                 
                
                // Trimming makes a code of only spaces count as empty, which leads straight to
                // ConfirmOrder.
                if (!voucherCode.trim().equals("")){
                	new VoucherCheck().execute();
                }
                else
                	new ConfirmOrder().execute();
              
           }})
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
   public void onClick(DialogInterface dialog, int whichButton) {
    // Do nothing.

   }
        }).show();
    }

	@Override
	public void onBackPressed() {
		// While the payment or history screen is showing, Back returns to the order form; only
		// from the form does it leave the activity.
		if(scvOrder2.getVisibility()==View.GONE){
			scvHistory.setVisibility(View.GONE);
			scvPayment.setVisibility(View.GONE);
			scvOrder2.setVisibility(View.VISIBLE);
        }
		else
		super.onBackPressed();
		}
	
	/**
	 * This task fetches the city list. It keeps the whole array in jsonarray and puts the labels
	 * into citylist for spnCity.
	 */
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			citylist = new ArrayList<String>();
			itemTypeList = new ArrayList<String>();
			// Retrieve JSON Objects from the given URL address
			try{
			      final String result =Http.get("https://www.logistics.example/app/ajax.php?&m=page&s=page&lang=&id=getCity&term=")
		    			  .use(new DefaultHttpClient()).asString();
			      jsonarray = new JSONArray(result);
		      for (int i = 0; i < jsonarray.length(); i++) {
		        jsonobject = jsonarray.getJSONObject(i);
		        citylist.add(jsonobject.optString("label"));
		      }
		    } catch (Exception e) {
		    	// If the request or parsing fails, citylist keeps any entries added before the
		    	// error, and the spinner shows them, possibly none.
		    	Log.e("Error", String.valueOf(e.getMessage()));
		    	e.printStackTrace();
		    }

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			// onPostExecute runs on the UI thread, so the spinner adapter can be set here.
			spnCity.setAdapter(new ArrayAdapter<String>(OrderOnlineActivity2.this, android.R.layout.simple_dropdown_item_1line, citylist));
		}
	}
	
	/**
	 * This task fetches the item descriptions for spnPickUpDesc; ConfirmOrder later sends the
	 * selected position plus one, not the text.
	 */
	private class ItemDescDownloadJSON extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			itemTypeList = new ArrayList<String>();
			// Retrieve JSON Objects from the given URL address
			try{
			      final String result2 =Http.get("https://www.logistics.example/app/ajax.php?&m=page&s=page&lang=&id=itemDescriptionMobile")
		    			  .use(new DefaultHttpClient()).asString();
			      JSONArray jsonarray2 = new JSONArray(result2);
		      for (int i = 0; i < jsonarray2.length(); i++) {
		        JSONObject jsonobject2 = jsonarray2.getJSONObject(i);
		        itemTypeList.add(jsonobject2.optString("description"));
		        
		      }
		    } catch (Exception e) {
		    	Log.e("Error", String.valueOf(e.getMessage()));
		    	e.printStackTrace();
		    }

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			spnPickUpDesc.setAdapter(new ArrayAdapter<String>(OrderOnlineActivity2.this, android.R.layout.simple_dropdown_item_1line, itemTypeList));
		}
	}
	@Override
	public void onClick(View v) {
		// Closes the activity when a view that has this activity as its listener is clicked.
		finish();
	}
	
	
	/**
	 * Posts the complete order. The sender data comes from the extras, the receiver and parcel
	 * data from the views, and the prices and city id from CostCheck. On success the server's data
	 * object supplies resiNo and days.
	 */
	private class ConfirmOrder extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			citylist = new ArrayList<String>();
			// Retrieve JSON Objects from the given URL address
			try{
				  // The field "price" carries the undiscounted totalPrice, and "totalPrice"
				  // carries discountPrice (after the percentage discount, before any voucher).
				  // optionType and description are spinner id or position plus one, and
				  // optionService is the id as is.
				  String result =Http.post("https://www.logistics.example/app/ajax.php?m=page&s=page&lang&id=submitShippmentMobile")
						  .use(new DefaultHttpClient())
						  .data("memberID", uinfo.getUserId())
						  .data("shippingName", strSenderName).data("email", uinfo.getUserMail()).data("phoneNoMember",strSenderPhone)
						  .data("addressMember",strSenderAddress).data("shipperFullAddress", strSenderAddress)
						  .data("zipCode", strSenderZip).data("pickupService", "2").data("pickupMode",strPickUpMode)
						  .data("pickupModeText",strPickUpModeText)
						  .data("pickupDate", strPickUpDate).data("pickupTime", strPickUpTime).data("price", totalPrice)
						  .data("totalPrice",discountPrice)
						  .data("voucherCode", voucherCode)
						  .data("receiverFullAddress", txtAddress.getText().toString())
						  .data("optionType", ""+(spnItemType.getSelectedItemId()+1))
						  .data("receiverName", txtName.getText().toString())
						  .data("receiverZipcode", txtZipCode.getText().toString()).data("receiverPhoneNoMember", txtPhone.getText().toString())
						  .data("description", ""+(spnPickUpDesc.getSelectedItemPosition()+1))
						  .data("countryFrom", strSenderCountry).data("cityFrom", "63").data("countryTo", "1").data("cityTo", idTujuan)
						  .data("optionService", ""+spnServiceType.getSelectedItemId())
						  .data("quantity", txtQuantity.getText().toString())
						  .data("height", txtHeight.getText().toString())
						  .data("length", txtLength.getText().toString())
						  .data("width", txtWidth.getText().toString())
						  .data("weight", txtWeight.getText().toString())
		    			  .asString();
				  Log.d("HTTP", "ConfirmOrder result "+result);
					jsonobject = new JSONObject(result);
					JSONObject jsonData = jsonobject.getJSONObject("data");
					// getString throws if the key is missing, which leaves resiNo null;
					// onPostExecute treats null as a failed order.
					resiNo = jsonData.getString("resiNo");
					days =jsonData.getString("days");
					Log.d("HTTP", "ConfirmOrder result total/resi/days"+totalPrice+"/"+resiNo+"/"+days);	
					
		      
		    } catch (Exception e) {
		    	Log.e("Error", String.valueOf(e.getMessage()));
		    	e.printStackTrace();
		    }

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			if (resiNo == null) {
				Toast.makeText(getApplicationContext(), "Your order could not be processed. Please try again", Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(getApplicationContext(), "Your order is being processed. Thank You", Toast.LENGTH_LONG).show();
			// Only addresses from successful orders enter the history list shown by lsvHistory.
			tunasDB.addAddress(txtAddress.getText().toString());
			// finish only marks the activity to close after this callback returns, so the
			// InvoiceActivity intent below still starts.
			finish();
			Intent myIntent = new Intent(OrderOnlineActivity2.this, InvoiceActivity.class);
			myIntent.putExtra("prevAct", "OrderOnline");
			myIntent.putExtra("strSenderName", strSenderName);
			myIntent.putExtra("strSenderAddress", strSenderAddress);
			myIntent.putExtra("strSenderZip", strSenderZip);
			myIntent.putExtra("strPickUpTime", strPickUpTime);
			myIntent.putExtra("strPickUpDate", strPickUpDate);
			// Under the key strPickUpMode the invoice receives the pickup mode's display text, not
			// its code.
			myIntent.putExtra("strPickUpMode", strPickUpModeText);
			myIntent.putExtra("strReceiverName", txtName.getText().toString());
			myIntent.putExtra("strSenderPhone", strSenderPhone);
			
			// The dimension string is ordered width x height x length; for example 10, 20 and 30
			// give "10x20x30".
			myIntent.putExtra("strDimension", txtWidth.getText().toString()+"x"+txtHeight.getText().toString()+
			"x"+txtLength.getText().toString());
			myIntent.putExtra("strWeight", txtWeight.getText().toString());
			
			myIntent.putExtra("strService", spnServiceType.getSelectedItem().toString());
			// The invoice gets the undiscounted total, not discountPrice or the voucher-adjusted
			// finalPrice.
			myIntent.putExtra("strPrice", totalPrice);
			myIntent.putExtra("strAddress", txtAddress.getText().toString());
			myIntent.putExtra("strPhone", txtPhone.getText().toString());
			myIntent.putExtra("strResiNo", resiNo);
			myIntent.putExtra("strDuration", days);
			myIntent.putExtra("strQuantity", txtQuantity.getText().toString());
			startActivity(myIntent);
			finish();
			
		}
	}
	
	/**
	 * Sends the typed voucher code with the discounted price. On acceptance it stores the voucher
	 * amount and shows the net price.
	 */
	private class VoucherCheck extends AsyncTask<Void, Void, Void> {
		String result;
		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			citylist = new ArrayList<String>();
			// Retrieve JSON Objects from the given URL address
			try{
				 result =Http.post("https://www.logistics.example/app/ajax.php?m=page&s=page&lang&id=checkVoucherMobile")
						  .use(new DefaultHttpClient())
						  .data("voucherCode", txtVoucherCode1.getText().toString())
						  .data("totalPrice", discountPrice)
						  .asString();
				 Log.d("HTTP", "VOUCHER result "+result);
					// If the request fails, jsonobject still holds the previous response, and
					// onPostExecute reads "status" from that one; a missing key throws and is
					// caught there.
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
				// A status of "0" rejects the voucher, and the server's message is appended to the
				// notice.
				if (jsonobject.getString("status").equals("0")){
					Toast.makeText(getApplicationContext(), "Voucher is not valid."+jsonobject.getString("message")+". Please insert a valid voucher code.", Toast.LENGTH_LONG).show();
					showTotalDialog();
				}
				else{					
					voucherPrice = jsonobject.getDouble("voucherValue");
					voucherCode = txtVoucherCode1.getText().toString();
					txtVoucherValue1.setText(voucherPrice.toString());
					// For example, discountPrice "90000.0" with voucherValue 10000 gives
					// finalPrice "80000.0".
					finalPrice = String.valueOf(Double.parseDouble(discountPrice)-voucherPrice);
					txtNetto.setText(finalPrice);
				}
					
			} catch (Exception e) {
    	Log.e("Error", String.valueOf(e.getMessage()));
    	e.printStackTrace();
    }
			
		}
	}
	
	/**
	 * Looks up the destination city id and then requests the price. It computes the discounted
	 * price from the returned percentage and fills the payment screen fields.
	 */
	private class CostCheck extends AsyncTask<Void, Void, Void> {
		JSONObject jsonData;
		@Override
		protected Void doInBackground(Void... params) {
			// Create an array
			citylist = new ArrayList<String>();
			// Look up the id of the selected destination city
			try{
				
				
				// If jsonarray is null because the city download failed, the exception is caught
				// and idTujuan keeps its earlier value, which is null on the first run.
				for (int i = 0; i < jsonarray.length(); i++) {
			        jsonobject = jsonarray.getJSONObject(i);
			        // The loop does not stop at a match, so when several entries share a label the
			        // last one's value is used.
			        if (jsonobject.optString("label").equals(spnCity.getSelectedItem().toString()))
			        	idTujuan = jsonobject.optString("value");
			      }
			} catch (Exception e) {
					e.printStackTrace();
			}
			try{
				  String result =Http.post("https://www.logistics.example/app/ajax.php?m=page&s=page&lang&id=getPriceMobile")
						  .use(new DefaultHttpClient())
						  .data("countryFrom", strSenderCountry).data("cityFrom", "63").data("countryTo", "1").data("cityTo", idTujuan)
						  .data("optionService", ""+spnServiceType.getSelectedItemId())
						  .data("weight", txtWeight.getText().toString())
						  .data("height", txtHeight.getText().toString())
						  .data("length", txtLength.getText().toString())
						  .data("width", txtWidth.getText().toString())
						  .data("quantity", txtQuantity.getText().toString())
		    			  .asString();
				  Log.d("HTTP", "Http result COST CHECK"+result);
					jsonobject = new JSONObject(result);
					jsonData = jsonobject.getJSONObject("data");
					
					
					totalPrice =jsonData.getString("totalPrice");
					discount = jsonData.getDouble("discount");
					// This computes total minus discount percent of total. For example, totalPrice
					// 100000 and discount 10 give 100000 - 0.1*100000 = "90000.0".
					discountPrice = String.valueOf(jsonData.getInt("totalPrice")-
							(discount.doubleValue()/100d)*jsonData.getInt("totalPrice")
							);
		      
		    } catch (Exception e) {
		    	Log.e("Error", String.valueOf(e.getMessage()));
		    	e.printStackTrace();
		    }

			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			try {
				// If the price request failed, jsonData is null and this line throws, so none of
				// the payment fields below are updated. The key read here is "Days", while
				// ConfirmOrder reads "days".
				txtDuration.setText(jsonData.getString("Days")+" Days");
				txtTotal1.setText(totalPrice);
				txtDiscount1.setText(discountPrice);
				txtNetto.setText(discountPrice);
				// The same country text appears on both sides, around the fixed sender city and
				// the selected destination city, for example "X-JAKARTA TO X - <city>".
				txtDestination.setText(txtCountry.getText().toString()+"-"+strSenderCity+" TO "
						+txtCountry.getText().toString()+" - "+spnCity.getSelectedItem().toString());
				// This shows the server's weight and per-kilo rate, for example "5 Kg X Rp.10000".
				txtPrice1.setText(jsonData.getString("weight")+" Kg X"+" Rp."+jsonData.getString("PricePerKg"));
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
			Log.d("discount", "discount result COST CHECK"+discount);
			Log.d("discountPrice", "discountPrice result COST CHECK"+discountPrice);
		}
	}
	
}
