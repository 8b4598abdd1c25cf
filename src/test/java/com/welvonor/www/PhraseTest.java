/*
 * Drives the phrase list of one class end to end under Robolectric, against the local API server
 * that TestSupport starts for each test. setUp starts the server, logs the test user in, creates
 * class "A" and opens WordListActivity on it. Phrases are made either with createPhrase, which
 * goes through controller_word_list, or through the create screen's own UI. Results are checked in
 * three places: the server's phrase list via serverLabels, the local db_word_list rows, and the
 * visible ListView adapter. Gestures use the TestSupport helpers and raw MotionEvents from touch,
 * and waitFor runs the main looper until network callbacks have landed.
 */
package com.welvonor.www;

import static com.welvonor.www.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.HTTP_API.word.api_word_image;
import com.welvonor.www.HTTP_API.word.api_word_list;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.RTF.MyEditText;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.FileUtility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhraseTest {
    /**
     * Sign of the class created in setUp, read back from the local database because createClass
     * hands nothing back here.
     */
    String classA;
    WordListActivity words;
    ListView list;

    @Before
    public void setUp() throws Exception {
        // The order is required: start resets the server, the database and static app state, login
        // needs that server, and creating a class needs the token login stores.
        start();
        login();
        HomeTest.createClass("A");
        // Index 0 is class A because start cleared the database and A is the only class so far.
        classA = new db_word_class().getAll("alice").get(0).sign;
        Intent intent = new Intent().putExtra("username", "alice").putExtra("classSign", classA).putExtra("title", "A");
        words = Robolectric.buildActivity(WordListActivity.class, intent).setup().get();
        list = words.findViewById(R.id.listViewID);
    }

    @After
    public void tearDown() {
        stop();
    }

    /**
     * Builds the content as a JSON array with one text item (type 1) by plain string
     * concatenation, so text must contain nothing that JSON would need to escape. The method
     * blocks until the controller's callback has delivered a result.
     */
    static void createPhrase(String sign, String label, String text) {
        // A one-element array lets the lambda store the result, since a captured local must stay
        // effectively final.
        final wordResult[] r = new wordResult[1];
        controller_word_list.create(sign, label, "[{\"type\":1,\"value\":\"" + text + "\"}]", "alice", x -> r[0] = x);
        waitFor(() -> r[0] != null);
    }

    /** The phrase labels the server holds under a class, in position order. */
    static List<String> serverLabels(String parentSign) {
        List<String> labels = new ArrayList<>();
        // getAll returns the user's phrases across all classes, so only rows whose parentSign
        // matches are kept, in the order the server returns them.
        for (DataWordList p : api_word_list.getAll("alice").data) if (p.parentSign.equals(parentSign)) labels.add(p.label);
        return labels;
    }

    View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Opens the new-phrase screen, types text and picks an image, which is uploaded and inserted. */
    WordListCreateActivity createScreenWithImage(byte[] png) throws Exception {
        // The overflow button opens a popup menu; its create item records an intent, and next()
        // builds the create activity from it, because Robolectric does not launch started
        // activities itself.
        click(root(words), R.id.moreID_1);
        click(popup(), R.id.item_list_create);
        WordListCreateActivity create = (WordListCreateActivity) next();
        ((EditText) create.findViewById(R.id.labelID_create)).setText("问候");
        MyEditText value = create.findViewById(R.id.valueBoxID);
        value.setText("你好");
        // Putting the caret after the two typed characters makes the image land after the text, so
        // the value is item 0 text, item 1 image; the preview test's get(1) relies on this.
        value.setSelection(2);
        click(root(create), R.id.buttonCreateImageID);
        File picked = File.createTempFile("picked", ".png");
        FileUtility.writeAllBytes(picked.getPath(), png);
        // The image button starts a picker for a result; the test takes that intent and answers it
        // with RESULT_OK and the temp file's URI.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The wait ends only once the editor's value lists exactly one image filename.
        waitFor(() -> value.getValue().getImageFilenameAll(true).size() == 1);
        return create;
    }

    @Test
    public void phraseSavedWithTextAndImageIsOnTheServerWhichHoldsTheImage() throws Exception {
        // A 6×4 image; the preview test checks that the width 6 arrives unchanged.
        WordListCreateActivity create = createScreenWithImage(png(6, 4, 0x4CAB2C));
        click(root(create), R.id.buttonSave);
        waitFor(create::isFinishing);
        assertEquals(List.of("问候"), serverLabels(classA));
        DataWordList row = new db_word_list().getAll(classA, "alice").get(0);
        assertEquals("你好", row.texts);
        // The stored image name is 32 lowercase hex characters plus ".png", not the picked temp
        // file's name.
        assertTrue(row.images.matches("[0-9a-f]{32}\\.png"));
        // Fetching the image back by that name must return state 1.
        assertEquals(1, api_word_image.getImageBase64(row.images).state);
        // The list screen has refreshed and shows the new phrase.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void tappingAnImageOpensItsPreviewWhichSavesItToPictures() throws Exception {
        WordListCreateActivity create = createScreenWithImage(png(6, 4, 0x4CAB2C));
        MyEditText value = create.findViewById(R.id.valueBoxID);
        // The inserted image is a ClickableSpan, and calling its onClick directly replaces a real
        // tap on it.
        value.getText().getSpans(0, value.length(), ClickableSpan.class)[0].onClick(value);
        Activity preview = next();
        assertTrue(preview instanceof PreviewImageActivity);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) preview.findViewById(R.id.photo_view)).getDrawable();
        // Width 6, the same as the PNG made in createScreenWithImage.
        assertEquals(6, shown.getBitmap().getWidth());
        click(root(preview), R.id.saveImageID);
        // The expected file is in the public Pictures directory under WelvonorSave, named after
        // the editor's item 1, which is the image.
        File saved = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES),
                "WelvonorSave/" + FileUtility.pathToFilename(value.getValue().get(1).value));
        assertTrue(saved.exists());
    }

    @Test
    public void editChangesLabelAndText() {
        createPhrase(classA, "旧", "旧文字");
        // Calling the long-click listener with a null view and position 0 opens the item menu
        // dialog without any touch handling.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog().getWindow().getDecorView(), R.id.item_edit);
        Activity edit = next();
        ((EditText) edit.findViewById(R.id.labelID_edit)).setText("新");
        ((EditText) edit.findViewById(R.id.valueBoxID_edit)).setText("新文字");
        click(root(edit), R.id.buttonEditSaveID);
        waitFor(edit::isFinishing);
        assertEquals(List.of("新"), serverLabels(classA));
        assertEquals("新文字", new db_word_list().getAll(classA, "alice").get(0).texts);
    }

    @Test
    public void moveOneThenTheSelected() {
        HomeTest.createClass("B");
        // Index 1 is taken as B, the class created second.
        String classB = new db_word_class().getAll("alice").get(1).sign;
        createPhrase(classA, "p1", "一");
        createPhrase(classA, "p2", "二");
        createPhrase(classA, "p3", "三");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog().getWindow().getDecorView(), R.id.item_yidong);
        Activity select = next();
        ListView classes = select.findViewById(R.id.classSelectList);
        // One row with two classes present means the picker leaves out class A, the phrase's
        // current class.
        assertEquals(1, classes.getAdapter().getCount());
        // Picking the only row, B, moves p1 there.
        classes.getOnItemClickListener().onItemClick(classes, null, 0, 0);
        waitFor(select::isFinishing);
        assertEquals(List.of("p1"), serverLabels(classB));

        // Selection mode is entered from the overflow popup, then select-all marks the remaining
        // p2 and p3, and the batch menu offers the same move item.
        click(root(words), R.id.moreID_1);
        click(popup(), R.id.listSelectID);
        click(root(words), R.id.selectAllID);
        click(root(words), R.id.menu_moreID);
        click(dialog().getWindow().getDecorView(), R.id.item_yidong);
        select = next();
        classes = select.findViewById(R.id.classSelectList);
        classes.getOnItemClickListener().onItemClick(classes, null, 0, 0);
        // When the list is empty, both phrases have been moved and the screen has refreshed.
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(words.adapter_word_list.selectItems.isEmpty());
        // The moved phrases follow p1 in B, keeping their own order.
        assertEquals(List.of("p1", "p2", "p3"), serverLabels(classB));
        assertEquals(3, new db_word_list().getAll(classB, "alice").size());
    }

    @Test
    public void deleteOneThenTheSelected() {
        createPhrase(classA, "p1", "一");
        createPhrase(classA, "p2", "二");
        createPhrase(classA, "p3", "三");
        // Position 1 is p2, the middle phrase.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        click(dialog().getWindow().getDecorView(), R.id.item_del);
        // Deleting asks for confirmation in a second dialog.
        click(dialog().getWindow().getDecorView(), R.id.diaglog_button_ok);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("p1", "p3"), serverLabels(classA));

        click(root(words), R.id.moreID_1);
        click(popup(), R.id.listSelectID);
        // In selection mode an item click toggles selection; positions 0 and 1 are now p1 and p3.
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        list.getOnItemClickListener().onItemClick(list, null, 1, 0);
        click(root(words), R.id.menu_moreID);
        click(dialog().getWindow().getDecorView(), R.id.item_del);
        click(dialog().getWindow().getDecorView(), R.id.diaglog_button_ok);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(serverLabels(classA).isEmpty());
    }

    /**
     * Sends one event straight to the view with down time and event time both now and meta state
     * 0.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void longPressOnARowsThumbnailOpensTheMenuWhoseCopyFillsTheClipboard() throws Exception {
        final wordResult[] r = new wordResult[1];
        // Content with a text item and an image item, so the row shows a thumbnail grid; only the
        // text is expected on the clipboard.
        controller_word_list.create(classA, "图", "[{\"type\":1,\"value\":\"你好\"},{\"type\":2,\"value\":\"x.png\"}]", "alice", x -> r[0] = x);
        waitFor(() -> r[0] != null);
        // A layout pass plus 100 ms of looper time gives the row and its grid real positions
        // before coordinates are read.
        root(words).requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View grid = list.getChildAt(0).findViewById(R.id.preViewImageListID);
        // getTop is relative to the direct parent, so y adds the row's, the grid parent's and the
        // grid's tops, plus 10 px into the thumbnail; x uses the grid's left only.
        float x = grid.getLeft() + 10, y = list.getChildAt(0).getTop() + ((View) grid.getParent()).getTop() + grid.getTop() + 10;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Holding on the looper clock for 200 ms past the long-press timeout lets the long press
        // fire before ACTION_UP arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        touch(list, MotionEvent.ACTION_UP, x, y);
        click(dialog().getWindow().getDecorView(), R.id.item_copy);
        ClipboardManager cm = (ClipboardManager) words.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void dragByTheHandleReorders() {
        createPhrase(classA, "p1", "一");
        createPhrase(classA, "p2", "二");
        createPhrase(classA, "p3", "三");
        click(root(words), R.id.moreID_1);
        // This popup item opens the drag-to-reorder screen.
        click(popup(), R.id.item_class_course);
        Activity drag = next();
        ListView rows = drag.findViewById(R.id.DragListView);
        View first = rows.getChildAt(0), handle = first.findViewById(R.id.tvDrag);
        // Pressing 5 px inside the handle of row 0 is what starts the drag.
        float x = handle.getLeft() + 5, y = first.getTop() + 5;
        touch(rows, MotionEvent.ACTION_DOWN, x, y);
        // Moving to 5 px below row 2's top and releasing there drops p1 last: p1, p2, p3 becomes
        // p2, p3, p1.
        touch(rows, MotionEvent.ACTION_MOVE, x, rows.getChildAt(2).getTop() + 5);
        touch(rows, MotionEvent.ACTION_UP, x, rows.getChildAt(2).getTop() + 5);
        click(root(drag), R.id.button_save);
        waitFor(drag::isFinishing);
        assertEquals(List.of("p2", "p3", "p1"), serverLabels(classA));
        // The main list reloads after the save, so the wait ends when item 2 is p1.
        waitFor(() -> ((DataWordList) list.getAdapter().getItem(2)).label.equals("p1"));
    }

    @Test
    public void searchListsMatchingPhrasesWithTheCountsOnBothTabs() {
        createPhrase(classA, "早上好", "早安");
        createPhrase(classA, "晚上好", "晚安");
        click(root(words), R.id.searchID);
        Activity search = next();
        ((SearchView) search.findViewById(R.id.searchViewIDS)).setQuery("早", false);
        ListView found = search.findViewById(R.id.listViewID_S);
        // Only one of the two labels contains the key.
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("早上好", ((DataWordList) found.getAdapter().getItem(0)).label);
        // Each tab's text carries its count: no class name matches, one phrase does.
        assertEquals("分类结果 (0)", ((Button) search.findViewById(R.id.tab_class)).getText().toString());
        assertEquals("短语结果(1)", ((Button) search.findViewById(R.id.tab_list)).getText().toString());
    }
}
