package com.syvovia.underwriting;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class StartTest extends BackendTest {

    @Test
    public void welcomeOpensSignInWithWorkNumberAndPassword() {
        LoginActivity login = Ui.launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_account).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_password).getVisibility());
    }
}
