/*
 * Signs a user in either with mail and password or through Facebook, stores the member data the
 * server returns in the local TunasDB, then opens the next screen. onClick routes the login button
 * to the doLogin task and the Facebook button to doFBLogin. The completion callback of doFBLogin
 * starts the MemberIdGetter task. Both tasks post over HTTP in doInBackground and parse the reply
 * in onPostExecute on the UI thread, passing the reply through the activity fields result and
 * resultMemberId. The prevAct extra, read in onCreate, decides whether a successful login opens
 * OrderOnlineActivity.
 */
package com.zaldato.logistic1;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;
import com.zaldato.logistic1.fb.FBConnect;
import com.zaldato.logistic1.fb.FBProfile;
import com.zaldato.logistic1.helper.LoginHelper;

import de.mastacode.http.Http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    TextView txtRegister;
    TextView txtConfirm;
    /**
     * Raw reply to the mail/password post. doLogin writes it on its worker thread and reads it in
     * its onPostExecute; if the request threw, it keeps its previous value, which is null before
     * the first success.
     */
    String result;
    /**
     * Raw reply to the Facebook member-ID post, written and read by MemberIdGetter in the same way
     * as result.
     */
    String resultMemberId;
    Button btnLogin;
    EditText txtMail;
    EditText txtPassword;
    Button btnFbLogin;
    FBConnect fbConnect;
    /**
     * Only the value "OrderOnline" changes where a successful login goes; any other value leads to
     * the default screen.
     */
    String prevAct = "";
    TunasDB tunasDB;
	/**
	 * Loading dialog for the Facebook path. The runnable posted in onComplete creates it, and
	 * MemberIdGetter's onPostExecute dismisses it.
	 */
	private ProgressDialog dialog;
	/**
	 * Created when the activity is constructed, so runnables posted to it run on the main thread.
	 */
	private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);

        setupUI(findViewById(R.id.parent));
        Bundle extras = getIntent().getExtras();
        // getExtras() returns null when the launching intent carried no extras; the catch below
        // then leaves prevAct as the empty string.
        try {
            prevAct = extras.getString("prevAct");

        } catch (NullPointerException e) {

        }
        btnLogin = (Button) findViewById(R.id.btnSubmitLogin);
        btnLogin.setOnClickListener(this);
        txtMail = (EditText) findViewById(R.id.txtMail);
        txtPassword = (EditText) findViewById(R.id.txtPassword);
        txtPassword.setTypeface(Typeface.DEFAULT);
        // The password is masked in code by the transformation method, so the field shows dots
        // whatever input type the layout declares.
        txtPassword.setTransformationMethod(new PasswordTransformationMethod());
        txtRegister = (TextView) findViewById(R.id.btnRegister);
        txtRegister.setOnClickListener(this);
        tunasDB = new TunasDB(getApplicationContext());
        btnFbLogin = (Button) findViewById(R.id.btnFbLogin);
        btnFbLogin.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back both finishes this screen and starts a new MainActivity, so leaving login always
        // lands on the main menu.
        super.onBackPressed();
        Intent myIntent = new Intent(this, MainActivity.class);
        startActivity(myIntent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.equals(btnLogin)) {
            // Both fields are trimmed before the check, so input made only of spaces counts as
            // empty and no request is sent.
            if (txtPassword.getText().toString().trim().equals("") || txtMail.getText().toString().trim().equals("")) {
                Toast.makeText(getApplicationContext(), "Please fill in mail and password", Toast.LENGTH_SHORT).show();
            } else {
                // The button stays disabled until doLogin's onPostExecute re-enables it, so a
                // second tap cannot start a parallel request.
                btnLogin.setEnabled(false);
                Toast.makeText(getApplicationContext(), "Please Wait ...", Toast.LENGTH_SHORT).show();
                new doLogin().execute();
            }

        }
        if (v.equals(txtConfirm)) {
            Intent myIntent = new Intent(this, ConfirmActivity.class);
            startActivity(myIntent);
        }
        if (v.equals(txtRegister)) {
            // finish() comes before RegisterActivity starts, so login is not left on the back
            // stack.
            finish();
            Intent myIntent = new Intent(this, RegisterActivity.class);
            startActivity(myIntent);
        }

        //handling fb
        if (v.equals(btnFbLogin)) {
            doFBLogin();
        }
    }

    /**
     * initiate facebook
     */

    private void doFBLogin() {
        // Only onComplete does any work. The start, register, failure and cancel callbacks are
        // empty, so a failed or cancelled Facebook login leaves this screen unchanged.
        LoginHelper fbhelper = new LoginHelper(LoginActivity.this, new LoginHelper.LoginListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onRegisterToServer() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onCanceled() {

            }

            @Override
            public void onComplete(FBProfile profile) {
            	// Showing the dialog through the main-thread handler puts its creation on the UI
            	// thread whichever thread delivers this callback.
            	handler.post(new Runnable() {
				
	            	public void run() {
						 dialog = ProgressDialog.show(LoginActivity.this, "", 
				                 "Loading..");
					}});
            	// The server exchanges the email and name from the Facebook profile for a member
            	// ID.
            	new MemberIdGetter(profile.getEmail(),profile.getName()).execute();
            	
            }
        });
        fbhelper.loginWithFacebook();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult forwards every result to this instance, so it has to be set by the time
        // a result arrives.
        fbConnect = FBConnect.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fbConnect.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * Posts the mail address and the encoded password, then on the UI thread parses the reply and,
     * on success, saves the full profile and navigates.
     */
    private class doLogin extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String url = "https://www.shipping.example/app/ajax.php?m=page&s=page&lang&id=loginMobile";
                // The password is sent as Base64 of its UTF-8 bytes. Base64.DEFAULT appends a
                // newline, so "abc" is sent as "YWJj\n".
                result = Http.post(url)
                        .use(new DefaultHttpClient())
                        .data("email", txtMail.getText().toString())
                        .data("password", Base64.encodeToString(txtPassword.getText().toString().getBytes("UTF-8"), Base64.DEFAULT))
                        .asString();
                Log.d("RESULT CHECK LOGIN", "RESULT from url : " + url + " is : " + result);
            } catch (Exception e) {
                // Any failure, whether network or encoding, is only logged, and onPostExecute
                // still runs with whatever result holds.
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // The button is re-enabled before parsing, so the user can retry whatever the outcome.
            btnLogin.setEnabled(true);
            try {
                // A null result becomes the empty string, which makes the JSONObject constructor
                // throw. The catch below handles that, so no toast appears for a failed request.
                JSONObject jsonResult = new JSONObject(result != null ? result : "");
                // Success is recognised only by the exact text "login success" in error_message.
                // Any other text shows the not-found toast.
                if (jsonResult.getString("error_message").equals("login success")) {
                    // The "data" field holds JSON as a string, so it is parsed a second time.
                    JSONObject data = new JSONObject(jsonResult.getString("data"));
                    // Every listed key must be present in data. A missing key throws
                    // JSONException, which skips both the save and the navigation.
                    tunasDB.addUserFull(new UserInfo(data.getString("memberID"), data.getString("memberName"),
                            data.getString("email"), data.getString("gender"), data.getString("Address"),
                            data.getString("zipCode"), data.getString("phoneNo"), data.getString("birthDate"),
                            data.getString("cityName")));
                    Toast.makeText(getApplicationContext(), "Welcome " + data.getString("memberName"), Toast.LENGTH_SHORT).show();
                    // On success this screen finishes before the next one starts, so back does not
                    // return to the login form.
                    finish();
                    if (prevAct.equals("OrderOnline")) {
                        startActivity(new Intent(LoginActivity.this, OrderOnlineActivity.class));
                    } else {
                        startActivity(new Intent(LoginActivity.this, TutorialActivity.class));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Account Not Found, Check again your Account and Pass or Confirm Account", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Carries the Facebook email and name, which are used both in the request and in the local
     * save.
     */
    private class MemberIdGetter extends AsyncTask<Void, Void, Void> {

        String email,name;
        public MemberIdGetter(String email,String name){
        	this.email = email;
        	this.name = name;
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                String url = "https://www.shipping.example/app/ajax.php?m=page&id=facebookLoginMobile&s=page";
                resultMemberId = Http.post(url)
                        .use(new DefaultHttpClient())
                        .data("email", email)
                        .data("name",name)
                        .asString(); //buat dapet memberID proses
                Log.d("RESULT CHECK MEMBER ID", "RESULT from url : " + url + " is : " + resultMemberId);
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            try {
                // The reply must be a JSON object containing memberID. A parse failure and an
                // empty memberID both end in the same not-found toast.
                String memberID = new JSONObject(resultMemberId != null ? resultMemberId : "").getString("memberID");
                if (!memberID.isEmpty()) {
                    //save the user's data
                    tunasDB.addUser(new UserInfo(memberID, name, email));
                    Toast.makeText(getApplicationContext(), "Welcome " + name, Toast.LENGTH_SHORT).show();
                    if (prevAct.equals("OrderOnline")) {
                        startActivity(new Intent(LoginActivity.this, OrderOnlineActivity.class));
                    } else {
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Account Not Found, Check again your Account and Pass or Confirm Account", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
            	Toast.makeText(getApplicationContext(), "Account Not Found, Check again your Account and Pass or Confirm Account", Toast.LENGTH_SHORT).show();
            	
                e.printStackTrace();
            }
            // Reached on every path, so the loading dialog closes after success or failure. It
            // relies on the runnable posted in onComplete having already created the dialog.
            dialog.dismiss();
        }
    }
}
