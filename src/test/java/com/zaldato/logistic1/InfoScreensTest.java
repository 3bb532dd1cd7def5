/*
 * Checks the screens that open from the main menu and the home panels, without a backend. Each
 * test opens a screen, clicks a view and checks what is shown, started or finished.
 * openFromMainMenu first checks that the menu's click starts the expected activity, then builds
 * that activity from the very intent the click produced.
 */
package com.zaldato.logistic1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class InfoScreensTest {

    /** Opens the main menu, clicks the view and starts the activity that the click opened. */
    static <T extends Activity> T openFromMainMenu(int view, Class<T> type) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(view).performClick();
        // The started intent is reused, so the screen sees the same extras the menu gave it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void termsShowTheAssetAsHtmlAndBackCloses() throws Exception {
        TermsActivity activity = openFromMainMenu(R.id.llTerms, TermsActivity.class);
        InputStream terms = activity.getAssets().open("terms.txt");
        // The \A delimiter makes next() return the whole asset. Raw line breaks are removed before
        // rendering, so the paragraph breaks asserted below come from the HTML markup.
        String html = new Scanner(terms, "UTF-8").useDelimiter("\\A").next().replace("\n", "");
        String shown = ((TextView) activity.findViewById(R.id.txtTerms)).getText().toString();
        assertEquals(Html.fromHtml(html).toString(), shown);
        assertTrue(shown.startsWith("Terms and Conditions\n\n1. "));
        activity.findViewById(R.id.txtBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void howToOrderOpensFromTheMenuAndBackCloses() {
        HowToOrderActivity activity = openFromMainMenu(R.id.imgHowTo, HowToOrderActivity.class);
        activity.findViewById(R.id.txtBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactUsLoadsTheContactPage() {
        ContactUsActivity activity = openFromMainMenu(R.id.llContact, ContactUsActivity.class);
        WebView page = (WebView) activity.findViewById(R.id.webView1);
        // The page is checked by the last URL handed to the WebView.
        assertEquals("http://www.logistic.example/footer_zaldato/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void callUsDialsTheNumber() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A call leaves the app, so the intent is checked by its action and tel: data rather than
        // a component, and no activity is built from it.
        main.findViewById(R.id.llCallUs).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0210000000", call.getDataString());
    }

    @Test
    public void homeButtonsSwitchThePanels() {
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        // button2 hides the main panel and shows a toast; button1 brings both panels back with its
        // own toast.
        activity.findViewById(R.id.button2).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llHomeMain).getVisibility());
        assertEquals("Menu Appear", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHomeMain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llHomeMenu).getVisibility());
        assertEquals("Home Appear", ShadowToast.getTextOfLatestToast());
    }
}
