/*
 * Builds the floating word panel, with a drawer list of the current user's word classes and a main
 * list of the entries in the selected class, each entry having send and copy buttons. The
 * constructor inflates the layout and lets ButterKnife wire the fields and click handlers. It then
 * fills the class adapter from db_word_class and calls listAdapter.reload, which settles the
 * selected class index and queries db_word_list for that class. Both controllers' change listeners
 * run the same load again, so data edits elsewhere refresh the panel. Every close path goes to the
 * listener given through setOnCloseListener, so it has to be set before any of them can run.
 */
package com.welvonor.www.mFloating.mView;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.welvonor.www.Adapters.Adapter_word_list_preview_image;
import com.welvonor.www.Adapters.NoScrollGridView;
import com.welvonor.www.App;
import com.welvonor.www.Controller.controller_word_class;
import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.FindWindow.FindWindow;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.OnCloseListener;
import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.R;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Services.Utility.AccessibilityUtils;
import com.welvonor.www.Utility.Config;
import com.welvonor.www.Utility.localPath;
import com.welvonor.www.mFloating.FloatingRootView;

import java.util.ArrayList;
import java.util.List;

public class ViewWord {

    /**
     * Receives every close request: the close button, the search view closing, key events while
     * search is hidden, and send or copy taps.
     */
    private OnCloseListener onCloseListener;
    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @BindView(R.id.wordListViewID)
    ListView listView_list;
    @BindView(R.id.dlViewID)
    DrawerLayout drawerLayout;
    @BindView(R.id.wordClassID_F)
    ListView listView_class;
    @BindView(R.id.searchViewID) SearchWordView searchView;

    Context context;
    public View view;
    classAdapter classAdapter;
    listAdapter listAdapter;
    int classSelectIndex = -1;

    public ViewWord(final Context context) {

        this.context = context;
        // Inflated with no parent, so the root is detached; the caller reaches it through the
        // public view field and attaches it.
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.floating_view_word, null,false);
        // Must run before the adapters are attached, because it assigns the list views, drawer and
        // search view that the following lines use.
        ButterKnife.bind(this,view);
        classAdapter = new classAdapter(context);
        listAdapter = new listAdapter(context);
        listView_class.setAdapter(classAdapter);
        listView_list.setAdapter(listAdapter);
        listView_list.setOnTouchListener(new listViewOnTouch());

        // Falls back to the stored username when the in-memory one is empty, so the class query
        // below filters by a user name.
        if(App.userFrom.username.isEmpty()) App.userFrom.username=Config.getUsername();
        // Classes must be loaded before reload, because reload picks the selected index from
        // classAdapter.data.
        classAdapter.setData(new db_word_class().getAll(App.userFrom.username));

        listAdapter.reload();

        // This instance is passed as the key of the registration. A class change can remove the
        // selected class, so the classes are reset first and reload then clamps the index before
        // requerying entries.
        controller_word_class.setOnSourceChangeListener(this, new Action() {
            @Override
            public void onAction() {
                classAdapter.setData(new db_word_class().getAll(App.userFrom.username));
                listAdapter.reload();
            }
        });
        // Entry changes leave the class list as it is, so only the entries are queried again.
        controller_word_list.setOnSourceChangeListener(this, new Action() {
            @Override
            public void onAction() {
                listAdapter.reload();
            }
        });

        FloatingRootView rootView = view.findViewById(R.id.rootView);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While the search view is visible, a key event only hides it; with search hidden,
                // the event closes the panel. Returning false leaves the event unconsumed.
                if(searchView.getVisibility() == View.VISIBLE) searchView.setVisibility(View.GONE);
                else onCloseListener.OnClose();

                return false;
            }
        });


        // Closing from inside the search view closes the whole panel, not only the search view.
        searchView.setOnCloseListener(new OnCloseListener() {
            @Override
            public void OnClose() {
                onCloseListener.OnClose();
            }
        });
    }

    @OnClick(R.id.menuButtonID) void MenuClick(){
        drawerLayout.open();
    }
    @OnClick(R.id.searchIcon) void searchClick(View v){
        searchView.setVisibility(View.VISIBLE);
        searchView.setFocus();
    }
    @OnClick(R.id.closeButtonID) void closeClick(){
        onCloseListener.OnClose();
    }

    /**
     * Stores the tapped row as the shared selection, and reload then queries that class's entries
     * before the drawer shuts.
     */
    @OnItemClick(R.id.wordClassID_F)  void classListItemClick(int position){
        classAdapter.selectIndex = position;
        listAdapter.reload();

        drawerLayout.close();
    }

    @OnItemClick(R.id.wordListViewID) void wordListItemClick(int position){
    }

    /**
     * Opens the drawer on a quick rightward swipe. It records raw screen coordinates and time on
     * down and the offset from the down point on each move, then checks both on up.
     */
    public class listViewOnTouch implements View.OnTouchListener  {

        int movedX;
        int movedY;
        public int x, y;
        private long startTime = 0;
        private long endTime = 0;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                // 记录初始位置
                x = (int) event.getRawX();
                y = (int) event.getRawY();
                // 初始按下时间
                startTime = System.currentTimeMillis();
            }
            if(event.getAction() == MotionEvent.ACTION_MOVE) {
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();

                // 记录移动位置
                movedX = moveX - x;
                movedY = moveY - y;

            }
            if(event.getAction() == MotionEvent.ACTION_UP) {
                endTime= System.currentTimeMillis();
                // 判断是否是单击
                if(endTime - startTime < 500) {
                    System.out.println("===>  movedX="+movedX+" movedY="+movedY);
                    if (movedX>100 && movedY<200 && movedY>-100) drawerLayout.open();
                }
            }
            // Returning false leaves the events unconsumed, so the list still handles its own
            // scrolling and item clicks.
            return false;
        }
    }

    /**
     * Adapter for the drawer's class list. selectIndex is the shared selection that
     * listAdapter.reload reads and clamps, and -1 means nothing is selected.
     */
    public class classAdapter extends BaseAdapter {
        public int selectIndex = -1;
        List<DataWordClass> data = new ArrayList<>();
        Context context;
        public classAdapter(Context baseContext){
            this.context = baseContext;
        }
        /**
         * Keeps the given list reference as it is and redraws; selectIndex stays unchanged until
         * reload clamps it.
         */
        public void setData(List<DataWordClass> data) {
            this.data = data;
            notifyDataSetChanged();
        }
        @Override public int getCount() {
            return data.size();
        }
        @Override public DataWordClass getItem(int position) {
            return data.get(position);
        }
        @Override public long getItemId(int position) {
            return position;
        }
        /**
         * Inflates a fresh row on every call instead of reusing convertView, and shows only the
         * class label.
         */
        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.floating_word_class_item, null);
            ((TextView)view.findViewById(R.id.valueIDX)).setText(data.get(position).label);
            return view;
        }
    }
    /**
     * Adapter for the entries of the selected class; each row wires its own send and copy buttons
     * to that entry.
     */
    public class listAdapter extends BaseAdapter {
        List<DataWordList> data = new ArrayList<>();
        Context context;
        public listAdapter(Context baseContext){
            this.context = baseContext;
        }
        public void setData(List<DataWordList> data) {
            this.data = data;
            notifyDataSetChanged();
        }
        @Override public int getCount() {
            return data.size();
        }

        /**
         * Normalises classAdapter.selectIndex before querying. A value of -1 becomes 0 when
         * classes exist, and an index past the end, such as 3 after the list shrank to 2, becomes
         * 0, or -1 if the list is empty. At -1 the query is skipped and the entries already shown
         * stay.
         */
        public void reload(){
            if(classAdapter.data.size()>0 && classAdapter.selectIndex==-1) classAdapter.selectIndex=0;
            // with no classes left there is nothing to select
            if(classAdapter.selectIndex>=classAdapter.getCount()) classAdapter.selectIndex = classAdapter.getCount()>0 ? 0 : -1;

            if(classAdapter.selectIndex>-1){
                // Entries are looked up by the selected class's sign and by that class's own
                // username, not by App.userFrom.username.
                listAdapter.setData(new db_word_list().getAll(classAdapter.data.get(classAdapter.selectIndex).sign,classAdapter.data.get(classAdapter.selectIndex).username));
            }
        }
        @Override public DataWordList getItem(int position) {
            return data.get(position);
        }
        @Override public long getItemId(int position) {
            return position;
        }
        @Override public View getView(final int position, View convertView, ViewGroup parent) {
             View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.floating_word_list_item, null);
            TextView label = view.findViewById(R.id.labelID_list);
            TextView value = view.findViewById(R.id.valueID_list);

            label.setText(data.get(position).label);
            value.setText(data.get(position).texts);

            // preview image
             if(data.get(position).images.replaceAll("\\|","").length() > 0){
                 NoScrollGridView preViewImageListID = view.findViewById(R.id.preViewImageListID);
                 preViewImageListID.setVisibility(View.VISIBLE);
                 Adapter_word_list_preview_image adapter = new Adapter_word_list_preview_image(view.getContext());
                 // The file names shown come from the entry's jsonValue resolved against
                 // localPath.imageDir, not from the images string tested above.
                 adapter.setData(JsonFormatList.stringToJsonFormatList(data.get(position).jsonValue).setImagePath(localPath.imageDir).getImageFilenameAll(true));
                 preViewImageListID.setAdapter(adapter);
                 preViewImageListID.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                     @Override
                     public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                         String path = adapter.data.get(pos);
                     }
                 });
             }

             // The listener captures position and reads listAdapter.data when tapped. It closes
             // the panel first and then passes the parsed entry to FindWindow.sendJsonData with
             // true; the copy button below does the same with false.
             view.findViewById(R.id.sendButtonID).setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     onCloseListener.OnClose();

                     FindWindow.sendJsonData(JsonFormatList.stringToJsonFormatList(listAdapter.data.get(position).jsonValue),true);
                 }
             });

             view.findViewById(R.id.copyButtonID).setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     onCloseListener.OnClose();

                     FindWindow.sendJsonData(JsonFormatList.stringToJsonFormatList(listAdapter.data.get(position).jsonValue),false);
                 }
             });

            // The send button is made visible only while AccessibilityUtils.service is set;
            // otherwise it keeps the layout's visibility.
            if(AccessibilityUtils.service!=null){
                view.findViewById(R.id.sendButtonID).setVisibility(View.VISIBLE);
            }

            return view;
        }
    }

}
