/*
 * Shows the terms screen by reading the asset file terms.txt into one string and rendering it in
 * txtTerms as HTML, and any click delivered to this listener closes the screen with finish().
 */
package com.zaldato.logistic1;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zaldato.logistic1.data.TunasDB;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TermsActivity extends BaseActivity implements View.OnClickListener {
    TextView txtRegister, txtTerms;
    String termsContent;
    TunasDB tunasDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.terms);

        setupUI(findViewById(R.id.parent));

        txtTerms = (TextView) findViewById(R.id.txtTerms);
        // The text is parsed as HTML, so markup in terms.txt sets the layout, and a failed read
        // shows an empty view.
        txtTerms.setText(Html.fromHtml(getTermsContent()));
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    String getTermsContent() {
        ///////////////// Read From File ////////
        return ReadFromfile("terms.txt", getApplicationContext());
    }

    public String ReadFromfile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            // ACCESS_STREAMING opens the asset for one sequential pass, which is all the readLine
            // loop needs.
            fIn = context.getResources().getAssets()
                    .open(fileName, AssetManager.ACCESS_STREAMING);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            while ((line = input.readLine()) != null) {
                // readLine drops each line terminator, so "a\nb" becomes "ab"; breaks in the file
                // only survive as HTML tags such as br or p.
                returnString.append(line);
            }
        } catch (Exception e) {
            // Any open or read failure ends reading here, and the method returns the text gathered
            // so far, possibly empty.
            e.getMessage();
        } finally {
            // Each stream is closed only if it was opened, so a failure in open() skips the null
            // readers.
            try {
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
                if (input != null)
                    input.close();
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
        return returnString.toString();
    }

}
