/*
 * Lets the signed-in user change their password. onCreate loads the active user from the local
 * database and masks the three password fields. onClick checks that both new entries match, and
 * doPasswordChange then posts the user id with the old and new passwords to the server. Its worker
 * step stores the raw reply in the shared result field. Its main-thread step reads the status and
 * either closes the screen on success or shows an error toast.
 */
package com.zaldato.logistic1;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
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

public class ChangePasswordActivity extends Activity implements View.OnClickListener
{
  EditText txtPassword, txtNewPassword1, txtNewPassword2;
  Button btnSubmit;
  TunasDB tunasDB;
  UserInfo uinfo;
  String result;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.changepassword);
    
    tunasDB = new TunasDB(getApplicationContext());
    // Read once here; the background task later takes the user id from this object, and the
    // success toast takes the user name.
    uinfo = tunasDB.getActiveUser();
    
    txtPassword = (EditText) findViewById(R.id.txtPassword);
    txtNewPassword1 = (EditText) findViewById(R.id.txtNewPassword1);
    txtNewPassword2 = (EditText) findViewById(R.id.txtNewPassword2);
    
    // The default typeface together with PasswordTransformationMethod keeps the normal font while
    // masking typed characters as dots.
    txtPassword.setTypeface(Typeface.DEFAULT);
    txtPassword.setTransformationMethod(new PasswordTransformationMethod());
    
    txtNewPassword1.setTypeface(Typeface.DEFAULT);
    txtNewPassword1.setTransformationMethod(new PasswordTransformationMethod());
    
    txtNewPassword2.setTypeface(Typeface.DEFAULT);
    txtNewPassword2.setTransformationMethod(new PasswordTransformationMethod());
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }
  
  @Override
  public void onClick(View v)
  {
    // Only the two new entries are compared. Two empty strings match, so two blank new fields
    // pass, and the current password is left for the server to check.
    if (!txtNewPassword2.getText().toString().equals(txtNewPassword1.getText().toString()))
    {
      Toast.makeText(getApplicationContext(), "New Password doesnot match", Toast.LENGTH_SHORT).show();
    }
    else
    {
      Toast.makeText(getApplicationContext(), "Please Wait ...", Toast.LENGTH_SHORT).show();
      new doPasswordChange().execute();
    }
    
  }
  
  private class doPasswordChange extends AsyncTask<Void, Void, Void>
  {
    
    @Override
    protected Void doInBackground(Void... arg0)
    {
      try
      {
        String url = "https://www.logistic.example/tunas/ajax.php?m=page&s=page&lang=&id=updatePassword";
        // Both passwords are sent as Base64 of their UTF-8 bytes; with Base64.DEFAULT the encoded
        // text is line-wrapped when long and ends in a newline.
        result = Http.post(url).use(new DefaultHttpClient()).data("memberID", uinfo.getUserId()).data("password", Base64.encodeToString(txtPassword.getText().toString().getBytes("UTF-8"), Base64.DEFAULT)).
            data("newpassword", Base64.encodeToString(txtNewPassword1.getText().toString().getBytes("UTF-8"), Base64.DEFAULT)).asString();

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
        // A null result from a failed request becomes an empty string, which throws here and lands
        // in the catch, giving the same error toast as a status other than "1".
        JSONObject jsonResult = new JSONObject(result != null ? result : "");
        if (jsonResult.getString("status").equals("1"))
        {
            Toast.makeText(getApplicationContext(), uinfo.getUserName() + ", update pasword success", Toast.LENGTH_LONG).show();
            // The screen closes only on success; on failure it stays open so the user can try
            // again.
            finish();
        }
        else
        {
          Toast.makeText(getApplicationContext(), "Password Edit Error", Toast.LENGTH_LONG).show();
          
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
        Toast.makeText(getApplicationContext(), "Password Edit Error", Toast.LENGTH_LONG).show();
      }
    }
  }
  
}
