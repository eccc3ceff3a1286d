package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void welcomeOpensSignInWithWorkNumberAndPassword() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertNotNull("Welcome starts the next screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        assertEquals(View.VISIBLE, account.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
    }
}
