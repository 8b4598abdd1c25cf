/*
 * Drives the floating ball end to end under Robolectric. Each test logs in, creates two classes
 * with one phrase each, turns on the home screen's floating switch and starts the service from the
 * intent that switch issued. Windows are found through the shadow window manager, and openPanel
 * taps the ball so the phrase panel replaces it. The tests then check listing, switching classes,
 * swiping the drawer open, copying, sending through the accessibility service and searching.
 */
package com.welvonor.www;

import static com.welvonor.www.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Switch;

import androidx.drawerlayout.widget.DrawerLayout;

import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.Services.FloatingService;
import com.welvonor.www.Services.WelvonorAccessibilityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingTest {
    ServiceController<FloatingService> service;

    @Before
    public void setUp() throws Exception {
        start();
        login();
        HomeTest.createClass("A");
        HomeTest.createClass("B");
        // The tests rely on getAll listing A before B, so index 0 is A and index 1 is B.
        List<com.welvonor.www.Model.DataWordClass> classes = new db_word_class().getAll("alice");
        PhraseTest.createPhrase(classes.get(0).sign, "早上好", "早安");
        PhraseTest.createPhrase(classes.get(1).sign, "晚上好", "晚安");
        // Overlay permission is granted before the switch is flipped, so turning it on starts the
        // service.
        ShadowSettings.setCanDrawOverlays(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((Switch) home.findViewById(R.id.switch_XuanFu)).setChecked(true);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        // Built from the intent the switch sent, so the service gets the same extras.
        service = Robolectric.buildService(FloatingService.class, started);
        try {
            service.create();
        } catch (ClassCastException e) {
            // Robolectric's ShadowView casts a window's root parent (ViewRootImpl) to View on the
            // first frame of the ball's opening animation; the service is created all the same.
        }
    }

    @After
    public void tearDown() {
        // Destroying the service closes the ball and panel windows before the next test.
        service.destroy();
        stop();
    }

    /** The window on screen that holds the view with this id, or null. */
    static View window(int id) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Each view added through the window manager is a separate root, so the ball and the panel
        // are told apart by an id that only one of them contains.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v.findViewById(id) != null) return v;
        return null;
    }

    /** Taps the ball; the panel opens in its place. */
    View openPanel() {
        View ball = window(R.id.ball_background_right);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap, not a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The ball's window must be gone before the panel is looked up.
        assertNull(window(R.id.ball_background_right));
        return window(R.id.dlViewID);
    }

    static String firstLabel(ListView list) {
        // Rows are DataWordList items, so label is the phrase's title, not its text.
        return ((DataWordList) list.getAdapter().getItem(0)).label;
    }

    @Test
    public void switchStartsTheServiceAndTheBallShows() {
        assertEquals(View.VISIBLE, window(R.id.ball_background_right).findViewById(R.id.ball_background_right).getVisibility());
        assertNull(window(R.id.dlViewID));
    }

    @Test
    public void tapOnTheBallOpensThePanelOnTheFirstClassesPhrases() {
        View panel = openPanel();
        ListView list = panel.findViewById(R.id.wordListViewID);
        assertEquals(1, list.getAdapter().getCount());
        // The first class, A, opens by default, so its only phrase shows.
        assertEquals("早上好", firstLabel(list));
    }

    @Test
    public void pickingAnotherClassInTheDrawerListsItsPhrases() {
        View panel = openPanel();
        ListView classes = panel.findViewById(R.id.wordClassID_F);
        // Row 1 of the drawer is class B.
        classes.getOnItemClickListener().onItemClick(classes, null, 1, 1);
        assertEquals("晚上好", firstLabel(panel.findViewById(R.id.wordListViewID)));
    }

    @Test
    public void aQuickSwipeRightOnThePhrasesOpensTheClassDrawer() {
        View panel = openPanel();
        DrawerLayout drawer = panel.findViewById(R.id.dlViewID);
        ListView list = panel.findViewById(R.id.wordListViewID);
        PhraseTest.touch(list, MotionEvent.ACTION_DOWN, 10, 50);
        // The finger moves 150 px right and only 10 px down, a quick, mostly horizontal swipe.
        PhraseTest.touch(list, MotionEvent.ACTION_MOVE, 160, 60);
        PhraseTest.touch(list, MotionEvent.ACTION_UP, 160, 60);
        // Advances the main looper one second so the drawer's opening animation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(drawer.isOpen());
    }

    @Test
    public void copyPutsThePhrasesTextOnTheClipboardAndShowsTheBallAgain() {
        View panel = openPanel();
        ListView list = panel.findViewById(R.id.wordListViewID);
        list.getAdapter().getView(0, null, list).findViewById(R.id.copyButtonID).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the phrase text, not its label.
        assertEquals("早安", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(window(R.id.ball_background_right));
        assertNull(window(R.id.dlViewID));
    }

    @Test
    public void sendWritesTheTextIntoTheFocusedFieldWhileTheAccessibilityServiceRuns() throws Exception {
        WelvonorAccessibilityService acc = Robolectric.setupService(WelvonorAccessibilityService.class);
        // onServiceConnected is protected, so it is invoked by reflection to publish the service
        // as a real connection would.
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(acc);
        // The editable, focused field under the root is where the text is expected to be written.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain(), field = AccessibilityNodeInfo.obtain();
        field.setEditable(true);
        field.setFocused(true);
        shadowOf(root).addChild(field);
        shadowOf(acc).setRootInActiveWindow(root);

        View panel = openPanel();
        ListView list = panel.findViewById(R.id.wordListViewID);
        View row = list.getAdapter().getView(0, null, list);
        // With the service connected, rows are expected to show their send button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.sendButtonID).getVisibility());
        row.findViewById(R.id.sendButtonID).performClick();
        // Advances the main looper so work posted with a delay runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The first action recorded on the field must carry the phrase text as its set-text
        // argument.
        assertEquals("早安", shadowOf(field).getPerformedActionsWithArgs().get(0).second
                .getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString());
    }

    @Test
    public void searchInThePanelListsTheMatches() {
        View panel = openPanel();
        click(panel, R.id.searchIcon);
        View search = panel.findViewById(R.id.searchViewID);
        assertEquals(View.VISIBLE, search.getVisibility());
        // The search view's first child holds its own SearchView and result list, which reuse ids
        // that also appear in the panel, so lookups start from it.
        View inner = ((android.view.ViewGroup) search).getChildAt(0);
        ((SearchView) inner.findViewById(R.id.searchViewID)).setQuery("晚", false);
        ListView found = inner.findViewById(R.id.wordListViewID);
        // Of the two phrases, only the second contains the query character.
        assertEquals("晚上好", firstLabel(found));
    }
}
