/*
 * Fetches the active user's latest delivery update from the server each time a broadcast arrives
 * and posts it as a system notification. onReceive keeps the context and opens the local database,
 * then starts GetNotif. Its worker step sends a GET and stores the reply in the shared result
 * field. Its main-thread step parses that reply and, on "request success", passes a message built
 * from the first data entry to Notification. A failed request or an unparseable reply ends the run
 * without a notification.
 */
package com.zaldato.logistic1;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.zaldato.logistic1.data.TunasDB;

import de.mastacode.http.Http;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlarmReceiver extends BroadcastReceiver
{

  TunasDB tunasDB;
  /**
   * Filled by GetNotif on its worker thread and read in onPostExecute on the main thread;
   * AsyncTask makes the write visible to that read.
   */
  String result;
  /**
   * Kept from onReceive so onPostExecute, which gets no context, can pass one to Notification.
   */
  Context c;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    c = context;
    tunasDB = new TunasDB(context);
    new GetNotif().execute();
  }

  /**
   * Posts under notification id 0, so each call replaces the one shown before; a tap opens
   * MainActivity with the title and message as extras and dismisses the notification.
   */
  public void Notification(Context context, String message)
  {

    // Set Notification Title
    String strtitle = "TEL&C NOTIFICATION";
    // Open MainActivity on Notification Click
    Intent intent = new Intent(context, MainActivity.class);
    // Send data to MainActivity
    intent.putExtra("title", strtitle);
    intent.putExtra("text", message);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its extras,
    // so a tap always delivers the latest message.
    PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    // Create Notification using NotificationCompat.Builder
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
        // Set Icon
        .setSmallIcon(R.drawable.ic_launcher)
        // Set Ticker Message
        .setTicker(message)
        // Set Title
        .setContentTitle("TEL & C NOTIFICATION")
        // Set Text
        .setContentText(message)
        // Add an Action Button below Notification
        .addAction(R.drawable.ic_launcher, "Action Button", pIntent)
        // Set PendingIntent into Notification
        .setContentIntent(pIntent)
        // Dismiss Notification on click
        .setAutoCancel(true);

    // Create Notification Manager
    NotificationManager notificationmanager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);
    // Build Notification with Notification Manager
    notificationmanager.notify(0, builder.build());

  }


  private class GetNotif extends AsyncTask<Void, Void, Void>
  {

    @Override
    protected Void doInBackground(Void... arg0)
    {
      try
      {
        String url = "https://www.logistic.example/tunas/ajax.php?&m=page&s=page&lang=&id=getNotification&memberID=" + tunasDB.getActiveUser().getUserId();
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
        // A null result becomes an empty string, which JSONObject rejects with a JSONException, so
        // a failed request ends in the catch below.
        JSONObject jsonResult = new JSONObject(result != null ? result : "");
        if (jsonResult.getString("message").equals("request success"))
        {
          JSONArray data = new JSONArray(jsonResult.getString("data"));
          // Only entry 0 is used: {deliveryStatusDate: D, deliveryStatus: S, Location: L} gives "D
          // : S. Location at : L"; an empty array throws here and nothing is shown.
          String message = data.getJSONObject(0).getString("deliveryStatusDate") + " : " + data.getJSONObject(0).getString("deliveryStatus") + ". Location at : " + data.getJSONObject(0).getString("Location");
          Notification(c, message);
          
        }
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
