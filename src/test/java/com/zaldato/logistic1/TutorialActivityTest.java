package com.zaldato.logistic1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void tapsGoThroughThePagesThenOpenTheMainMenu() {
        TutorialActivity activity = Robolectric.setupActivity(TutorialActivity.class);
        ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.viewflipper);
        for (int page = 1; page < pages.getChildCount(); page++) {
            pages.performClick();
            assertEquals(page, pages.getDisplayedChild());
        }
        pages.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
