package com.syvovia.underwriting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Test helpers: wait for the app's background work, follow the screens it opens, read a screen. */
final class Ui {
    private Ui() {
    }

    /**
     * Runs the main looper until the condition holds (AsyncTasks post their results there), its
     * clock going on as the real one does, so that delayed messages come due.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, 20000, condition);
    }

    static void waitFor(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen, and creates that screen as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName() + " to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** The texts a person sees on the screen, one line each: [button], field: text or (hint). */
    static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            sb.append("field: ").append(field.length() > 0 ? field.getText() : "(" + field.getHint() + ")").append('\n');
        } else if (view instanceof Button) {
            sb.append('[').append(((Button) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Starts the app from WelcomeActivity and returns the sign-in screen it opens. */
    static LoginActivity launch() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return next(welcome, LoginActivity.class);
    }

    /** Types the work number and leaves the field, which sends the account check; waits for its answer. */
    static void checkAccount(LoginActivity login, String account) {
        EditText field = login.findViewById(R.id.et_account);
        field.requestFocus();
        field.setText(account);
        field.clearFocus();
        waitFor("the account check", () -> !"1".equals(ReflectionHelpers.getField(login, "flage")));
    }

    /** Signs in on the sign-in screen as a person would and returns the home screen it opens. */
    static HomeActivity signIn(LoginActivity login, String account, String password) {
        checkAccount(login, account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.loginbtn).performClick();
        return next(login, HomeActivity.class);
    }

    /** The view with that id in the home tab that is showing (hidden tabs keep their views). */
    @SuppressWarnings("unchecked")
    static <V extends View> V shown(HomeActivity home, int id) {
        View[] found = new View[1];
        waitFor("a tab showing view " + id, () -> {
            for (android.app.Fragment tab : home.getFragmentManager().getFragments()) {
                if (tab.isVisible() && tab.getView() != null && tab.getView().findViewById(id) != null) {
                    found[0] = tab.getView().findViewById(id);
                    return true;
                }
            }
            return false;
        });
        return (V) found[0];
    }

    /** The message of the dialog in front (not a progress dialog), or null. */
    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() || d instanceof ProgressDialog ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** The text of the newest toast, or null. */
    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
