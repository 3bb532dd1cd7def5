/*
 * Runs a member registration form. onClick is the shared click handler: it checks that the
 * required fields are filled and that the two passwords match, then runs doRegister, which posts
 * the member data. Depending on the status code it returns, the activity either moves on to
 * ConfirmActivity or shows an error toast. A DatePickerDialog with id 999 writes the chosen birth
 * date into txtBirthDate as day-month-year.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import de.mastacode.http.Http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener{

	/**
	 * These start at 0; only year is preset, to 1985, when the picker is created, so month and day
	 * stay 0 until a date is chosen.
	 */
	private int year;
	private int month;
	private int day;
	EditText txtPassword,txtCountry,txtCity,txtAddress,txtVerifyPassword,txtPhoneNumber,txtZipCode,txtMail,txtBirthDate,txtIdNumber,txtUserName;
	TextView txtBack;
	Button btnRegister,txtButtonPickUpDate;
	/**
	 * Reset on every click from the male radio button: "Male" if it is checked, otherwise
	 * "Female".
	 */
	String strGender ="";
	/**
	 * confirmationCode is filled from the "code" field of a successful response and read by
	 * showRegistrationSuccessDialog.
	 */
	String result, confirmationCode="";
	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.register);
	    	
	    	txtMail=(EditText)findViewById(R.id.txtMail);
			txtPassword=(EditText)findViewById(R.id.txtPassword);
			txtVerifyPassword=(EditText)findViewById(R.id.txtVerifyPassword);
			txtPassword.setTypeface(Typeface.DEFAULT);
			txtPassword.setTransformationMethod(new PasswordTransformationMethod());
			txtVerifyPassword.setTypeface(Typeface.DEFAULT);
			txtVerifyPassword.setTransformationMethod(new PasswordTransformationMethod());
			txtAddress=(EditText)findViewById(R.id.txtAddress);
			txtUserName=(EditText)findViewById(R.id.txtUserName); 
			txtCountry=(EditText)findViewById(R.id.txtCountry); 
			txtCity=(EditText)findViewById(R.id.txtCity);
			txtIdNumber=(EditText)findViewById(R.id.txtIdNumber);
			txtBirthDate=(EditText)findViewById(R.id.txtBirthDate);
			txtZipCode=(EditText)findViewById(R.id.txtZipCode);
			txtPhoneNumber=(EditText)findViewById(R.id.txtPhoneNumber);
			btnRegister=(Button)findViewById(R.id.btnSubmitRegistration);
			btnRegister.setOnClickListener(this);
			txtBack=(TextView)findViewById(R.id.txtBack);
			
			 txtButtonPickUpDate=(Button)findViewById(R.id.txtButtonPickUpDate);
	    }


		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

		@Override
		public void onClick(View v) {
			// Gender is read before any branch, so the posted value reflects the radio state at
			// the moment of the click.
			RadioButton rboMale = (RadioButton)findViewById(R.id.rboMale);
			if (rboMale.isChecked()) {  
				strGender = "Male";
			} else {  
				strGender = "Female";
			}
			if(v.equals(txtButtonPickUpDate)){
				showDialog(999);
			}
			if(v.equals(txtBack)){
					finish();
			}
			if(v.equals(btnRegister)){
				// Every field is trimmed before the emptiness check, so whitespace-only input
				// counts as empty; txtUserName is not among the checked fields and may be posted
				// empty.
				if(txtPassword.getText().toString().trim().equals("") || txtMail.getText().toString().trim().equals("") || txtPhoneNumber.getText().toString().trim().equals("") ||
						txtAddress.getText().toString().trim().equals("") || txtCountry.getText().toString().trim().equals("") ||txtCity.getText().toString().trim().equals("")
						||txtZipCode.getText().toString().trim().equals("") ||txtVerifyPassword.getText().toString().trim().equals("")||txtCountry.getText().toString().trim().equals("")
						||txtBirthDate.getText().toString().trim().equals("")||txtIdNumber.getText().toString().trim().equals("")){
					Toast.makeText(getApplicationContext(), "Please fill in all fields", Toast.LENGTH_SHORT).show();
				} else if(!txtPassword.getText().toString().equals(txtVerifyPassword.getText().toString())){
					Toast.makeText(getApplicationContext(), "Password Not Match", Toast.LENGTH_SHORT).show();
				}else{
					new doRegister().execute();
				}
				}
			}

		@Override
		protected Dialog onCreateDialog(int id) {
			Dialog dialog = null;
			switch (id) {
			case 999:
				// Android caches dialogs per id after the first showDialog, so this runs once per
				// activity instance and the picker opens on 1985 only the first time.
				year = 1985;
				dialog = new DatePickerDialog(this,
						pickerListener, year, month, day);
				break;
			}
			return dialog;
		}
		private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

			// called when a date is set in the dialog
			@Override
			public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {
				year = selectedYear;
				month = selectedMonth;
				day = selectedDay;
				// DatePicker months are zero-based, hence the +1: 5 March 1990 arrives as
				// selectedMonth 2 and is written as "5-3-1990".
				txtBirthDate.setText(new StringBuilder().append(day)
						.append("-").append((month + 1))
						.append("-").append(year));

			}
		};
		private class doRegister extends AsyncTask<Void, Void, Void> {
			@Override
			protected Void doInBackground(Void... params) {
				// Cleared first so that a failed request leaves null rather than an earlier
				// response.
				result = null;
				try {
					String url="https://www.shipping.example/app/ajax.php?&m=page&s=page&lang=&id=registerMobile";
					result = Http.post(url)
							  .use(new DefaultHttpClient())
							  .data("memberEmail", txtMail.getText().toString()) 
							  .data("memberPassword", txtPassword.getText().toString())
							  .data("memberName", txtUserName.getText().toString())
							  .data("memberIdentityNo", txtIdNumber.getText().toString())
							  .data("memberCountry", "1") 
							  .data("memberCity",txtCity.getText().toString())
							  .data("memberAddress", txtAddress.getText().toString())
							  .data("memberBirthDate", txtBirthDate.getText().toString())
							  .data("memberGender", strGender) 
							  .data("memberPhoneNo", txtPhoneNumber.getText().toString())
							  .data("memberZipCode", txtZipCode.getText().toString())
							  .asString();
					Log.d("RESULT CHECK REGISTER", "RESULT from url : "+url+" is : "+result);
				}
				catch (Exception e) {
					Log.e("Error", String.valueOf(e.getMessage()));
					e.printStackTrace();
			
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Void args) 
			{
				try {
					// A null result becomes "", which JSONObject rejects with a JSONException, so
					// a failed request ends in the generic error toast.
					JSONObject jsonResult = new JSONObject(result != null ? result : "");
					
					// Status "1" means registered, "2" means the mail already exists, and any
					// other value is a general error; a missing "status" key throws and is handled
					// by the catch.
					if(jsonResult.getString("status").equals("1")){
						Toast.makeText(getApplicationContext(), "Registration Success. Please Activate Your Account", Toast.LENGTH_SHORT).show();
						confirmationCode = jsonResult.getString("code");
						// The form closes before ConfirmActivity starts, and this intent carries
						// no code or mail extras.
						finish();
						Intent myIntent = new Intent(RegisterActivity.this, ConfirmActivity.class);
						startActivity(myIntent);
				
					} else if(jsonResult.getString("status").equals("2")){
						Toast.makeText(getApplicationContext(), "Registration Error. Mail Already Registered. Please Check Your Mail And Proceed to Confirmation", Toast.LENGTH_LONG).show();
					} else{
						Toast.makeText(getApplicationContext(), "Registration Error. Try Again Later", Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {

					e.printStackTrace();
					Toast.makeText(getApplicationContext(), "Registration Error. Try Again Later", Toast.LENGTH_LONG).show();
				}
			}
		}


			/**
			 * Builds a non-cancelable prompt; Yes opens ConfirmActivity with the confirmation code
			 * and the typed mail as extras, and No only closes the dialog.
			 */
			private void showRegistrationSuccessDialog() {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getApplicationContext());
			 
						// set dialog message
						alertDialogBuilder
							.setMessage("Registration Success. Your Confirmation Code is : "+
									confirmationCode+". Do you want to confirm your registration ?")
							.setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									Intent myIntent = new Intent(RegisterActivity.this, ConfirmActivity.class);
									myIntent.putExtra("code", confirmationCode);
									myIntent.putExtra("mail", txtMail.getText().toString());
									startActivity(myIntent);
								}
							  })
							.setNegativeButton("No",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									dialog.cancel();
								}
							});
			 
							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder.create();
							 
							alertDialog.show();
					}
				
}
