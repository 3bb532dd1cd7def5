/*
 * Confirms a new account by posting an email and a confirmation code to the server. onCreate
 * pre-fills both fields from the launching intent's "email" and "confirmationCode" extras. A click
 * on the submit button checks that neither field is blank and starts doConfirm. Its worker step
 * posts both values, and its main-thread step reads the reply and opens LoginActivity on
 * "confirmation success".
 */
package com.zaldato.logistic1;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import de.mastacode.http.Http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmActivity extends BaseActivity implements View.OnClickListener
{

  EditText txtMail, txtCode;
  Button btnLogin;

  String result;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.confirm);

    setupUI(findViewById(R.id.parent));

    // getStringExtra returns null when an extra is absent, and setText then leaves the field empty
    // for the user to fill in.
    String txtCodeMail = getIntent().getStringExtra("email");
    String txtCodeBundle = getIntent().getStringExtra("confirmationCode");

    btnLogin = (Button) findViewById(R.id.btnSubmitConfirm);
    btnLogin.setOnClickListener(this);

    txtMail = (EditText) findViewById(R.id.txtMail);
    txtMail.setText(txtCodeMail);

    txtCode = (EditText) findViewById(R.id.txtCode);
    txtCode.setText(txtCodeBundle);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public void onClick(View v)
  {
    if (v.equals(btnLogin))
    {
      // Blank means empty after trim, so "  " is refused; the values sent are not trimmed, so
      // surrounding spaces reach the server.
      if (txtCode.getText().toString().trim().equals("") || txtMail.getText().toString().trim().equals(""))
      {
        Toast.makeText(getApplicationContext(), "Please fill in mail and confirmation code sent to our mail", Toast.LENGTH_LONG).show();

      }
      else
      {
        new doConfirm().execute();
      }
    }
  }

  private class doConfirm extends AsyncTask<Void, Void, Void>
  {

    @Override
    protected Void doInBackground(Void... arg0)
    {
      // Reset first so a failed request yields null, which parses as an empty string and throws
      // into the catch instead of reusing an older reply.
      result = null;
      try
      {
        String url = "https://www.logistic.example/tunas/ajax.php?m=page&s=page&lang&id=confirmationMobile";
        result = Http.post(url).use(new DefaultHttpClient()).data("email", txtMail.getText().toString()).data("confirmationCode", txtCode.getText().toString()).asString();
        Log.d("RESULT CHECK LOGIN", "RESULT from url : " + url + " is : " + result);
      }
      catch (Exception e)
      {
        Log.e("Error", String.valueOf(e.getMessage()));
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void args)
    {
      try
      {
        JSONObject jsonResult = new JSONObject(result != null ? result : "");
        if (jsonResult.getString("message").equals("confirmation success"))
        {
          // The data value is read as text and parsed again as an object to reach the email.
          JSONObject data = new JSONObject(jsonResult.getString("data"));
          Toast.makeText(getApplicationContext(), "Username " + data.getString("email") + " confirmed. You may now proceed to login", Toast.LENGTH_LONG).show();

          Intent myIntent = new Intent(ConfirmActivity.this, LoginActivity.class);
          // This activity is not finished, so going back from the login screen returns here.
          ConfirmActivity.this.startActivity(myIntent);
        }
        else
        {
          // Any other message is echoed in the toast; a reply without a message key throws
          // instead, and the catch only prints the stack trace.
          Toast.makeText(getApplicationContext(), "Results Not Found, " + jsonResult.getString("message") + ". Check again your registered mail ",
              Toast.LENGTH_LONG).show();
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
