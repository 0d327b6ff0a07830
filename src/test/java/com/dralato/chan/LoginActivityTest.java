package com.dralato.chan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void launcherOpensLoginPanel() throws Exception {
        Activity activity = Start.launch();
        assertTrue(activity instanceof LoginActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.panel_login).getVisibility());
        assertTrue(activity.findViewById(R.id.et_username).isShown());
    }

    @Test
    public void loginOpensServerChoice() throws Exception {
        Activity next = Stage.loginAs("tester");
        assertTrue(next instanceof ChoiceServerActivity);
        Stage.idle(3000);
        Start.print(next.getWindow().getDecorView(), "");
    }
}
