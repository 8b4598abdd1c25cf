/*
 * Edits one phrase: its label and its content with images; save goes through
 * controller_word_list.setValue under the phrase's own parent class.
 */
package com.welvonor.www;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.RTF.MyEditText;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.localPath;
import com.welvonor.www.userControl.Dialog_Loading;
import com.welvonor.www.userControl.Dialog_MessageBox;

public class WordListUpdateActivity extends AppCompatActivity {

    /**
     * The row being edited; its sign, parent class and owner are sent back unchanged on save.
     */
    DataWordList data;
    EditText labelText;
    MyEditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list_update);
        getWindow().setStatusBarColor(Color.parseColor("#FAFAFA"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Both extras come from the caller's intent; a null result means there is no matching
        // phrase for that user.
        data = new db_word_list().getData(getIntent().getStringExtra("sign"), getIntent().getStringExtra("username"));
        if (data == null) {
            // Returning here keeps the view setup below from running against a missing row.
            finish();
            return;
        }
        labelText = findViewById(R.id.labelID_edit);
        editText = findViewById(R.id.valueBoxID_edit);
        labelText.setText(data.label);
        //等编辑框有了宽度再填入, 图片才能按宽度缩放
        editText.post(() -> editText.setValue(JsonFormatList.stringToJsonFormatList(data.jsonValue).setImagePath(localPath.imageDir)));
        editText.setOnImageClickListener(new MyEditText.OnImageClickListener() {
            @Override
            public void imageClick(String path) {
                // The tapped image's path is handed to the preview screen.
                Intent intent = new Intent(WordListUpdateActivity.this, PreviewImageActivity.class);
                intent.putExtra("imagePath", path);
                startActivity(intent);
            }
        });

        findViewById(R.id.backIDEdit).setOnClickListener(v -> finish());
        findViewById(R.id.buttonEditSaveID).setOnClickListener(v -> save());
    }

    void save() {
        // The loading dialog is dismissed in the callback on both outcomes.
        final Dialog_Loading dialog_loading = new Dialog_Loading(this);
        dialog_loading.title = "保存中...";
        dialog_loading.show();
        String json = editText.getValue().delImagePath().toJsonString();
        // Only the label and the editor content come from the screen; every other argument is
        // taken from the loaded row.
        controller_word_list.setValue(data.sign, data.parentSign, labelText.getText().toString(), json, data.username, new ActionT<wordResult>() {
            @Override
            public void onAction(wordResult result) {
                dialog_loading.dismiss();
                if (result.ok) {
                    finish();
                } else {
                    // On failure the screen stays open with the edits, so the user can retry.
                    new Dialog_MessageBox(WordListUpdateActivity.this).setTitle("提示").setMessage(result.errorMeg).show();
                }
            }
        });
    }
}
