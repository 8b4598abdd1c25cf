/*
 * Provides a search panel for a floating overlay: typing in a SearchView queries db_word_list for
 * the current user and lists the matching entries, with the query highlighted and image previews.
 * InitView inflates the layout, lets ButterKnife wire the back icon and list clicks, styles the
 * search field and attaches listAdapter. The static key holds the latest query for the adapter to
 * highlight. Each row's send and copy buttons, like a list item click, first notify
 * onCloseListener; the buttons then pass the entry's parsed JSON to FindWindow.sendJsonData with
 * true or false.
 */
package com.welvonor.www.mFloating.mView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.welvonor.www.Adapters.Adapter_word_list_preview_image;
import com.welvonor.www.Adapters.NoScrollGridView;
import com.welvonor.www.App;
import com.welvonor.www.Database.db_word_list;
import com.welvonor.www.FindWindow.FindWindow;
import com.welvonor.www.Interface.OnCloseListener;
import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.R;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Services.Utility.AccessibilityUtils;
import com.welvonor.www.Utility.ColorString;
import com.welvonor.www.Utility.localPath;

import java.util.ArrayList;
import java.util.List;

public class SearchWordView extends RelativeLayout {

    View view;

    listAdapter listAdapter;

    private OnCloseListener onCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public SearchWordView(Context context) {
        super(context);
        InitView(context);
    }

    public SearchWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public SearchWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }

    public SearchWordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
    }

    void InitView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added, so the MATCH_PARENT sizes are set afterwards
        // on the params that addView supplied.
        view = layoutInflater.inflate(R.layout.floating_view_search, null, false);
        addView(view);
        view.getLayoutParams().height = WindowManager.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().width = WindowManager.LayoutParams.MATCH_PARENT;
        // Binding must follow inflation, since the binding looks up icon_backID and wordListViewID
        // inside view.
        ButterKnife.bind(this, view);

        setSearchStyle();

        ListView listView = view.findViewById(R.id.wordListViewID);

        listAdapter = new listAdapter(context);

        listView.setAdapter(listAdapter);

        SearchView searchView = view.findViewById(R.id.searchViewID);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored before the query, so getView highlights with the same text the list was
                // built from.
                key = newText;

                // An empty query clears the list instead of matching everything; any other text
                // runs a LIKE search scoped to App.userFrom.username.
                if (newText.length() > 0)
                    listAdapter.setData(new db_word_list().getList_LIKE_All(newText, App.userFrom.username));
                else
                    listAdapter.setData(new ArrayList<DataWordList>());

                return false;
            }
        });

    }

    void setSearchStyle() {
        SearchView searchView = view.findViewById(R.id.searchViewID);

        Resources resources = searchView.getContext().getResources();
        // The SearchView's inner text field has no public id, so its framework id is resolved by
        // name at run time.
        int id = resources
                .getIdentifier("android:id/search_src_text", null, null);

        TextView textView = searchView.findViewById(id);

        //设置文字大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        //设置文字颜色
        textView.setTextColor(Color.parseColor("#F5DEB3"));
        //设置提示文字颜色
        textView.setHintTextColor(Color.parseColor("#A39E95"));

        //设置光标样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setTextCursorDrawable exists only from Android Q (API 29), so older devices keep the
            // default cursor.
            textView.setTextCursorDrawable(R.drawable.coloe_text_cursor_f);
        }
    }

    @OnItemClick(R.id.wordListViewID)
    void listItemClick(int index) {
        // The clicked index is ignored; any row click just asks the owner to close.
        onCloseListener.OnClose();
    }

    @OnClick(R.id.icon_backID)
    void cancelClick() {
        // Hides only this panel; the owner is not notified.
        setVisibility(View.GONE);
    }

    /**
     * Expands the SearchView so its text field is open for typing.
     */
    void setFocus() {
        ((SearchView) view.findViewById(R.id.searchViewID)).setIconified(false);
    }


    /**
     * Static, so the last query typed in any instance is the one every adapter highlights.
     */
    static String key = null;
    public class listAdapter extends BaseAdapter {
        List<DataWordList> data = new ArrayList<>();
        Context context;

        public listAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the list reference outright and redraws; callers pass a new list each time.
         */
        public void setData(List<DataWordList> data) {
            this.data = data;
            notifyDataSetChanged();
        }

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

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call; the recycled view argument is never reused.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View _view = layoutInflater.inflate(R.layout.floating_word_list_item, null);

            TextView labelView = _view.findViewById(R.id.labelID_list);
            TextView valueView = _view.findViewById(R.id.valueID_list);

            // A row has images when images still has characters after every '|' is removed: "|"
            // yields "" and no preview, while "a.png|" yields "a.png" and shows the grid.
            boolean haveImage = (data.get(i).images.replaceAll("\\|", "").length() > 0);

            labelView.setText(data.get(i).label);
            valueView.setText(data.get(i).texts);

            // Highlighting runs only for a non-empty query; otherwise the plain label and text set
            // above stay.
            if (key != null && !key.equals("")) {
                SpannableString styleLabel = ColorString.matcherSearchTitle(
                        Color.parseColor("#D81B60"),
                        data.get(i).label,
                        key
                );

                SpannableString styleValue = ColorString.matcherSearchTitle(
                        Color.parseColor("#D81B60"),
                        data.get(i).texts,
                        key
                );

                labelView.setText(styleLabel);
                valueView.setText(styleValue);
            }

            if (haveImage) {
                NoScrollGridView gridView = _view.findViewById(R.id.preViewImageListID);
                gridView.setVisibility(View.VISIBLE);
                Adapter_word_list_preview_image adapter_word_list_preview_image = new Adapter_word_list_preview_image(_view.getContext());

                // Parses jsonValue, points its images at localPath.imageDir and collects all image
                // filenames for the preview grid.
                adapter_word_list_preview_image.setData(JsonFormatList.stringToJsonFormatList(data.get(i).jsonValue)
                        .setImagePath(localPath.imageDir).getImageFilenameAll(true));
                gridView.setAdapter(adapter_word_list_preview_image);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        String filename = adapter_word_list_preview_image.data.get(i);
                    }
                });
            }

            _view.findViewById(R.id.sendButtonID).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes first, then sends; i is the captured row position, read from the
                    // outer listAdapter's current data.
                    onCloseListener.OnClose();

                    FindWindow.sendJsonData(JsonFormatList.stringToJsonFormatList(listAdapter.data.get(i).jsonValue),true);
                }
            });

            _view.findViewById(R.id.copyButtonID).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseListener.OnClose();

                    // Same path as the send button, but passes false as the second argument.
                    FindWindow.sendJsonData(JsonFormatList.stringToJsonFormatList(listAdapter.data.get(i).jsonValue),false);
                }
            });

            // The send button is made visible only while AccessibilityUtils.service is set.
            if (AccessibilityUtils.service != null) {
                _view.findViewById(R.id.sendButtonID).setVisibility(View.VISIBLE);
            }

            return _view;
        }
    }

}
