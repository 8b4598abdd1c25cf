/*
 * Checks where app start leads for stored login, no login, an outdated version and login with a
 * right or wrong captcha. setUp and tearDown give each test a fresh server; one test restarts it
 * with a changed setting. startMain launches MainActivity and returns the intent it starts next,
 * or null when a dialog appears instead. loginScreen builds on it to open LoginActivity and waits
 * for the captcha image.
 */
package com.welvonor.www;

import static com.welvonor.www.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.www.Utility.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    @Before
    public void setUp() throws Exception {
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    Intent startMain() {
        Robolectric.buildActivity(MainActivity.class).setup();
        final Intent[] next = new Intent[1];
        // The lambda stores and tests the peeked intent in one step; peeking does not consume it,
        // so next() can still take it.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null || dialog() != null);
        return next[0];
    }

    LoginActivity loginScreen() {
        startMain();
        // This cast fails if startup went anywhere but the login screen.
        LoginActivity login = (LoginActivity) next();
        ImageView code = login.findViewById(R.id.imageViewCodeID);
        waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        return login;
    }

    @Test
    public void noStoredLoginEndsOnLoginWithCaptchaAndItsLinks() {
        LoginActivity login = loginScreen();
        // The captcha bitmap from the server is 100 pixels wide.
        assertEquals(100, ((BitmapDrawable) ((ImageView) login.findViewById(R.id.imageViewCodeID)).getDrawable()).getBitmap().getWidth());
        login.findViewById(R.id.button_regUser).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The register button opens WebActivity with a url extra ending in the registration path.
        assertTrue(web.getStringExtra("url").endsWith("/view/mobile_register"));
    }

    @Test
    public void storedLoginEndsOnHome() {
        // With a token and username stored before launch, the first started activity is
        // HomeActivity.
        Config.setToken("a-stored-token");
        Config.setUsername("alice");
        assertEquals(HomeActivity.class.getName(), startMain().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsUpdateMessageThenDownloadPage() throws Exception {
        // The server is restarted with version set to 2, and startMain returns null because a
        // dialog shows instead of a new activity.
        stop();
        start("version", "2");
        assertNull(startMain());
        assertEquals("版本过旧,即将跳转到新版下载页面,下载新版...", ((TextView) dialog().findViewById(R.id.dialog_text)).getText().toString());
        dialog().findViewById(R.id.diaglog_button_ok).performClick();
        // OK starts an activity whose data is the download page address.
        assertEquals("http://127.0.0.1/download", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void loginWithTheCaptchaCodeEndsOnHome() {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.usernameBoxID)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordBoxID)).setText("secret123");
        ((EditText) login.findViewById(R.id.imageCodeBoxID)).setText(server.lastCaptcha());
        login.findViewById(R.id.button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The token is stored in Config; a length over 5 is only a loose check that one came back.
        assertTrue(Config.getToken().length() > 5);
        assertEquals("alice", Config.getUsername());
        // The login result also fills App.userFrom with the user's profile email.
        assertEquals("alice@example.com", App.userFrom.email);
    }

    @Test
    public void wrongCodeShowsTheMessageAndANewCaptcha() {
        LoginActivity login = loginScreen();
        // The typed code is chosen to differ from the real one: "1111" when the captcha is "0000",
        // otherwise "0000".
        String first = server.lastCaptcha();
        ((EditText) login.findViewById(R.id.usernameBoxID)).setText("alice");
        ((EditText) login.findViewById(R.id.passwordBoxID)).setText("secret123");
        ((EditText) login.findViewById(R.id.imageCodeBoxID)).setText(first.equals("0000") ? "1111" : "0000");
        ImageView code = login.findViewById(R.id.imageViewCodeID);
        // The current drawable is kept so that a new captcha can be detected by identity.
        Object before = code.getDrawable();
        login.findViewById(R.id.button_login).performClick();
        waitFor(() -> dialog() != null && code.getDrawable() != before);
        assertEquals("验证码错误", ((TextView) dialog().findViewById(R.id.dialog_text)).getText().toString());
        // After the error the code box is cleared.
        assertEquals("", ((EditText) login.findViewById(R.id.imageCodeBoxID)).getText().toString());
        // This passes only when the stored token is still empty.
        assertNull(Config.getToken().isEmpty() ? null : "token");
    }
}
