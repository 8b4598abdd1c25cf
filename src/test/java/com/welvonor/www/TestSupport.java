/*
 * The tests' one helper: the API server stand-in per test, a logged-in user, and waiting for the
 * app's network callbacks on the main looper.
 */
package com.welvonor.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

import com.welvonor.www.Controller.controller_word_class;
import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Database.db_word_base;
import com.welvonor.www.HTTP_API.ServerInfo;
import com.welvonor.www.HTTP_API.model.ResultLogin;
import com.welvonor.www.HTTP_API.user.api_login;
import com.welvonor.www.Services.Utility.AccessibilityUtils;
import com.welvonor.www.Utility.Config;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import stub.ApiStubServer;

public class TestSupport {
    public static ApiStubServer server;

    /** Starts the server stand-in, with settings changed as key, value, ... */
    public static void start(String... settings) throws Exception {
        Properties p = ApiStubServer.load("stubs/server/stub/stub.properties");
        for (int i = 0; i < settings.length; i += 2) p.setProperty(settings[i], settings[i + 1]);
        server = new ApiStubServer(0, p);
        ServerInfo.IP = "http://127.0.0.1:" + server.port();
        App.userFrom = new App.UserFrom();
        controller_word_class.SourceChangeListener.clear();
        controller_word_list.SourceChangeListener.clear();
        AccessibilityUtils.service = null;
        for (String name : new String[]{"sqLiteDatabase", "sqLiteOpenHelper"}) {
            Field f = db_word_base.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        new db_word_base();
    }

    public static void stop() {
        server.stop();
    }

    /** Logs alice in through the app's own login calls, as LoginActivity does. */
    public static void login() {
        api_login.getLoginImageCode();
        final ResultLogin[] result = new ResultLogin[1];
        api_login.login("alice", "secret123", server.lastCaptcha(), r -> result[0] = r);
        waitFor(() -> result[0] != null);
        App.userFrom.token = result[0].token;
        App.userFrom.username = result[0].username;
        Config.setToken(result[0].token);
        Config.setUsername(result[0].username);
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the app last asked for. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a view of the latest dialog (or popup menu) and lets the main looper run. */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A real PNG of the given size and colour. */
    public static byte[] png(int w, int h, int rgb) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
