/*
 * Exercises the home screen's class list against the server under Robolectric. Classes are
 * created, renamed and deleted through the screen's menus and dialogs, then checked both in the
 * list and on the server through api_word_class. Two tests cover cloud sync: one restores classes,
 * phrases and images into an emptied local database, and in the other the server refuses the
 * stored token. Helpers block with waitFor until asynchronous callbacks or list updates land.
 */
package com.welvonor.www;

import static com.welvonor.www.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.www.Controller.controller_word_class;
import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.HTTP_API.model.ResultWordClassGetAll;
import com.welvonor.www.HTTP_API.word.api_word_class;
import com.welvonor.www.HTTP_API.word.api_word_image;
import com.welvonor.www.Utility.FileUtility;
import com.welvonor.www.Utility.localPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    HomeActivity home;
    ListView list;

    @Before
    public void setUp() throws Exception {
        start();
        login();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = home.findViewById(R.id.classViewID);
    }

    @After
    public void tearDown() {
        stop();
    }

    static void createClass(String label) {
        // A one-slot array lets the lambda store the callback result, since a local it captures
        // must be effectively final.
        final wordResult[] r = new wordResult[1];
        controller_word_class.create(label, "alice", x -> r[0] = x);
        // Blocks until the controller calls back, so the class exists before the caller goes on.
        waitFor(() -> r[0] != null);
    }

    static List<String> serverLabels() {
        // Reads the server's copy directly, so these assertions do not depend on the local
        // database.
        ResultWordClassGetAll all = api_word_class.getAll("alice");
        List<String> labels = new ArrayList<>();
        for (com.welvonor.www.Model.DataWordClass c : all.data) labels.add(c.label);
        return labels;
    }

    Dialog createDialog(String name) {
        // Opens the more menu, picks create, types the name and confirms; the dialog is returned
        // whether or not it has closed yet.
        click(home.getWindow().getDecorView(), R.id.moreIDclass);
        click(popup(), R.id.item_class_create);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.editTextID)).setText(name);
        click(d.getWindow().getDecorView(), R.id.successID);
        return d;
    }

    @Test
    public void classCreatedThroughTheDialogIsOnTheServerAndInTheList() {
        Dialog d = createDialog("问候");
        // The dialog closes only after the create call succeeds.
        waitFor(() -> !d.isShowing());
        assertEquals(List.of("问候"), serverLabels());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("问候", ((com.welvonor.www.Model.DataWordClass) list.getAdapter().getItem(0)).label);
        // Tapping the row opens the phrase list titled with the class name.
        list.getOnItemClickListener().onItemClick(list, null, 0, 0);
        WordListActivity words = (WordListActivity) next();
        assertEquals("问候", ((TextView) words.findViewById(R.id.titleID)).getText().toString());
    }

    @Test
    public void emptyNameKeepsTheDialogOpenWithTheServersRefusal() {
        Dialog d = createDialog("");
        TextView error = d.findViewById(R.id.textViewErrID);
        // An empty name is still sent, and the server's refusal message shows in the dialog's
        // error text.
        waitFor(() -> error.getText().length() > 0);
        assertEquals("分类名称不能为空", error.getText().toString());
        assertTrue(d.isShowing());
        assertTrue(serverLabels().isEmpty());
    }

    @Test
    public void renameThroughTheLongPressMenu() {
        createClass("旧名");
        // A long press on row 0 opens the item menu, whose edit entry opens the name dialog
        // prefilled with the old name.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(dialog().getWindow().getDecorView(), R.id.item_edit);
        Dialog d = dialog();
        assertEquals("旧名", ((EditText) d.findViewById(R.id.editTextID)).getText().toString());
        ((EditText) d.findViewById(R.id.editTextID)).setText("新名");
        click(d.getWindow().getDecorView(), R.id.successID);
        waitFor(() -> !d.isShowing());
        assertEquals(List.of("新名"), serverLabels());
        // Both the server and the local table must carry the new name.
        assertEquals("新名", new db_word_class().getAll("alice").get(0).label);
    }

    @Test
    public void deleteOneAfterConfirmingThenTheSelected() {
        createClass("a");
        createClass("b");
        createClass("c");
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Deleting through the long-press menu asks for confirmation first; only then is the first
        // row, a, removed, leaving b and c.
        click(dialog().getWindow().getDecorView(), R.id.item_del);
        click(dialog().getWindow().getDecorView(), R.id.diaglog_button_ok);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("b", "c"), serverLabels());

        click(home.getWindow().getDecorView(), R.id.moreIDclass);
        // Check mode, select all and delete then remove the remaining two rows after a single
        // confirmation.
        click(popup(), R.id.item_class_check);
        click(home.getWindow().getDecorView(), R.id.buttonSelectAllID);
        click(home.getWindow().getDecorView(), R.id.selectDeleteID);
        click(dialog().getWindow().getDecorView(), R.id.diaglog_button_ok);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertTrue(serverLabels().isEmpty());
    }

    @Test
    public void cloudSyncFillsAnEmptyDatabaseWithClassesPhrasesAndImages() throws Exception {
        // Clears earlier close-guard reports so that only leaks from this sync are checked at the
        // end.
        ShadowCloseGuard.reset();
        createClass("问候");
        String sign = new db_word_class().getAll("alice").get(0).sign;
        File image = new File(localPath.imageDir, "hello.png");
        // An 8x8 PNG is written and uploaded, so the phrase's image part names a file the server
        // has.
        FileUtility.writeAllBytes(image.getPath(), png(8, 8, 0x4184FF));
        assertEquals(1, api_word_image.img_Upload(image.getPath(), "alice").state);
        final wordResult[] r = new wordResult[1];
        // The phrase holds one text part and one image part naming the uploaded file.
        controller_word_list.create(sign, "你好", "[{\"type\":1,\"value\":\"你好\"},{\"type\":2,\"value\":\"hello.png\"}]", "alice", x -> r[0] = x);
        waitFor(() -> r[0] != null);
        // Local rows and the image file are removed, so only the sync can bring them back.
        new db_word_class().delAll("alice");
        image.delete();

        click(home.getWindow().getDecorView(), R.id.tab_setting);
        click(home.getWindow().getDecorView(), R.id.icloudButton);
        // The sync counts as done when the class row reappears and the image has been downloaded.
        waitFor(() -> list.getAdapter().getCount() == 1 && image.exists());
        // texts is expected to hold only the text part of the phrase.
        assertEquals("你好", new db_word_list().getAll(sign, "alice").get(0).texts);
        // The sync must leave no cursor unclosed.
        for (Throwable open : ShadowCloseGuard.getErrors()) assertFalse(open.getMessage().contains("Cursor"));
    }

    @Test
    public void cloudSyncRefusedByTheServerKeepsTheLocalRows() {
        createClass("问候");
        PhraseTest.createPhrase(new db_word_class().getAll("alice").get(0).sign, "你好", "你好");
        // An invalid token makes the server refuse the sync request.
        App.userFrom.token = "expired";
        click(home.getWindow().getDecorView(), R.id.tab_setting);
        click(home.getWindow().getDecorView(), R.id.icloudButton);
        Dialog loading = dialog();
        // The loading dialog closes once the refusal comes back.
        waitFor(() -> !loading.isShowing());
        assertEquals(1, list.getAdapter().getCount());
        // The local class and phrase must still be there after the refusal.
        assertEquals(1, new db_word_list().getList_LIKE_All("你", "alice").size());
    }
}
