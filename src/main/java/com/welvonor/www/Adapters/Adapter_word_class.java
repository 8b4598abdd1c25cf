/*
 * Backs the word-class list: each row shows the class label with matches of keyString tinted, and
 * in selection mode a check icon read from selectItems. The owning screen sets isSelectionModel,
 * edits selectItems directly and then calls notifyDataSetChanged. setData replaces the rows but
 * leaves selectItems as it is, so a caller that reloads must clear the selection first.
 */
package com.welvonor.www.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.R;
import com.welvonor.www.Utility.ColorString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//分类列表
public class Adapter_word_class extends BaseAdapter {
    /**
     * Search text passed with each label to ColorString.matcherSearchTitle in getView.
     */
    public String keyString;
    public boolean isSelectionModel;
    //选中的项, 以位置为键
    public HashMap<Integer, DataWordClass> selectItems = new HashMap<>();
    List<DataWordClass> data = new ArrayList<>();
    Context context;

    public Adapter_word_class(Context context) {
        this.context = context;
    }

    public void setData(List<DataWordClass> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectAll() {
        // Keys are positions, so a selection only stays correct while the order of data does not
        // change.
        for (int i = 0; i < data.size(); i++) selectItems.put(i, data.get(i));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DataWordClass getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_word_class_item, viewGroup, false);
        TextView label = view.findViewById(R.id.labelID);
        label.setText(ColorString.matcherSearchTitle(Color.parseColor("#D81B60"), data.get(i).label, keyString));
        ImageView sel = view.findViewById(R.id.selCheckBoxID);
        sel.setVisibility(isSelectionModel ? View.VISIBLE : View.GONE);
        // The icon is looked up by position, the same key used by the click handlers that toggle
        // selection.
        sel.setImageResource(selectItems.containsKey(i) ? R.mipmap.ic_list_select : R.mipmap.ic_list_select_no);
        return view;
    }
}
