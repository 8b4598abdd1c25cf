/*
 * Shows the words and sentences of one word class for one user in a list, and lets the user add,
 * edit, move, reorder and delete them. The class sign, username and title come from the launching
 * Intent. reloadData fills Adapter_word_list from db_word_list, and the controller's source-change
 * callback calls it again whenever the data changes. A long click opens a menu for that one item.
 * The more menu's check entry switches the adapter into selection mode, where item clicks toggle
 * entries in adapter_word_list.selectItems and the bottom bar acts on every selected entry at
 * once. Every delete asks for confirmation first.
 */
package com.welvonor.www;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.welvonor.www.Adapters.Adapter_word_list;
import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.FindWindow.FindWindow;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.userControl.DialogMenu_word_list_all;
import com.welvonor.www.userControl.DialogMenu_word_list_item;
import com.welvonor.www.userControl.Dialog_MessageBoxYesNo;
import com.welvonor.www.userControl.PopMenu_word_list_more;

import java.util.Iterator;

/*
* 背词，词句列表。
* */
public class WordListActivity extends AppCompatActivity{

    /**
     * Item clicks and long clicks on this list are routed to onListItemClick and
     * onListItemLongClick by the binding class.
     */
    @BindView(R.id.listViewID)
    ListView listView;

    /**
     * Holds the rows and also the selection state (isSelectionModel, selectItems) that the click
     * handlers below read and change.
     */
    Adapter_word_list adapter_word_list;
    private String username;
    /**
     * Sign of the word class whose entries are listed; it is passed on to the create, reorder and
     * move screens.
     */
    private String parentSign;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list);

        // Both extras are read before anything is loaded; a missing extra leaves the field null,
        // and it is then passed as is to the database query and to the child screens.
        this.username =this.getIntent().getStringExtra("username");
        this.parentSign  =this.getIntent().getStringExtra("classSign");
        ((TextView)this.findViewById(R.id.titleID)).setText( this.getIntent().getStringExtra("title"));


        // Binding has to come after setContentView because the views are looked up in the inflated
        // layout; listView stays null until this call.
        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        adapter_word_list =new Adapter_word_list(this);
        this.listView.setAdapter(adapter_word_list);

        // The first load happens before the listener is registered; every later change arrives
        // through the callback below.
        this.reloadData();

        // Every source change re-queries the whole list rather than patching single rows.
        controller_word_list.setOnSourceChangeListener(this, new Action() {
            @Override
            public void onAction() {
                WordListActivity.this.reloadData();
            }
        });
    }

    /**
     * Builds a fresh db_word_list, reads every entry for parentSign and username, and replaces the
     * adapter's data on the calling thread.
     */
    void reloadData(){
        db_word_list _db_word_list =new db_word_list();
        this.adapter_word_list.setData(_db_word_list.getAll(this.parentSign,this.username));
    }

    @OnClick(R.id.moreID_1)
    void moreClick (View view){
        PopMenu_word_list_more popmenu =new PopMenu_word_list_more(view);
        popmenu.setOnItemClickListener(new PopMenu_word_list_more.OnItemClickListener() {
            @Override
            public void create() {
                Intent intent = new Intent(WordListActivity.this,WordListCreateActivity.class);
                // The keys "classSign" and "username" match what WordListCreateActivity reads in
                // onCreate; if either is renamed, that screen finds no class and finishes at once.
                intent.putExtra("classSign",WordListActivity.this.parentSign);
                intent.putExtra("username",WordListActivity.this.username);
                startActivity(intent);
            }

            @Override
            public void check() {
                // Shows the bottom selection bar and switches the adapter into selection mode;
                // notifyDataSetChanged redraws the rows so they can show their selection state.
                RelativeLayout root =findViewById(R.id.selectRootBox);
                root.setVisibility(View.VISIBLE);

                WordListActivity.this.adapter_word_list.isSelectionModel =true;
                WordListActivity.this.adapter_word_list.notifyDataSetChanged();
            }

            @Override
            public void Course() {
                DragWordListActivity.show(WordListActivity.this, WordListActivity.this.parentSign,WordListActivity.this.username);
            }
        });

    }

    @OnClick(R.id.backID)
    void backClick(){
        this.finish();
    }

    /**
     * Asks for confirmation, then passes signAll (one or more signs) and username to
     * controller_word_list.del; choosing No does nothing.
     */
    void deleteData(String signAll,String username){
        Dialog_MessageBoxYesNo msgBox =new Dialog_MessageBoxYesNo(this);
        msgBox.setTitle("提示");
        msgBox.setMessage("确定删除选中的内容？注意：此操作不可恢复！");
        msgBox.setOnYesOrNo(new Dialog_MessageBoxYesNo.YesOrNo() {
            @Override
            public void IsYes(boolean isYes) {
                if(isYes){
                    controller_word_list.del(signAll,username,new ActionT<wordResult>() {
                        @Override
                        public void onAction(wordResult result) {

                        }
                    });
                }
            }
        });
        msgBox.show();
    }

    /*
    * 点击挑项
    * */
    @OnItemClick(R.id.listViewID)
    void  onListItemClick(int index){
        // Outside selection mode a plain tap does nothing here. Keys are list positions: a first
        // tap on position 3 stores getItem(3), and a second tap removes it.
        if(this.adapter_word_list.isSelectionModel){
            //多选模式
            if(!this.adapter_word_list.selectItems.containsKey(index)){
                this.adapter_word_list.selectItems.put(index,this.adapter_word_list.getItem(index));
            }else {
                this.adapter_word_list.selectItems.remove(index);
            }
            this.adapter_word_list.notifyDataSetChanged();
        }
    }

    @OnItemLongClick(R.id.listViewID)
    void onListItemLongClick(final int index){
        // A 5 ms vibration on every long click, also in selection mode, where no menu follows.
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(5);

        if(!this.adapter_word_list.isSelectionModel) {
            //非多选模式
            DialogMenu_word_list_item dialogMenu = new DialogMenu_word_list_item(this);
            dialogMenu.setOnItemClick(new DialogMenu_word_list_item.OnItemClick() {
                @Override
                public void edit() {
                    Intent intent = new Intent(WordListActivity.this, WordListUpdateActivity.class);
                    // Passes the item's own username and sign, not the activity's fields.
                    intent.putExtra("username", WordListActivity.this.adapter_word_list.getItem(index).username);
                    intent.putExtra("sign", WordListActivity.this.adapter_word_list.getItem(index).sign);
                    startActivity(intent);
                }

                @Override
                public void copy() {
                    FindWindow.sendJsonData(JsonFormatList.stringToJsonFormatList(WordListActivity.this.adapter_word_list.getItem(index).jsonValue), false);
                }

                @Override
                public void move() {
                    // The single sign gets a trailing "|" so it has the same "sign|" shape as the
                    // multi-selection string built in selectAllClick.
                    SelectWordClassActivity.show(WordListActivity.this, WordListActivity.this.parentSign,WordListActivity.this.adapter_word_list.getItem(index).sign+"|", "move", WordListActivity.this.username);
                }

                @Override
                public void del() {
                    // Uses the item's own username rather than the activity's username field.
                    WordListActivity.this.deleteData(WordListActivity.this.adapter_word_list.getItem(index).sign, WordListActivity.this.adapter_word_list.getItem(index).username);
                }
            });
            dialogMenu.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @OnClick(R.id.searchID)
    void searchBarClick(){
        Intent intent = new Intent(this,SearchActivity.class);
        this.startActivity(intent);
    }


    @OnClick({R.id.selectAllID,R.id.menu_moreID,R.id.saveID_1})
    void selectAllClick(View view){
        if(view.getId()==R.id.selectAllID){
            //点击全选
            if(adapter_word_list.selectItems.size()>0){
                adapter_word_list.selectItems.clear();
                adapter_word_list.notifyDataSetChanged();
            }else {
                adapter_word_list.setSelectAll();
            }
        }

        if(view.getId()==R.id.menu_moreID){
            //点击更多
            DialogMenu_word_list_all dialogMenu =new DialogMenu_word_list_all(this);
            dialogMenu.setOnItemClick(new DialogMenu_word_list_all.OnItemClick() {
                @Override
                public void del() {
                    Dialog_MessageBoxYesNo msgBox =new Dialog_MessageBoxYesNo(WordListActivity.this);
                    msgBox.setTitle("警告");
                    msgBox.setMessage("确定删除选中的内容？注意：不可恢复！");
                    msgBox.setOnYesOrNo(new Dialog_MessageBoxYesNo.YesOrNo() {
                        @Override
                        public void IsYes(boolean isYes) {
                            if(isYes){
                                // Joins the sign of each selected value followed by "|": signs a
                                // and b give "a|b|", in the map's iteration order. With nothing
                                // selected the string stays at length 0, and the length check
                                // skips the controller call.
                                String signAll ="";
                                Iterator<DataWordList> values = adapter_word_list.selectItems.values().iterator();
                                while (values.hasNext()) {
                                    DataWordList item = values.next();
                                    signAll +=item.sign+"|";
                                }
                                if(signAll.length() >1 ){
                                    controller_word_list.del(signAll, WordListActivity.this.username,new ActionT<wordResult>() {
                                        @Override
                                        public void onAction(wordResult result) {
                                            // The selection is cleared once the controller
                                            // answers, whatever the result holds.
                                            adapter_word_list.selectItems.clear();
                                            adapter_word_list.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }
                    });
                    msgBox.show();
                }

                @Override
                public void move() {
                    // Builds the same "sign|" list as delete and hands it to
                    // SelectWordClassActivity with the mode "move".
                    String signAll ="";
                    Iterator<DataWordList> values = adapter_word_list.selectItems.values().iterator();
                    while (values.hasNext()) {
                        DataWordList item = values.next();
                        signAll +=item.sign+"|";
                    }
                    if(signAll.length() >1 ){
                        SelectWordClassActivity.show(WordListActivity.this, WordListActivity.this.parentSign, signAll, "move", WordListActivity.this.username);
                    }
                }
            });
            dialogMenu.show();
        }


        // Leaves selection mode by hiding the bar and resetting the flag; the entries in
        // selectItems are not cleared here.
        if(view.getId()==R.id.saveID_1){
            //点击完成
            RelativeLayout root =findViewById(R.id.selectRootBox);
            root.setVisibility(View.GONE);

            adapter_word_list.isSelectionModel =false;
            adapter_word_list.notifyDataSetChanged();
        }
    }


}
