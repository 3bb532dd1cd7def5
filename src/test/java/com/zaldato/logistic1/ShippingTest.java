/*
 * Drives the shipping screens against the backend that BackendTest starts: rate checks, receipt
 * tracking, the two-step online order, the one-screen payment form, history and the alarm's
 * notification. Most tests first store a confirmed member, as orders, history and the alarm work
 * for the stored one. Lists such as the city spinner arrive from the backend after a screen opens,
 * so tests wait for their expected count before selecting. Several tests end by stopping the
 * backend and pressing a button, to show that a failed request does not crash the screen.
 */
package com.zaldato.logistic1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zaldato.logistic1.data.TunasDB;
import com.zaldato.logistic1.data.UserInfo;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ShippingTest extends BackendTest {

    /**
     * The view counts as ready once it has an adapter with exactly count entries; a null adapter
     * counts as not loaded.
     */
    static Callable<Boolean> loaded(final AdapterView<?> view, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getAdapter() != null && view.getAdapter().getCount() == count;
            }
        };
    }

    /**
     * The view counts as ready once its text is non-empty, which is how the result of a request is
     * detected.
     */
    static Callable<Boolean> shown(final android.app.Activity activity, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return !text(activity, id).isEmpty();
            }
        };
    }


    /** The total in the backend's answer to the latest order submission, as the app logs it. */
    static String submittedTotal() throws Exception {
        String answer = null;
        // Each match overwrites answer, so the last logged ConfirmOrder result wins. Its JSON
        // starts right after the prefix, and the prefix includes the trailing space.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HTTP")) {
            if (item.msg.startsWith("ConfirmOrder result {")) {
                answer = item.msg.substring("ConfirmOrder result ".length());
            }
        }
        // Reads data.totalPrice as the backend returned it; for example, a 10,000 voucher on
        // 228,000 gives "218000".
        return new JSONObject(answer).getJSONObject("data").getString("totalPrice");
    }

    /** A shipment of the member's from JAKARTA to SURABAYA, submitted at the backend; its receipt number. */
    static String submitShipment(UserInfo user) throws Exception {
        // Submits straight to the backend, without any screen, so that tracking, history and the
        // alarm have a shipment to find. The receiver and item fields are fixed.
        return call("submitShippmentMobile", "memberID", user.getUserId(), "shippingName", user.getUserName(),
                "receiverName", "Budi", "receiverFullAddress", "Jl. Pemuda 3", "cityFrom", "63", "cityTo", "65",
                "optionService", "0", "weight", "2", "quantity", "1").getJSONObject("data").getString("resiNo");
    }

    /** The extras that order step 1 hands to step 2. */
    static Intent step2(Class<?> activity) {
        // These values mirror the extras that step 1 sends in the step 1 test, with pick-up mode
        // 0.
        return new Intent(app(), activity).putExtra("txtSenderName", "Ana").putExtra("txtAddress", "Jl. Merdeka 1")
                .putExtra("txtSenderZip", "10110").putExtra("txtPickUpDate", "05-03-2027").putExtra("txtPickUpTime", "09:05")
                .putExtra("txtPickUpMode", "0").putExtra("txtPickUpModeText", "Pick up at my address")
                .putExtra("txtSenderPhone", "0812");
    }

    /** Fills the receiver and item of step 2 or payment: 2 items of 6 kg to SURABAYA by ONS. */
    static void fillReceiver(android.app.Activity activity) throws Exception {
        Spinner city = (Spinner) activity.findViewById(R.id.txtReceiverCity);
        // The city list arrives from the backend after the screen opens, so the selection waits
        // until all five entries are in.
        waitFor(loaded(city, 5));
        // Index 2 is the city the later checks see as SURABAYA. Service index 1 is the one the
        // invoice shows as ONS.
        city.setSelection(2);
        ((Spinner) activity.findViewById(R.id.spnServiceType)).setSelection(1);
        fill(activity, new int[] {R.id.txtReceiverName, R.id.txtReceiverPhone, R.id.txtReceiverAddress, R.id.txtZipCode,
                R.id.txtWeight, R.id.txtLength, R.id.txtWidth, R.id.txtHeight, R.id.txtQuantity},
                "Budi", "0877", "Jl. Pemuda 3", "60111", "6", "30", "20", "10", "2");
    }

    @Test
    public void costRatesShowEachServiceTimesTheWeight() throws Exception {
        CostRatesActivity activity = Robolectric.setupActivity(CostRatesActivity.class);
        // A set destination adapter is the sign that the city lists have arrived; by then the
        // origin list holds 5 entries.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.AutoCompleteTextView) activity.findViewById(R.id.actxtTujuan)).getAdapter() != null;
            }
        });
        assertEquals(5, ((android.widget.AutoCompleteTextView) activity.findViewById(R.id.actxtAsal)).getAdapter().getCount());
        type(activity.findViewById(R.id.actxtAsal), "JAKARTA");
        type(activity.findViewById(R.id.actxtTujuan), "SURABAYA");
        type(activity.findViewById(R.id.txtWeight), "3");
        activity.findViewById(R.id.btnCheckRates).performClick();
        waitFor(shown(activity, R.id.txtRatesPrice));
        assertEquals("3", text(activity, R.id.txtRatesEstimation));
        // Each price is a per-kilogram rate times the weight. For 3 kg, 36,000 is 12,000 a
        // kilogram, ONS at 60,000 is 20,000 a kilogram, and the quick service at 105,000 is 35,000
        // a kilogram.
        assertEquals("IDR 36,000", text(activity, R.id.txtRatesPrice));
        assertEquals("1", text(activity, R.id.txtONSEstimation));
        assertEquals("IDR 60,000", text(activity, R.id.txtONSRatesPrice));
        assertEquals("IDR 105,000", text(activity, R.id.txtQuicklyRatesPrice));
        assertEquals("JAKARTA", text(activity, R.id.txtRatesOrigin));
        assertEquals("SURABAYA", text(activity, R.id.txtRatesDestination));

        // an unknown origin, a weight that is no whole number and a failed request leave the rates shown
        int[] fields = {R.id.actxtAsal, R.id.actxtTujuan, R.id.txtWeight};
        fill(activity, fields, "NOWHERE", "SURABAYA", "4");
        activity.findViewById(R.id.btnCheckRates).performClick();
        idle();
        fill(activity, fields, "JAKARTA", "SURABAYA", "1.5");
        activity.findViewById(R.id.btnCheckRates).performClick();
        idle();
        backend.stop();
        fill(activity, fields, "JAKARTA", "SURABAYA", "2");
        activity.findViewById(R.id.btnCheckRates).performClick();
        idle();
        // A successful 2 kg request would have shown 24,000, so the unchanged 36,000 proves that
        // none of the three clicks changed the rates.
        assertEquals("IDR 36,000", text(activity, R.id.txtRatesPrice));
        // A fresh screen with empty fields, clicked with the backend down, must not crash, since
        // the tasks run inline and a crash would fail the test.
        Robolectric.setupActivity(CostRatesActivity.class).findViewById(R.id.btnCheckRates).performClick();
        idle();
    }

    @Test
    public void trackingShowsTheShipmentAndOneRowPerStep() throws Exception {
        // A shipment must exist at the backend before its receipt number can be tracked.
        String resi = submitShipment(storeMember("ana@example.com", "secret"));
        CheckReceiptActivity activity = Robolectric.setupActivity(CheckReceiptActivity.class);
        type(activity.findViewById(R.id.txtReceipt), "000");
        activity.findViewById(R.id.btnSubmitCheckReceipt).performClick();
        // An unknown receipt number gets the not-found toast.
        waitForToast("Results Not Found, Check again your Receipt");

        type(activity.findViewById(R.id.txtReceipt), resi);
        activity.findViewById(R.id.btnSubmitCheckReceipt).performClick();
        waitFor(shown(activity, R.id.txtReceiptCell));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scvReceipt).getVisibility());
        assertEquals(resi, text(activity, R.id.txtReceiptCell));
        assertEquals("Ana", text(activity, R.id.txtReceiptShipperCell));
        assertEquals("Budi", text(activity, R.id.txtReceiptConsigneeCell));
        assertEquals("JAKARTA", text(activity, R.id.txtReceiptOriginCell));
        assertEquals("SURABAYA", text(activity, R.id.txtReceiptDestinationCell));
        TableLayout steps = (TableLayout) activity.findViewById(R.id.tableLayout3);
        // A new shipment has a single history step, shown as one table row with the status in cell
        // 1 and the location in cell 2.
        assertEquals(1, steps.getChildCount());
        TableRow step = (TableRow) steps.getChildAt(0);
        assertEquals("Package has been registered", ((TextView) step.getChildAt(1)).getText().toString());
        assertEquals("JAKARTA", ((TextView) step.getChildAt(2)).getText().toString());
        activity.findViewById(R.id.btnSubmitCheckReceipt).performClick();
        idle();
        // Querying the same receipt again still gives one row, so the table is refilled rather
        // than appended to.
        assertEquals(1, steps.getChildCount());

        backend.stop();
        // An empty receipt on a fresh screen with the backend down must not crash.
        Robolectric.setupActivity(CheckReceiptActivity.class).findViewById(R.id.btnSubmitCheckReceipt).performClick();
        idle();
    }

    @Test
    public void orderStep1NeedsAUserThenFillsTheSenderAndOpensStep2() throws Exception {
        // With no stored member, step 1 hands over to login and closes itself. The login intent
        // carries prevAct so that login comes back to this form.
        OrderOnlineActivity anonymous = Robolectric.setupActivity(OrderOnlineActivity.class);
        Intent login = shadowOf(anonymous).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("OrderOnline", login.getStringExtra("prevAct"));
        assertTrue(anonymous.isFinishing());

        storeMember("ana@example.com", "secret");
        OrderOnlineActivity activity = Robolectric.setupActivity(OrderOnlineActivity.class);
        // The sender fields are prefilled from the stored member.
        assertEquals("Ana", text(activity, R.id.txtSenderName));
        assertEquals("ana@example.com", text(activity, R.id.txtSenderMail));
        assertEquals("Jl. Merdeka 1", text(activity, R.id.txtSenderAddress));
        assertEquals("0812", text(activity, R.id.txtSenderPhone));

        activity.findViewById(R.id.btnNext).performClick();
        // Without a pick-up date and time, the form is rejected on the device.
        assertEquals("Please fill in All Fields", ShadowToast.getTextOfLatestToast());

        // The picker's month is zero-based, so month 2 shows as 03. This screen pads day and month
        // to two digits, unlike the registration form.
        pickDate(activity, 2027, 2, 5);
        activity.findViewById(R.id.txtButtonPickUpTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour and minute are each padded to two digits as well.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05-03-2027", text(activity, R.id.txtPickUpDate));
        assertEquals("09:05", text(activity, R.id.txtPickUpTime));

        ((Spinner) activity.findViewById(R.id.txtPickUpMode)).setSelection(1);
        // Pick-up mode index 1 travels to step 2 both as its index "1" and as its label.
        activity.findViewById(R.id.btnNext).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderOnlineActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("Ana", next.getStringExtra("txtSenderName"));
        assertEquals("10110", next.getStringExtra("txtSenderZip"));
        assertEquals("1", next.getStringExtra("txtPickUpMode"));
        assertEquals("Drop off at an agent", next.getStringExtra("txtPickUpModeText"));
    }

    /** Step 2 filled in and its Order button: the price check. */
    static void checkPrice(OrderOnlineActivity2 activity) throws Exception {
        // fillReceiver is shared with the payment form; the country field is filled only here.
        fillReceiver(activity);
        type(activity.findViewById(R.id.txtReceiverCountry), "ID");
        activity.findViewById(R.id.btnOrder).performClick();
        // The price check counts as done once the total field holds text.
        waitFor(shown(activity, R.id.txtTotal2));
    }

    /** Step 2 through price check and commit; the intent that opens the invoice. */
    static Intent orderAndCommit(OrderOnlineActivity2 activity) throws Exception {
        checkPrice(activity);
        activity.findViewById(R.id.btnCommitOrder).performClick();
        // peekNextStartedActivity leaves the intent queued, so the return line can still take it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void orderStep2ChecksThePriceAndVoucherThenCommits() throws Exception {
        UserInfo user = storeMember("ana@example.com", "secret");
        OrderOnlineActivity2 activity = Robolectric.buildActivity(OrderOnlineActivity2.class, step2(OrderOnlineActivity2.class)).setup().get();
        // Waits for the four-entry pick-up description list, so the screen has finished loading
        // before the button is pressed.
        waitFor(loaded((Spinner) activity.findViewById(R.id.txtPickUpDesc), 4));
        activity.findViewById(R.id.btnOrder).performClick();
        // An empty receiver and item are rejected on the device.
        assertEquals("Please complete all fields !", ShadowToast.getTextOfLatestToast());

        checkPrice(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scvPayment).getVisibility());
        // 2 items of 6 kg give 12 kg at 20,000 each, which is 240,000; a 5% discount leaves
        // 228,000.0, shown as a double.
        assertEquals("240000", text(activity, R.id.txtTotal2));
        assertEquals("228000.0", text(activity, R.id.txtDiscount2));
        assertEquals("1 Days", text(activity, R.id.txtDuration));
        assertEquals("12 Kg X Rp.20000", text(activity, R.id.txtPrice1));
        // The route text puts the country code before each city.
        assertEquals("ID-JAKARTA TO ID - SURABAYA", text(activity, R.id.txtDestination));

        type(activity.findViewById(R.id.txtVoucherCode), "NOPE");
        activity.findViewById(R.id.btnCheckVoucher).performClick();
        // An unknown voucher is refused with the backend's message.
        waitForToast("Voucher is not valid.Voucher not found. Please insert a valid voucher code.");
        type(activity.findViewById(R.id.txtVoucherCode), "HEMAT10");
        activity.findViewById(R.id.btnCheckVoucher).performClick();
        waitFor(shown(activity, R.id.txtVoucher2));
        assertEquals("10000.0", text(activity, R.id.txtVoucher2));
        // HEMAT10 takes off 10,000: 228,000 − 10,000 = 218,000.0.
        assertEquals("218000.0", text(activity, R.id.txtNetto));

        activity.findViewById(R.id.btnCommitOrder).performClick();
        waitForToast("Your order is being processed. Thank You");
        // The backend's answer carries the net price as a whole number, 218000.
        assertEquals("218000", submittedTotal());
        Intent invoice = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // A committed order saves the receiver address in TunasDB, so it can be picked later.
        assertEquals("Jl. Pemuda 3", new TunasDB(app()).getAddresses().get(0));
        JSONObject history = call("getHistoryMobile", "memberID", user.getUserId()).getJSONArray("data").getJSONObject(0);
        // The invoice gets the same receipt number that the backend recorded as the member's
        // shipment.
        assertEquals(invoice.getStringExtra("strResiNo"), history.getString("Resi"));
        assertEquals("Budi", history.getString("consignee"));

        OrderOnlineActivity2 again = Robolectric.buildActivity(OrderOnlineActivity2.class, step2(OrderOnlineActivity2.class)).setup().get();
        EditText address = (EditText) again.findViewById(R.id.txtReceiverAddress);
        // A touch-down on the receiver address opens the saved-address panel, which lists the one
        // address saved above.
        address.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, again.findViewById(R.id.scvHistory).getVisibility());
        ListView saved = (ListView) again.findViewById(R.id.lsvHistory);
        assertEquals(1, saved.getAdapter().getCount());
        // Picking the saved entry and confirming it returns to the main form with the address
        // filled in.
        saved.performItemClick(null, 0, 0);
        again.findViewById(R.id.btnPickAddress).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.scvMain).getVisibility());
        assertEquals("Jl. Pemuda 3", address.getText().toString());

        checkPrice(again);
        // The price check has already succeeded, so stopping the backend here fails only the
        // commit: the failure toast shows and no invoice opens.
        backend.stop();
        again.findViewById(R.id.btnCommitOrder).performClick();
        waitForToast("Your order could not be processed. Please try again");
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void orderFormsWithoutTheCityListShowNoPrice() throws Exception {
        storeMember("ana@example.com", "secret");
        // The backend is stopped before either form opens, so the city lists never arrive and no
        // city is chosen.
        backend.stop();
        OrderOnlineActivity2 order = Robolectric.buildActivity(OrderOnlineActivity2.class, step2(OrderOnlineActivity2.class)).setup().get();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, step2(PaymentActivity.class)).setup().get();
        // The two forms share these view ids, so one loop fills and submits both.
        for (android.app.Activity activity : new android.app.Activity[] {order, payment}) {
            fill(activity, new int[] {R.id.txtReceiverName, R.id.txtReceiverPhone, R.id.txtReceiverAddress,
                    R.id.txtWeight, R.id.txtQuantity}, "Budi", "0877", "Jl. Pemuda 3", "6", "2");
            activity.findViewById(R.id.btnOrder).performClick();
            idle();
        }
        // Step 2 shows no total, and the payment form shows no price dialog.
        assertEquals("", text(order, R.id.txtTotal2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void invoiceShowsTheSubmittedOrder() throws Exception {
        UserInfo user = storeMember("ana@example.com", "secret");
        OrderOnlineActivity2 order = Robolectric.buildActivity(OrderOnlineActivity2.class, step2(OrderOnlineActivity2.class)).setup().get();
        Intent intent = orderAndCommit(order);
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class, intent).setup().get();
        String resi = call("getHistoryMobile", "memberID", user.getUserId())
                .getJSONArray("data").getJSONObject(0).getString("Resi");
        assertEquals(resi, text(activity, R.id.txtReceipt));
        assertEquals("Ana", text(activity, R.id.txtSender));
        assertEquals("Budi", text(activity, R.id.txtReceiver));
        assertEquals("Jl. Pemuda 3", text(activity, R.id.txtReceiverAddress));
        // Pick-up date and time are joined with a space.
        assertEquals("05-03-2027 09:05", text(activity, R.id.txtPickUpTime));
        assertEquals("Pick up at my address", text(activity, R.id.txtPickUpMode));
        assertEquals("ONS", text(activity, R.id.txtService));
        assertEquals("1", text(activity, R.id.txtDuration));
        assertEquals("2", text(activity, R.id.txtQuantity));
        // Entered as length 30, width 20 and height 10, the dimension shows as width x height x
        // length.
        assertEquals("20x10x30", text(activity, R.id.txtDimension));
        // The price is the undiscounted one: 12 kg × 20,000 = 240,000.
        assertEquals("240000", text(activity, R.id.txtPrice));
    }

    /**
     * Waits until the latest alert dialog is showing with a message that starts with the given
     * text, then returns that dialog; a prefix is enough because the dialogs' later lines differ.
     */
    static AlertDialog waitForDialog(final String message) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage().toString().startsWith(message);
            }
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The payment form filled in and its Order button: the price check. */
    static PaymentActivity payment() throws Exception {
        // Unlike step 2, where the pick-up description is a spinner, here it is a text field,
        // typed in before Order.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, step2(PaymentActivity.class)).setup().get();
        fillReceiver(activity);
        type(activity.findViewById(R.id.txtPickUpDesc), "Books");
        // Returns without waiting; the caller waits for the price dialog.
        activity.findViewById(R.id.btnOrder).performClick();
        return activity;
    }

    @Test
    public void paymentShowsTheTotalAndSubmitsWithOrWithoutVoucher() throws Exception {
        UserInfo user = storeMember("ana@example.com", "secret");
        PaymentActivity activity = payment();
        // These are the same numbers as step 2: 240,000 less 5% is 228,000.0.
        AlertDialog total = waitForDialog("Total Price :240000.\nDiscount : 5.0%.\nDiscounted Price : 228000.0.");
        // Confirming without a voucher submits the order at once.
        total.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Your order is being processed. Thank You");
        assertTrue(activity.isFinishing());
        // With no voucher, the submitted total is the discounted 228000.
        assertEquals("228000", submittedTotal());
        JSONObject shipment = call("getHistoryMobile", "memberID", user.getUserId()).getJSONArray("data").getJSONObject(0);
        assertEquals("Budi", shipment.getString("consignee"));

        // Cleared so that the next wait for the same success toast needs a new one.
        ShadowToast.reset();
        activity = payment();
        total = waitForDialog("Total Price :240000.");
        ((EditText) shadowOf(total).getView()).setText("HEMAT10");
        total.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 228,000 − 10,000 gives 218,000.0 as the final price.
        AlertDialog fin = waitForDialog("Discounted Price :228000.0.\nDiscount : 5.0%.\nFinal Price : 218000.0");
        fin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Your order is being processed. Thank You");
        assertEquals("218000", submittedTotal());

        activity = payment();
        total = waitForDialog("Total Price :240000.");
        // The backend is stopped after the price dialog is up, so only the submission fails and
        // the form stays open.
        backend.stop();
        total.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Your order could not be processed. Please try again");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void historyListsTheMembersShipments() throws Exception {
        UserInfo user = storeMember("ana@example.com", "secret");
        // With no shipment yet, the screen shows the not-found toast.
        Robolectric.setupActivity(HistoryActivity.class);
        waitForToast("History Not Found, Check again your Account and Pass or Confirm Account");

        String resi = submitShipment(user);
        final HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        final TableLayout table = (TableLayout) activity.findViewById(R.id.tblHistory);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The table fills to two rows, and the shipment's row is the second.
                return table.getChildCount() == 2;
            }
        });
        android.widget.LinearLayout block = (android.widget.LinearLayout) ((TableRow) table.getChildAt(1)).getChildAt(0);
        android.widget.LinearLayout resiRow = (android.widget.LinearLayout) block.getChildAt(0);
        // Inside that row, the first line of the block holds the receipt number at child 1.
        assertEquals(resi, ((TextView) resiRow.getChildAt(1)).getText().toString());

        backend.stop();
        // Opening the screen with the backend down must not crash.
        Robolectric.setupActivity(HistoryActivity.class);
        idle();
    }

    @Test
    public void alarmPostsTheLatestDeliveryStatusThatOpensTheMainMenu() throws Exception {
        UserInfo user = storeMember("ana@example.com", "secret");
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A broadcast sent straight to AlarmReceiver runs one check; with no shipment, nothing is
        // posted.
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class));
        idle();
        assertEquals(0, shadowOf(notifications).size());

        String resi = submitShipment(user);
        // The expected notification text is built from the tracing entry's date, the status and
        // its location.
        JSONObject status = call("tracing", "resi", resi).getJSONArray("data").getJSONObject(0);
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class));
        idle();
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals(status.getString("shippingHistoryDate") + " : Package has been registered. Location at : JAKARTA",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification opens the main menu.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }
}
