/*
 * Shows the active user's stored profile in editable fields and, on submit, posts the phone, zip
 * code and address to a remote endpoint on a background thread. When the JSON reply has status
 * "1", it copies those three values into the local database. onCreate fills the shared uinfo and
 * tunasDB fields, which the background task later reads and updates. The result field carries the
 * raw reply from the task's background step to its UI step.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import de.mastacode.http.Http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAccountActivity extends Activity implements View.OnClickListener {

	Button btnSubmit;
	EditText txtName,txtMail,txtPhone,txtAddress,txtZipCode,txtGender,txtCity,txtBirthDate;
	String result;
	TunasDB tunasDB;
	UserInfo uinfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccount);
		txtName=(EditText) findViewById(R.id.txtName);
		txtMail=(EditText) findViewById(R.id.txtMail);
		txtPhone=(EditText) findViewById(R.id.txtPhoneNo);
		txtAddress=(EditText) findViewById(R.id.txtAddress);
		txtZipCode=(EditText) findViewById(R.id.txtZipCode);
		txtGender=(EditText) findViewById(R.id.txtGender);
		txtCity=(EditText) findViewById(R.id.txtCity);
		txtBirthDate=(EditText) findViewById(R.id.txtBirthDate);
		tunasDB=new TunasDB(getApplicationContext());
		// Kept in a field because the task sends its user id and updates it after a successful
		// post.
		uinfo=tunasDB.getActiveUser();
		txtName.setText(uinfo.getUserName());
		txtMail.setText(uinfo.getUserMail());
		txtPhone.setText(uinfo.getPhone());
		txtZipCode.setText(uinfo.getZipCode());
		txtAddress.setText(uinfo.getAddress());
		txtBirthDate.setText(uinfo.getBirthDate());
		txtGender.setText(uinfo.getGender());
		txtCity.setText(uinfo.getCity());
		btnSubmit = (Button) findViewById(R.id.btnSubmitConfirm);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
	// finish() runs right after the task starts, so the post and its toast complete after this
	// screen has closed; any other view just closes it.
	if(v.equals(btnSubmit)){
		new doProfileEdit().execute();
		finish();
	}
	else{
		finish();
	}
		
	}
	private class doProfileEdit extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			try {
				String url="https://www.shipping.example/tunas/ajax.php?&m=page&s=page&lang=&id=updateProfileMobile";
				// Only the member id, phone, zip code and address are posted; the other shown
				// fields stay local.
				result = Http.post(url)
						.use(new DefaultHttpClient())
						.data("memberID",uinfo.getUserId())
						.data("newMemberphoneNo",txtPhone.getText().toString())
						.data("newMemberZipCode",txtZipCode.getText().toString())
						.data("newMemberAddress",txtAddress.getText().toString())
						.asString();
				Log.d("RESULT CHECK LOGIN", "RESULT from url : "+url+" is : " + result);
			} catch (Exception e) {
				Log.e("Error", String.valueOf(e.getMessage()));
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			JSONObject uObj = null;
			try {
				// A null result becomes an empty string, which JSONObject rejects with
				// JSONException. A reply without a "status" key also throws from getString, so
				// both cases end in the error toast.
				uObj = new JSONObject(result != null ? result : "");
				String stat=uObj.getString("status");
				// The local copy changes only after the server confirms with "1"; any other status
				// leaves the database untouched.
				if(stat.equals("1")){
					uinfo.setAddress(txtAddress.getText().toString());
					uinfo.setPhone(txtPhone.getText().toString());
					uinfo.setZipCode(txtZipCode.getText().toString());
					tunasDB.updateUser(uinfo);
					Toast.makeText(getApplicationContext(), uinfo.getUserName()+", update profile success", Toast.LENGTH_LONG).show();
				}
				else{
					Toast.makeText(getApplicationContext(), "Account Edit Error", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Account Edit Error", Toast.LENGTH_LONG).show();
			}

			
		}
	}
}
