/*
 * Runs checks of phrase content, search highlighting and three dialogs under Robolectric.
 * JsonFormatList is covered for parsing, serialising, text and image extraction and image path
 * handling, and ColorString for how it marks a search key. The dialogs are opened on a bare
 * Activity and driven by clicks. Only the last test starts the local server and logs in, because
 * Dialog_UploadImage sends files to it.
 */
package com.welvonor.www;

import static com.welvonor.www.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.www.HTTP_API.word.api_word_image;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.ColorString;
import com.welvonor.www.Utility.FileUtility;
import com.welvonor.www.Utility.localPath;
import com.welvonor.www.userControl.DialogEdit;
import com.welvonor.www.userControl.Dialog_SelectColor;
import com.welvonor.www.userControl.Dialog_UploadImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * Four items alternating text (type 1) and image (type 2); the texts join into one text value
     * and the image values form the image list.
     */
    static final String JSON = "[{\"type\":1,\"value\":\"你好\"},{\"type\":2,\"value\":\"a.png\"},{\"type\":1,\"value\":\"世界\"},{\"type\":2,\"value\":\"b.png\"}]";

    @Test
    public void phraseContentRoundTripsAndBadJsonGivesAnEmptyList() {
        JsonFormatList list = JsonFormatList.stringToJsonFormatList(JSON);
        // Serialising gives back the exact input: keys in the order type then value, with no
        // spaces.
        assertEquals(JSON, list.toJsonString());
        assertEquals("你好世界", list.getTextValue());
        assertEquals("a.png|b.png", list.getImageFilenameAllString(true));
        // Null, empty, malformed input and an object in place of an array each yield an empty list
        // rather than an exception.
        for (String bad : new String[]{null, "", "{not json", "{\"type\":1}"}) {
            assertTrue(JsonFormatList.stringToJsonFormatList(bad).isEmpty());
        }
    }

    @Test
    public void imagePathsAreSetUnderADirAndStrippedBackToNames() {
        // Image values are prefixed with the directory and "/"; text items are left unchanged.
        JsonFormatList full = JsonFormatList.stringToJsonFormatList(JSON).setImagePath("/data/images");
        assertEquals(List.of("/data/images/a.png", "/data/images/b.png"), full.getImageFilenameAll(true));
        assertEquals(List.of("a.png", "b.png"), full.getImageFilenameAll(false));
        // delImagePath strips the prefix again, so the output equals the original JSON.
        assertEquals(JSON, full.delImagePath().toJsonString());
        assertEquals("你好世界", full.getTextValue());
    }

    @Test
    public void highlightTakesAKeyWithRegexCharactersLiterally() {
        // The key "a+b" is matched literally: in "a+b ab aab a+b" only offsets 0 and 11 are
        // marked, while the regex a+b would also match "ab" and "aab". The starts are sorted so
        // the span order from getSpans does not matter.
        SpannableString s = ColorString.matcherSearchTitle(0xFFD81B60, "a+b ab aab a+b", "a+b");
        List<Integer> starts = new ArrayList<>();
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) starts.add(s.getSpanStart(span));
        starts.sort(null);
        assertEquals(List.of(0, 11), starts);
        // A lone "(" would not compile as a regex; the call still returns, and no span covers the
        // x after it.
        assertEquals(0, ColorString.matcherSearchTitle(0, "(x", "(").getSpans(1, 2, ForegroundColorSpan.class).length);
        s = ColorString.matcherSearchTitle(0, "Hello Tom", "hELLO");
        // Matching ignores case: "hELLO" marks "Hello", ending at offset 5.
        assertEquals(5, s.getSpanEnd(s.getSpans(0, s.length(), ForegroundColorSpan.class)[0]));
    }

    @Test
    public void dialogEditHandsBackTheTypedTextOnOkAndNothingOnCancel() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // Runs the same flow once with OK and once with Cancel, each time on a new dialog.
        for (int button : new int[]{R.id.diaglog_button_ok, R.id.diaglog_button_cancel}) {
            DialogEdit d = new DialogEdit(a).setTitle("重命名").setText("旧").setOnResult((ok, text) -> results.add(ok + ":" + text));
            d.show();
            ((EditText) d.findViewById(R.id.dialog_text)).setText("新");
            click(d.getWindow().getDecorView(), button);
            assertFalse(d.isShowing());
        }
        // OK passes true with the typed text; Cancel passes false with an empty string, even
        // though "新" was typed.
        assertEquals(List.of("true:新", "false:"), results);
    }

    @Test
    public void selectColorShowsItsTitleAndUploadImageUploadsEachFileThenCloses() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog_SelectColor color = new Dialog_SelectColor(a);
        // The title is a field set before show, and it appears in the titles view.
        color.title = "颜色";
        color.show();
        assertEquals("颜色", ((TextView) color.findViewById(R.id.titles)).getText().toString());
        click(color.getWindow().getDecorView(), R.id.diaglog_button_cancel);
        assertFalse(color.isShowing());

        start();
        login();
        List<String> files = new ArrayList<>();
        for (String name : new String[]{"u1.png", "u2.png"}) {
            // The files are written into localPath.imageDir, where the upload dialog reads them.
            File f = new File(localPath.imageDir, name);
            FileUtility.writeAllBytes(f.getPath(), png(4, 4, 0x4184FF));
            files.add(f.getPath());
        }
        Dialog_UploadImage upload = new Dialog_UploadImage(a).setImageAll(files);
        upload.show();
        assertNotNull(upload.findViewById(R.id.progressBar));
        // The dialog closes itself once uploading ends.
        waitFor(() -> !upload.isShowing());
        // The server then serves each image under its original file name.
        assertEquals(1, api_word_image.getImageBase64("u1.png").state);
        assertEquals(1, api_word_image.getImageBase64("u2.png").state);
        stop();
    }
}
