/*
 * The home screen: a book tab with the user's word classes and a settings tab, switched from the
 * bottom tab bar.
 */
package com.welvonor.www;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.www.Adapters.Adapter_word_class;
import com.welvonor.www.Controller.Controller_cloud;
import com.welvonor.www.Controller.controller_word_class;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionString;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.Services.FloatingService;
import com.welvonor.www.Services.Utility.AccessibilityUtils;
import com.welvonor.www.userControl.DialogMenu_word_class_item;
import com.welvonor.www.userControl.Dialog_Loading;
import com.welvonor.www.userControl.Dialog_MessageBoxYesNo;
import com.welvonor.www.userControl.Dialog_word_class_create;
import com.welvonor.www.userControl.Dialog_word_class_update;
import com.welvonor.www.userControl.PopMenu_word_class_more;

public class HomeActivity extends AppCompatActivity {

    /**
     * Shared by the list, its click handlers and the multi-select toolbar. The selection state
     * lives in its selectItems and isSelectionModel.
     */
    Adapter_word_class adapter_word_class;
    /**
     * Both switches are assigned in initSetting and re-synced in onResume, so initSetting must
     * finish in onCreate before the first onResume.
     */
    Switch switchFloating;
    Switch switchAcc;

    //overall method---------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        //状态栏颜色
        getWindow().setStatusBarColor(Color.parseColor("#F5F5F5"));
        //状态栏字体为深色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        //底部标签
        findViewById(R.id.tab_book).setOnClickListener(v -> showTab(true));
        findViewById(R.id.tab_setting).setOnClickListener(v -> showTab(false));
        // The book tab is shown first; the settings views below are still built, so both tabs are
        // ready.
        showTab(true);

        initBook();
        initSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both states are re-read on every resume, because overlay or accessibility settings may
        // have changed while the screen was away. Changing switchFloating here runs its change
        // listener, which starts or stops FloatingService to match.
        switchFloating.setChecked(FloatingService.isRun);
        switchAcc.setChecked(AccessibilityUtils.service != null);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initBook under this activity, so the controller stops
        // calling reloadData for a destroyed screen.
        controller_word_class.removeSourceChangeListener(this);
        super.onDestroy();
    }

    /**
     * Shows one of the two fragment containers and colors the active tab label blue and the other
     * grey.
     */
    void showTab(boolean book) {
        findViewById(R.id.view_fragment_book).setVisibility(book ? View.VISIBLE : View.GONE);
        findViewById(R.id.view_fragment_setting).setVisibility(book ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tab_book)).setTextColor(Color.parseColor(book ? "#4184FF" : "#888888"));
        ((TextView) findViewById(R.id.tab_setting)).setTextColor(Color.parseColor(book ? "#888888" : "#4184FF"));
    }

    //Book-------------------------------------------------------------------------------------------
    void initBook() {
        adapter_word_class = new Adapter_word_class(this);
        ListView listView = findViewById(R.id.classViewID);
        listView.setAdapter(adapter_word_class);
        // The list loads here, and again each time controller_word_class reports a source change
        // through the listener below.
        reloadData();
        controller_word_class.setOnSourceChangeListener(this, new Action() {
            @Override
            public void onAction() {
                reloadData();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                // In selection mode, a tap toggles the row's position key in selectItems instead
                // of opening the class.
                if (adapter_word_class.isSelectionModel) {
                    //多选模式
                    if (adapter_word_class.selectItems.containsKey(index)) adapter_word_class.selectItems.remove(index);
                    else adapter_word_class.selectItems.put(index, adapter_word_class.getItem(index));
                    adapter_word_class.notifyDataSetChanged();
                    return;
                }
                // Otherwise the tap opens WordListActivity, passing the username, class sign and
                // label as extras.
                Intent intent = new Intent(HomeActivity.this, WordListActivity.class);
                intent.putExtra("username", App.userFrom.username);
                intent.putExtra("classSign", adapter_word_class.getItem(index).sign);
                intent.putExtra("title", adapter_word_class.getItem(index).label);
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
                // The item menu opens only outside selection mode. Returning true in both modes
                // consumes the long press, so no click follows it.
                if (!adapter_word_class.isSelectionModel) classItemMenu(adapter_word_class.getItem(index));
                return true;
            }
        });

        findViewById(R.id.searchBox).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        findViewById(R.id.moreIDclass).setOnClickListener(this::moreClick);

        //多选模式的工具条
        findViewById(R.id.buttonSelectAllID).setOnClickListener(v -> {
            // One button does both jobs: with any selection it clears all of it, and with none it
            // selects every row.
            if (adapter_word_class.selectItems.size() > 0) {
                adapter_word_class.selectItems.clear();
                adapter_word_class.notifyDataSetChanged();
            } else {
                adapter_word_class.setSelectAll();
            }
        });
        findViewById(R.id.selectDeleteID).setOnClickListener(v -> {
            String signAll = "";
            // Signs are joined with a trailing '|', e.g. a and b give "a|b|"; the order follows
            // the HashMap, not the list. With an empty selection the string stays empty.
            for (DataWordClass item : adapter_word_class.selectItems.values()) signAll += item.sign + "|";
            // Only a non-empty selection reaches the confirmation dialog; a single sign plus '|'
            // already passes the length check.
            if (signAll.length() > 1) deleteClass(signAll);
        });
        findViewById(R.id.buttonOverID).setOnClickListener(v -> setSelectionModel(false));
    }

    void reloadData() {
        // Cleared first because Adapter_word_class.setData keeps selectItems, and its position
        // keys would point at the wrong rows in the new data.
        adapter_word_class.selectItems.clear();
        adapter_word_class.setData(new db_word_class().getAll(App.userFrom.username));
    }

    /**
     * Entering or leaving selection mode always starts with nothing selected, and the toolbar is
     * visible only while the mode is on.
     */
    void setSelectionModel(boolean on) {
        findViewById(R.id.selectModelViewID).setVisibility(on ? View.VISIBLE : View.GONE);
        adapter_word_class.isSelectionModel = on;
        adapter_word_class.selectItems.clear();
        adapter_word_class.notifyDataSetChanged();
    }

    void moreClick(View view) {
        // The pop menu offers three entries: create a class, enter multi-select, or open the
        // course page in WebActivity.
        PopMenu_word_class_more popMenu = new PopMenu_word_class_more(view);
        popMenu.setOnItemClickListener(new PopMenu_word_class_more.OnItemClickListener() {
            @Override
            public void create() {
                new Dialog_word_class_create(HomeActivity.this, App.userFrom.username).show();
            }

            @Override
            public void Check() {
                setSelectionModel(true);
            }

            @Override
            public void Course() {
                WebActivity.show(HomeActivity.this, "http://app-api.example/view/mobile_course");
            }
        });
    }

    /**
     * Long-press menu for one class: edit opens the update dialog, and delete goes through the
     * same confirmation as multi-select delete, with a single sign.
     */
    void classItemMenu(final DataWordClass item) {
        new DialogMenu_word_class_item(this)
                .setOnItemClick(new DialogMenu_word_class_item.OnItemClick() {
                    @Override
                    public void edit() {
                        new Dialog_word_class_update(HomeActivity.this, item).show();
                    }

                    @Override
                    public void del() {
                        deleteClass(item.sign);
                    }
                }).show();
    }

    //确认后删除分类(可为多个以'|'连接的sign)
    void deleteClass(final String signAll) {
        // Only a yes answer calls controller_word_class.del, with the signs and the current
        // username.
        new Dialog_MessageBoxYesNo(this)
                .setTitle("警告")
                .setMessage("确定删除选择的分类及其短语？注意：此操作不可恢复！")
                .setOnYesOrNo(new Dialog_MessageBoxYesNo.YesOrNo() {
                    @Override
                    public void IsYes(boolean isYes) {
                        if (!isYes) return;
                        controller_word_class.del(signAll, App.userFrom.username, new ActionT<wordResult>() {
                            @Override
                            public void onAction(wordResult result) {
                            }
                        });
                    }
                }).show();
    }

    //Setting----------------------------------------------------------------------------------------
    void initSetting() {
        ((TextView) findViewById(R.id.usernameTextID)).setText(App.userFrom.username);

        //云同步
        findViewById(R.id.icloudButton).setOnClickListener(v -> {
            // The loading dialog stays up through the whole sync; Controller_cloud sends progress
            // text to it and closes it through the over callback.
            final Dialog_Loading dialog_loading = new Dialog_Loading(this);
            dialog_loading.title = "同步中...";
            dialog_loading.show();
            // Both callbacks are set before cloudAll starts, so early progress and the finish
            // reach this dialog.
            Controller_cloud.setOnTitleChange(new ActionString() {
                @Override
                public void onString(String value) {
                    dialog_loading.upValue(value);
                }
            });
            Controller_cloud.setOnOver(new Action() {
                @Override
                public void onAction() {
                    dialog_loading.dismiss();
                }
            });
            Controller_cloud.cloudAll(App.userFrom.username);
        });

        //悬浮球
        switchFloating = findViewById(R.id.switch_XuanFu);
        // Turning the switch on without overlay permission flips it back and opens the system page
        // for granting that permission. After returning, onResume shows the real state and the
        // user must toggle again.
        switchFloating.setOnCheckedChangeListener((CompoundButton b, boolean checked) -> {
            Intent service = new Intent(this, FloatingService.class);
            if (!checked) {
                stopService(service);
            } else if (!Settings.canDrawOverlays(this)) {
                // This setChecked(false) re-enters the listener with checked false, which calls
                // stopService for a service that was never started.
                b.setChecked(false);
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            } else {
                startService(service);
            }
        });

        //无障碍服务
        switchAcc = findViewById(R.id.switch_Acc);
        // A click listener is used instead of a change listener: the tap's own toggle is undone to
        // match whether the service is connected, and the user is sent to the system accessibility
        // settings. onResume re-syncs the switch on return.
        switchAcc.setOnClickListener(v -> {
            switchAcc.setChecked(AccessibilityUtils.service != null);
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        });
    }
}
