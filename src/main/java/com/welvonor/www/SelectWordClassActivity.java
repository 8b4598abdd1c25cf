/*
 * Picks a word class other than the current one; in mode "move" the given phrases (signs joined
 * by '|') are moved into the picked class.
 */
package com.welvonor.www;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.www.Adapters.Adapter_word_class;
import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.userControl.Dialog_MessageBox;

import java.util.ArrayList;
import java.util.List;

public class SelectWordClassActivity extends AppCompatActivity {

    /**
     * The caller supplies every value the screen needs as intent extras; nothing is read back from
     * this screen.
     */
    public static void show(Context context, String parentSign, String signs, String mode, String username) {
        Intent intent = new Intent(context, SelectWordClassActivity.class);
        intent.putExtra("parentSign", parentSign);
        intent.putExtra("signs", signs);
        intent.putExtra("mode", mode);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_word_class);
        getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        final String parentSign = getIntent().getStringExtra("parentSign");
        final String signs = getIntent().getStringExtra("signs");
        final String mode = getIntent().getStringExtra("mode");
        final String username = getIntent().getStringExtra("username");

        List<DataWordClass> classes = new ArrayList<>();
        // The current class is left out so phrases cannot be moved onto the class they already sit
        // in; with classes A, B and C and parentSign B, the list shows A and C, and tapping row 1
        // picks C.
        for (DataWordClass item : new db_word_class().getAll(username)) {
            if (!item.sign.equals(parentSign)) classes.add(item);
        }
        final Adapter_word_class adapter = new Adapter_word_class(this);
        adapter.setData(classes);
        ListView listView = findViewById(R.id.classSelectList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, index, id) -> {
            // In any other mode a tap does nothing.
            if (!"move".equals(mode)) return;
            controller_word_list.setParentSign(signs, adapter.getItem(index).sign, username, new ActionT<wordResult>() {
                @Override
                public void onAction(wordResult result) {
                    // On success the screen closes; on failure it stays open behind the message so
                    // another class can be picked.
                    if (result.ok) finish();
                    else new Dialog_MessageBox(SelectWordClassActivity.this).setTitle("提示").setMessage(result.errorMeg).show();
                }
            });
        });
        // Back leaves without moving anything.
        findViewById(R.id.backID_Sel).setOnClickListener(v -> finish());
    }
}
