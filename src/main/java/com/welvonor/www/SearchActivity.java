/*
 * Searches the current user's word classes and phrases as the query is typed, showing each result
 * set in its own list with a match count on its tab button. Every query change, and every change
 * notice from controller_word_class or controller_word_list, goes through reloadSearchValue, which
 * re-queries db_word_class and db_word_list with stringKey and App.userFrom.username.
 * Long-pressing an item opens a menu whose edit, move and delete actions go to other screens,
 * dialogs and controllers. The listeners registered in onCreate are removed in onDestroy, so the
 * controllers stop calling into a finished activity.
 */
package com.welvonor.www;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.welvonor.www.Adapters.Adapter_word_class;
import com.welvonor.www.Adapters.Adapter_word_list;
import com.welvonor.www.Controller.controller_word_class;
import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.FindWindow.FindWindow;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.userControl.DialogMenu_word_class_item;
import com.welvonor.www.userControl.DialogMenu_word_list_item;
import com.welvonor.www.userControl.Dialog_MessageBoxYesNo;
import com.welvonor.www.userControl.Dialog_word_class_update;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.searchViewIDS)
    SearchView searchView;

    @BindView(R.id.tab_class)
    Button TabButtonClass;
    @BindView(R.id.tab_list)
    Button TabButtonList;

    @BindView(R.id.classViewID_S)
    ListView classListView;
    @BindView(R.id.listViewID_S)
    ListView listView;

    /**
     * Holds the latest query text; when it is null or empty, reloadSearchValue clears both lists
     * instead of querying.
     */
    String stringKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        getWindow().setStatusBarColor(Color.parseColor("#FAFAFA"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Expands the search box at once, so the user can type without tapping the icon first.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning false leaves submit to the SearchView default; searching already
                // happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Runs on every change, so the results follow each keystroke without a submit.
                stringKey = text;
                reloadSearchValue();
                return false;
            }
        });

        // The adapters must exist before the controller listeners below are registered, because
        // those callbacks call reloadSearchValue, which uses both adapters.
        adapter_word_list = new Adapter_word_list(this);
        adapter_word_class = new Adapter_word_class(this);
        listView.setAdapter(adapter_word_list);
        classListView.setAdapter(adapter_word_class);

        // Registering with this activity as the key lets removeSourceChangeListener(this) in
        // onDestroy drop exactly these callbacks; any data change reported by the controller
        // re-runs the current search.
        controller_word_class.setOnSourceChangeListener(SearchActivity.this, new Action() {
            @Override
            public void onAction() {
                reloadSearchValue();
            }
        });

        controller_word_list.setOnSourceChangeListener(SearchActivity.this, new Action() {
            @Override
            public void onAction() {
                reloadSearchValue();
            }
        });
    }

    @OnClick(R.id.cancelID_S)
    void backClick()
    {
        finish();
    }

    void reloadSearchValue()
    {
        // The key is copied to both adapters before their data is replaced, so the adapters have
        // the current key when they draw the new rows.
        adapter_word_class.keyString = stringKey;
        adapter_word_list.keyString = stringKey;

        // For example, typing "ab" with 2 class matches and 5 phrase matches gives labels "分类结果
        // (2)" and "短语结果(5)"; clearing the text empties both lists and drops the counts from the
        // labels.
        if (stringKey != null && stringKey.length() > 0) {

            adapter_word_class.setData(new db_word_class().getClass_LIKE_All(stringKey,App.userFrom.username));
            adapter_word_list.setData(new db_word_list().getList_LIKE_All(stringKey,App.userFrom.username));

            TabButtonClass.setText("分类结果 ("+adapter_word_class.getCount()+")");
            TabButtonList.setText("短语结果("+adapter_word_list.getCount()+")");

        } else {
            adapter_word_class.setData(new ArrayList<>());
            adapter_word_list.setData(new ArrayList<>());

            TabButtonClass.setText("分类结果");
            TabButtonList.setText("短语结果");
        }
    }

    //分类点击事件
    @OnItemClick(R.id.classViewID_S) void classItemClick(int index)
    {
        // Passes the owner, sign and label of the tapped class, so WordListActivity can open that
        // class's phrases.
        Intent intent = new Intent(this, WordListActivity.class);
        intent.putExtra("username",adapter_word_class.getItem(index).username);
        intent.putExtra("classSign", adapter_word_class.getItem(index).sign);
        intent.putExtra("title", adapter_word_class.getItem(index).label);
        startActivityForResult(intent, 1001);
    }

    //分类长按事件
    @OnItemLongClick(R.id.classViewID_S) void classItemLongClick(int index)
    {
        // In selection mode a long press does nothing, so the menu never opens.
        if(adapter_word_class.isSelectionModel == true) return;
        new DialogMenu_word_class_item(SearchActivity.this)
                .setOnItemClick(new DialogMenu_word_class_item.OnItemClick() {
                    @Override
                    public void edit() {
                        new Dialog_word_class_update(SearchActivity.this,adapter_word_class.getItem(index)).show();
                    }

                    @Override
                    public void del() {
                        new Dialog_MessageBoxYesNo(SearchActivity.this)
                                .setTitle("警告")
                                .setMessage("确定删除选择的内容？注意：此操作不可恢复！")
                                .setOnYesOrNo(new Dialog_MessageBoxYesNo.YesOrNo() {
                                    @Override
                                    public void IsYes(boolean IsYes) {
                                        if(!IsYes) return;
                                        // The item is found by sign and username; the callback is
                                        // empty, so the lists refresh only when the controller
                                        // fires the source-change listener registered in onCreate.
                                        controller_word_class.del(adapter_word_class.getItem(index).sign
                                                ,adapter_word_class.getItem(index).username,new ActionT<wordResult>() {
                                                    @Override
                                                    public void onAction(wordResult obj) {

                                                    }
                                                });
                                    }
                                }).show();
                    }
                }).show();
    }

    //短语长按事件
    @OnItemLongClick(R.id.listViewID_S) void listItemLongClick(int index)
    {
        // The 3 ms vibration comes before the selection-mode check, so the phone buzzes even when
        // no menu opens.
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(3);
        if(adapter_word_list.isSelectionModel == true) return;
        new DialogMenu_word_list_item(SearchActivity.this)
                .setOnItemClick(new DialogMenu_word_list_item.OnItemClick() {
                    @Override
                    public void move() {
                        // Hands SelectWordClassActivity the phrase's current parent class, its own
                        // sign, the "move" mode and its owner.
                        SelectWordClassActivity.show(SearchActivity.this,adapter_word_list.getItem(index).parentSign,adapter_word_list.getItem(index).sign, "move",adapter_word_list.getItem(index).username);
                    }

                    @Override
                    public void copy() {
                        FindWindow.sendJsonData(JsonFormatList.stringToJsonFormatList(adapter_word_list.getItem(index).jsonValue), false);
                    }

                    @Override
                    public void edit() {
                        // Opens the update screen by owner and sign; any edit made there reaches
                        // this list through the controller listener, not through a result.
                        Intent intent = new Intent(SearchActivity.this, WordListUpdateActivity.class);
                        intent.putExtra("username",adapter_word_list.getItem(index).username);
                        intent.putExtra("sign", adapter_word_list.getItem(index).sign);
                        startActivity(intent);
                    }

                    @Override
                    public void del() {
                        new Dialog_MessageBoxYesNo(SearchActivity.this)
                                .setTitle("提示")
                                .setMessage("确定删除选中的内容？注意：此操作不可恢复！")
                                .setOnYesOrNo(new Dialog_MessageBoxYesNo.YesOrNo() {
                                    @Override
                                    public void IsYes(boolean IsYes) {
                                        if(!IsYes) return;
                                        // Same as the class delete: the list is refreshed by the
                                        // source-change listener, not by this callback.
                                        controller_word_list.del(adapter_word_list.getItem(index).sign
                                                ,adapter_word_list.getItem(index).username,new ActionT<wordResult>() {
                                                    @Override
                                                    public void onAction(wordResult obj) {

                                                    }
                                                });
                                    }
                                }).show();
                    }
                }).show();
    }
    /**
     * The tabs only swap which list is visible; each reload still fills both lists.
     */
    @OnClick(R.id.tab_class) void TabButtonClassClick(){
        classListView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }
    @OnClick(R.id.tab_list) void TabButtonListClick(){
        classListView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Assigned in onCreate and read by reloadSearchValue and every item handler, so none of those
     * may run before onCreate.
     */
    Adapter_word_class adapter_word_class;
    Adapter_word_list adapter_word_list;

    @Override
    protected void onDestroy() {
        // Listeners are removed before super.onDestroy, so a later data change does not call
        // reloadSearchValue on a destroyed activity.
        controller_word_class.removeSourceChangeListener(this);
        controller_word_list.removeSourceChangeListener(this);
        super.onDestroy();
    }
}
