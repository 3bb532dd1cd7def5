/*
 * Looks up a shipment by receipt number and shows its details and history. A click on
 * btnCheckReceipt starts CheckReceipt, and any other view routed to onClick closes the screen.
 * CheckReceipt's worker step sends the URL-encoded receipt in a GET and keeps the reply in the
 * shared result field. On the main thread the reply is parsed. When the status is "1", the hidden
 * scroll view is shown, the header cells are filled from the first data entry and the history
 * table is rebuilt with one row per entry.
 */
package com.zaldato.logistic1;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import de.mastacode.http.Http;

import java.net.URLEncoder;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckReceiptActivity extends BaseActivity implements View.OnClickListener
{
	
	EditText txtReceipt;
	WebView wvCheckReceipt;
	Button btnCheckReceipt;
    /**
     * Written by CheckReceipt's worker step and read by its onPostExecute on the main thread.
     */
    String result;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkreceipt);

        setupUI(findViewById(R.id.parent));

		txtReceipt = (EditText) findViewById(R.id.txtReceipt);
		btnCheckReceipt = (Button) findViewById(R.id.btnSubmitCheckReceipt);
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
		// The button is matched against the view found in onCreate; every other view that reaches
		// this listener finishes the activity.
		if (v.equals(btnCheckReceipt))
		{
			new CheckReceipt().execute();
		}
		else
		{
			finish();
		}
	}





  private class CheckReceipt extends AsyncTask<Void, Void, Void>
  {

    @Override
    protected Void doInBackground(Void... arg0)
    {
      // Cleared before each request so a failed lookup cannot reuse the previous reply; the null
      // then becomes an empty string that fails to parse.
      result = null;
      try
      {
        // URLEncoder turns a receipt such as "AB 12/3" into "AB+12%2F3", so spaces and slashes
        // cannot break the query string.
        String url = "https://www.logistic.example/tunas/ajax.php?&m=page&s=page&lang=&id=tracing&resi=" + URLEncoder.encode(txtReceipt.getText().toString(), "UTF-8");
        result = Http.get(url).use(new DefaultHttpClient()).asString();

        Log.d("RESULT CHECK RATES", "RESULT from url : " + url + " is : " + result);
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
        if(jsonResult.getString("status").equals("1")){
        	
        	ScrollView sv = (ScrollView) findViewById(R.id.scvReceipt);
        	// The view is shown before the data is read. If the data array is empty, the
        	// getJSONObject(0) call below throws and the view stays visible with whatever it held
        	// before.
        	sv.setVisibility(View.VISIBLE);
        	
        	JSONArray data = new JSONArray(jsonResult.getString("data"));
        	
        	TextView txtCResi =        (TextView) findViewById(R.id.txtReceiptCell); 
        	// All header cells come from entry 0; each later entry only adds a history row.
        	txtCResi.setText(data.getJSONObject(0).getString("Resi"));
        	TextView txtCdates =       (TextView) findViewById(R.id.txtReceiptDateCell); 
        	txtCdates.setText(data.getJSONObject(0).getString("shippingInsertDate"));
        	TextView txtCShipper =     (TextView) findViewById(R.id.txtReceiptShipperCell); 
        	txtCShipper.setText(data.getJSONObject(0).getString("shipper"));
        	TextView txtCConsinee =    (TextView) findViewById(R.id.txtReceiptConsigneeCell); 
        	txtCConsinee.setText(data.getJSONObject(0).getString("consignee"));
        	TextView txtCDestination = (TextView) findViewById(R.id.txtReceiptDestinationCell); 
        	txtCDestination.setText(data.getJSONObject(0).getString("shippingTo"));
        	TextView txtSource =       (TextView) findViewById(R.id.txtReceiptOriginCell); 
        	txtSource.setText(data.getJSONObject(0).getString("shippingFrom"));


        	// One history row per entry, in place of the rows of an earlier check
        	((TableLayout) findViewById(R.id.tableLayout3)).removeAllViews();
        	for(int x = 0; x < data.length(); x++){
        		 // findViewById returns the same table on every pass, so rows are appended in the
        		 // order of the response.
        		 TableLayout stk = (TableLayout) findViewById(R.id.tableLayout3);
             	 TableRow tbrow = new TableRow(CheckReceiptActivity.this);
             	 tbrow.setBackgroundColor(Color.parseColor("#d1d2d4"));
             	 
        		 // Each row has three cells: history date, delivery status and item location. They
        		 // have maximum widths of 150, 350 and 250 pixels, at most four lines each, and
        		 // the last two are fixed at 200 pixels high.
        		 TextView t1v = new TextView (CheckReceiptActivity.this);
             	 t1v.setText(data.getJSONObject(x).getString("shippingHistoryDate"));
             	 t1v.setTextColor(Color.BLACK);
             	 t1v.setGravity(Gravity.LEFT);
             	 t1v.setMaxLines(4);
             	 t1v.setHorizontalScrollBarEnabled(false);
             	 t1v.setMaxWidth(150);
             	 t1v.setPadding(5, 5, 5, 5);
             	 tbrow.addView(t1v);
             	 
             	 TextView t2v = new TextView(CheckReceiptActivity.this);
             	 t2v.setText(data.getJSONObject(x).getString("deliveryStatus"));
             	 t2v.setTextColor(Color.BLACK);
             	 t2v.setGravity(Gravity.LEFT);
             	 t2v.setMaxLines(4);
             	 t2v.setHorizontalScrollBarEnabled(false);
             	 t2v.setMaxWidth(350);
             	 t2v.setHeight(200);
             	 t2v.setPadding(5, 5, 5, 5);
             	 tbrow.addView(t2v);
             	 
             	 TextView t3v = new TextView (CheckReceiptActivity.this);
             	 t3v.setText(data.getJSONObject(x).getString("itemLocation"));
             	 t3v.setTextColor(Color.BLACK);
             	 t3v.setGravity(Gravity.LEFT);
             	 t3v.setMaxLines(4);
             	 t3v.setHeight(200);
             	 t3v.setMaxWidth(250);
             	 t3v.setHorizontalScrollBarEnabled(false);
             	 t3v.setPadding(5, 5, 5, 5);
             	 tbrow.addView(t3v);
             	 
        	 	 stk.addView(tbrow);
        	 	TextView txtStatusDelivery = (TextView) findViewById(R.id.txtStatusDelivery); 
            	txtStatusDelivery.setText(data.getJSONObject(0).getString("shippingFrom"));
        		
        	}
        }
        
        else{
        	// Any status other than "1" gives this toast and leaves earlier results on screen; a
        	// reply with no status key throws instead and shows nothing.
        	Toast.makeText(getApplicationContext(), "Results Not Found, Check again your Receipt", Toast.LENGTH_LONG).show();
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
