/*
 * Fills an invoice form from the extras of the launching intent. onCreate sets the layout and then
 * calls createInvoice, which must run after setContentView so that findViewById can find the
 * fields. createInvoice copies each extra into a field and then into its EditText. Any extra that
 * is absent is read as null.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class InvoiceActivity extends Activity implements View.OnClickListener {

	// BUNDLE
	String strSenderName;
	String strSenderAddress;
	String strSenderZip;
	/**
	 * Default that no bundle value overwrites.
	 */
	String strSenderCity = "JAKARTA";
	String strSenderCountry = "1";
	String strPickUpTime;
	String strPickUpDate;
	String strPickUpMode;
	String strPickUpModeText;
	String strSenderPhone;
	String strResiNo;
	String strQuantity;
	String strWeight;
	String strDimension;
	String strPrice;
	String strPhone;
	String strAddress;
	String strReceiver;
	String strService;
	String strDuration;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invoice);

		createInvoice();
	}

	public void createInvoice() {

		// getExtras returns null when the intent has no extras, so this screen must be started
		// with a bundle.
		Bundle b = getIntent().getExtras();

		strSenderName = b.getString("strSenderName");
		strSenderAddress = b.getString("strSenderAddress");
		strSenderZip = b.getString("strSenderZip");
		strPickUpTime = b.getString("strPickUpTime");
		strPickUpDate = b.getString("strPickUpDate");
		strPickUpMode = b.getString("strPickUpMode");
		// Reads the same key as strPickUpMode, so both fields always hold the same value.
		strPickUpModeText = b.getString("strPickUpMode");
		strSenderPhone = b.getString("strSenderPhone");
		strResiNo = b.getString("strResiNo");
		strQuantity = b.getString("strQuantity");
		strWeight = b.getString("strWeight");
		strPrice = b.getString("strPrice");
		strPhone = b.getString("strPhone");
		strAddress = b.getString("strAddress");
		strDimension = b.getString("strDimension");
		// The extra key is "strReceiverName", not the field's name.
		strReceiver = b.getString("strReceiverName");
		strService = b.getString("strService");
		strDuration = b.getString("strDuration");
		strPrice = b.getString("strPrice");
		
		EditText txtSender = (EditText)findViewById(R.id.txtSender);
		txtSender.setText(strSenderName);
		EditText txtSenderAddress = (EditText)findViewById(R.id.txtSenderAddress);
		txtSenderAddress.setText(strSenderAddress);
		EditText txtReceipt = (EditText)findViewById(R.id.txtReceipt);
		txtReceipt.setText(strResiNo);
		EditText txtReceiver = (EditText)findViewById(R.id.txtReceiver);
		txtReceiver.setText(strReceiver);
		EditText txtReceiverPhone = (EditText)findViewById(R.id.txtReceiverPhone);
		txtReceiverPhone.setText(strPhone);
		EditText txtReceiverAddress = (EditText)findViewById(R.id.txtReceiverAddress);
		txtReceiverAddress.setText(strAddress);
		EditText txtPickUpTime = (EditText)findViewById(R.id.txtPickUpTime);
		// String concatenation turns a missing date or time into the text "null" inside this
		// field.
		txtPickUpTime.setText(strPickUpDate+" "+strPickUpTime);
		EditText txtPickUpMode = (EditText)findViewById(R.id.txtPickUpMode);
		txtPickUpMode.setText(strPickUpMode);
		EditText txtService = (EditText)findViewById(R.id.txtService);
		txtService.setText(strService);
		EditText txtDuration = (EditText)findViewById(R.id.txtDuration);
		txtDuration.setText(strDuration);
		EditText txtQuantity = (EditText)findViewById(R.id.txtQuantity);
		txtQuantity.setText(strQuantity);
		EditText txtDimension = (EditText)findViewById(R.id.txtDimension);
		txtDimension.setText(strDimension);
		EditText txtPrice = (EditText)findViewById(R.id.txtPrice);
		txtPrice.setText(strPrice);
		
		
		
		
	}
		
	@Override
	public void onClick(View v) {
		finish();
	}
}
