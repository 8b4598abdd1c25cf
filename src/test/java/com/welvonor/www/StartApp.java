/*
 * The app's start under Robolectric, its host here (README: the start command). Starts the API
 * server stand-in, points ServerInfo.IP at it, launches MainActivity and prints the screen that
 * ends in front. With -Dlogin=user:password it then logs in on the login screen with the captcha's
 * code and prints the next screen.
 */
package com.welvonor.www;

import static com.welvonor.www.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs as a single JUnit test only so that Robolectric provides the Android environment; it
 * asserts nothing and only prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.start();
        System.out.println("API server stand-in at " + com.welvonor.www.HTTP_API.ServerInfo.IP);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity moves on only after its server calls return, so the wait ends once a next
        // activity has been recorded.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity screen = next();
        if (screen instanceof LoginActivity) {
            ImageView code = screen.findViewById(R.id.imageViewCodeID);
            // Waiting for the captcha bitmap makes the printout include it.
            waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        }
        print(screen);
        String login = System.getProperty("login");
        // The property is split on ":" into user and password; any text after a second colon is
        // dropped.
        if (login != null && screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.usernameBoxID)).setText(login.split(":")[0]);
            ((EditText) screen.findViewById(R.id.passwordBoxID)).setText(login.split(":")[1]);
            ((EditText) screen.findViewById(R.id.imageCodeBoxID)).setText(server.lastCaptcha());
            screen.findViewById(R.id.button_login).performClick();
            Activity from = screen;
            // A login either starts a new screen or shows an error dialog; whichever appears first
            // is printed.
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null || dialog() != null);
            if (shadowOf(from).peekNextStartedActivity() != null) print(next());
            else print(dialog().getWindow().getDecorView(), "  dialog: ");
        }
        stop();
    }

    static void print(Activity screen) {
        System.out.println("Screen in front: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    static void print(View v, String indent) {
        // An invisible view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // TextViews are printed only when they have text, except EditTexts, which are always
        // printed so empty input fields show.
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || v instanceof EditText)) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        } else if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable d = (BitmapDrawable) ((ImageView) v).getDrawable();
            // The captcha image is labelled with the code the server issued last.
            String what = v.getId() == R.id.imageViewCodeID ? "captcha showing " + server.lastCaptcha() + ", " : "";
            System.out.println(indent + "ImageView: " + what + d.getBitmap().getWidth() + "x" + d.getBitmap().getHeight());
        }
        if (v instanceof ViewGroup) {
            // Depth-first with the same indent at every level, so the output is a flat list.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
