/*
 * Reorders the phrases of one class: a row is dragged by its handle, and save sends the new order
 * through controller_word_list.sortPositionAll.
 */
package com.welvonor.www;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.userControl.Dialog_MessageBox;

import java.util.List;

public class DragWordListActivity extends AppCompatActivity {

    /**
     * parentSign picks which phrases are loaded; username is passed both to the database query and
     * to the save call.
     */
    public static void show(Context context, String parentSign, String username) {
        Intent intent = new Intent(context, DragWordListActivity.class);
        intent.putExtra("parentSign", parentSign);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    /**
     * Loaded once in onCreate and reordered in place while dragging; its order at save time is
     * what gets sent.
     */
    List<DataWordList> data;
    DragAdapter adapter = new DragAdapter();
    ListView listView;
    //正在拖动的行, -1 为无
    int dragIndex = -1;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drag_word_list);
        getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        final String username = getIntent().getStringExtra("username");
        data = new db_word_list().getAll(getIntent().getStringExtra("parentSign"), username);
        listView = findViewById(R.id.DragListView);
        listView.setAdapter(adapter);
        // Once a handle press has set dragIndex, this listener takes the events that reach the
        // list and moves the dragged item to whichever row is under the finger. With no drag in
        // progress it returns false, so the list scrolls as usual.
        listView.setOnTouchListener((v, event) -> {
            if (dragIndex < 0) return false;
            // pointToPosition gives the adapter position of the row under the touch point, or
            // INVALID_POSITION outside any row.
            int to = listView.pointToPosition((int) event.getX(), (int) event.getY());
            if (to != AdapterView.INVALID_POSITION && to != dragIndex) {
                // Moving from 2 to 4: remove(2) shifts the later items up, then add(4) puts the
                // item at index 4, so [A,B,C,D,E] becomes [A,B,D,E,C].
                data.add(to, data.remove(dragIndex));
                // dragIndex follows the item, so the next move starts from its new slot.
                dragIndex = to;
                adapter.notifyDataSetChanged();
            }
            // Ending the gesture clears the drag, so later touches fall through to normal
            // scrolling.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) dragIndex = -1;
            return true;
        });

        findViewById(R.id.backID).setOnClickListener(v -> finish());
        findViewById(R.id.button_save).setOnClickListener(v -> {
            String signAll = "";
            // Signs are joined in the current list order, each followed by '|', e.g. a then b
            // gives "a|b|".
            for (DataWordList item : data) signAll += item.sign + "|";
            controller_word_list.sortPositionAll(signAll, username, new ActionT<wordResult>() {
                @Override
                public void onAction(wordResult result) {
                    // On failure the screen stays open with the dragged order intact and shows
                    // result.errorMeg.
                    if (result.ok) finish();
                    else new Dialog_MessageBox(DragWordListActivity.this).setTitle("提示").setMessage(result.errorMeg).show();
                }
            });
        });
    }

    class DragAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public DataWordList getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int i, View view, ViewGroup parent) {
            // Each bind sets a fresh handle listener, so a recycled row view always reports its
            // current position i.
            if (view == null) view = LayoutInflater.from(DragWordListActivity.this).inflate(R.layout.layout_adapter_word_list_item_drag, parent, false);
            ((TextView) view.findViewById(R.id.labelID_list_D)).setText(data.get(i).label);
            ((TextView) view.findViewById(R.id.valueID_list_D)).setText(data.get(i).texts);
            //按住拖动把手开始拖动
            view.findViewById(R.id.tvDrag).setOnTouchListener((v, event) -> {
                // Returning false lets the down event go on to the list, which now sees dragIndex
                // set.
                if (event.getAction() == MotionEvent.ACTION_DOWN) dragIndex = i;
                return false;
            });
            return view;
        }
    }
}
