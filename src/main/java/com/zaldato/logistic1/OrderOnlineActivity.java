/*
 * First step of placing an order online. With no active user (an empty user id) it opens the login
 * screen and closes itself; otherwise it prefills the sender fields from the stored user. The user
 * picks a pickup date and time through dialogs that write formatted text into read-only-style
 * fields. Once the required fields are non-empty, all values go as string extras to
 * OrderOnlineActivity2. The date dialog uses the showDialog/onCreateDialog pair with id 999 and
 * starts at the year, month and day captured in onCreate.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;

import java.util.Calendar;

public class OrderOnlineActivity extends Activity implements View.OnClickListener {
	EditText txtPickUpDate, txtPickUpTime, txtMail, txtName, txtPhone, txtZip,
			txtAddress;
	Spinner spnPickUpMode;
	Button btnNext, txtButtonPickUpDate, txtButtonPickUpTime;
	private int year;
	private int month;
	private int day;
	ImageButton txtBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderonline);
		TunasDB tunasDB = new TunasDB(getApplicationContext());
		// When the id is empty the views are never bound, so onClick would find null fields; login
		// receives prevAct "OrderOnline" and this screen finishes.
		if (tunasDB.getActiveUser().getUserId().equals("")) {
			Intent myIntent = new Intent(this, LoginActivity.class);
			myIntent.putExtra("prevAct", "OrderOnline");
			startActivity(myIntent);
			finish();
		} else {
			txtName = (EditText) findViewById(R.id.txtSenderName);
			txtAddress = (EditText) findViewById(R.id.txtSenderAddress);
			txtZip = (EditText) findViewById(R.id.txtZipCode);
			spnPickUpMode = (Spinner) findViewById(R.id.txtPickUpMode);
			txtPickUpDate = (EditText) findViewById(R.id.txtPickUpDate);
			txtPickUpTime = (EditText) findViewById(R.id.txtPickUpTime);
			txtPhone = (EditText) findViewById(R.id.txtSenderPhone);
			txtMail = (EditText) findViewById(R.id.txtSenderMail);

			txtBack = (ImageButton) findViewById(R.id.txtBack);

			// Today's date seeds the date dialog; month is zero-based, as Calendar returns it.
			final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);

			txtButtonPickUpDate = (Button) findViewById(R.id.txtButtonPickUpDate);
			txtButtonPickUpTime = (Button) findViewById(R.id.txtButtonPickUpTime);
			txtMail.setText(tunasDB.getActiveUser().getUserMail());

			btnNext = (Button) findViewById(R.id.btnNext);

			txtName.setText(tunasDB.getActiveUser().getUserName());
			txtAddress.setText(tunasDB.getActiveUser().getAddress());
			txtZip.setText(tunasDB.getActiveUser().getZipCode());
			txtPhone.setText(tunasDB.getActiveUser().getPhone());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(txtButtonPickUpDate)) {
			// 999 must match the case in onCreateDialog; Activity builds the dialog once and
			// reuses it on later calls.
			showDialog(999);
		}
		if (v.equals(txtButtonPickUpTime)) {

			Calendar mcurrentTime = Calendar.getInstance();
			int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
			int minute = mcurrentTime.get(Calendar.MINUTE);
			TimePickerDialog mTimePicker;
			mTimePicker = new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() {
						@Override
						public void onTimeSet(TimePicker timePicker,
								int selectedHour, int selectedMinute) {
							// Pads single digits so the text is always HH:mm, e.g. hour 9 and
							// minute 5 give "09:05".
							String hr = "" + selectedHour;
							String mt = "" + selectedMinute;
							if (selectedHour < 10)
								hr = "0" + hr;
							if (selectedMinute < 10)
								mt = "0" + mt;
							txtPickUpTime.setText(new StringBuilder()
									.append(hr).append(":").append(mt));
						}
					}, hour, minute, true);// Yes 24 hour time
			mTimePicker.setTitle("Select Time");
			mTimePicker.show();
		}
		if (v.equals(txtBack)) {
			finish();
		}
		if (v.equals(btnNext)) {
			// Mail, phone and pickup mode are not required; only these five fields block moving
			// on.
			if (!txtName.getText().toString().equals("")
					&& !txtAddress.getText().toString().equals("")
					&& !txtZip.getText().toString().equals("")
					&& !txtPickUpDate.getText().toString().equals("")
					&& !txtPickUpTime.getText().toString().equals("")) {
				Intent myIntent = new Intent(this, OrderOnlineActivity2.class);
				myIntent.putExtra("txtSenderName", txtName.getText().toString());
				myIntent.putExtra("txtAddress", txtAddress.getText().toString());
				myIntent.putExtra("txtSenderZip", txtZip.getText().toString());
				myIntent.putExtra("txtPickUpDate", txtPickUpDate.getText()
						.toString());
				myIntent.putExtra("txtPickUpTime", txtPickUpTime.getText()
						.toString());
				myIntent.putExtra("txtPickUpDate", txtPickUpDate.getText()
						.toString());
				// The mode is sent twice: as the selected row id turned into a decimal string, and
				// as the item's display text.
				myIntent.putExtra("txtPickUpMode",
						"" + spnPickUpMode.getSelectedItemId());
				myIntent.putExtra("txtPickUpModeText", spnPickUpMode
						.getSelectedItem().toString());

				myIntent.putExtra("txtSenderPhone", txtPhone.getText()
						.toString());
				startActivity(myIntent);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please fill in All Fields", Toast.LENGTH_LONG).show();
			}

		}

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 999:
			// set date picker as current date
			return new DatePickerDialog(this, pickerListener, year, month, day);
		}
		// Any id other than 999 yields no dialog.
		return null;
	}

	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			String yr = "" + selectedYear;
			// selectedMonth is zero-based, hence the +1; for example month 2 and day 7 give
			// "07-03-" followed by the year, i.e. dd-MM-yyyy.
			String mt = "" + (selectedMonth + 1);
			if (selectedMonth + 1 < 10)
				mt = "0" + mt;
			String dd = "" + (selectedDay);
			if (selectedDay < 10)
				dd = "0" + dd;
			txtPickUpDate.setText(new StringBuilder().append(dd).append("-")
					.append(mt).append("-").append(yr).append(""));

		}
	};
}
