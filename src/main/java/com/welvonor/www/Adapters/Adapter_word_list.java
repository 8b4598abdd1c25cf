/*
 * Backs the phrase list. Each row shows the label and texts with search matches tinted, a
 * non-scrolling grid of the phrase's images, and a selection icon in selection mode. The images
 * come from parsing the row's jsonValue as a JsonFormatList, rebasing its image entries onto
 * localPath.imageDir and listing their paths. Unlike the class adapter, setData also clears
 * selectItems, because selections are keyed by position and would point at the wrong rows in new
 * data.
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

import com.welvonor.www.Model.DataWordList;
import com.welvonor.www.R;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.ColorString;
import com.welvonor.www.Utility.localPath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//短语列表
public class Adapter_word_list extends BaseAdapter {
    public String keyString;
    public boolean isSelectionModel;
    //选中的项, 以位置为键
    public HashMap<Integer, DataWordList> selectItems = new HashMap<>();
    List<DataWordList> data = new ArrayList<>();
    Context context;

    public Adapter_word_list(Context context) {
        this.context = context;
    }

    public void setData(List<DataWordList> data) {
        this.data = data;
        selectItems.clear();
        notifyDataSetChanged();
    }

    public void setSelectAll() {
        for (int i = 0; i < data.size(); i++) selectItems.put(i, data.get(i));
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
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_word_list_item, viewGroup, false);
        DataWordList item = data.get(i);
        int color = Color.parseColor("#D81B60");
        ((TextView) view.findViewById(R.id.labelID_list)).setText(ColorString.matcherSearchTitle(color, item.label, keyString));
        ((TextView) view.findViewById(R.id.valueID_list)).setText(ColorString.matcherSearchTitle(color, item.texts, keyString));

        NoScrollGridView grid = view.findViewById(R.id.preViewImageListID);
        // stringToJsonFormatList returns an empty list for absent or unparsable JSON, so a bad
        // jsonValue hides the grid instead of throwing.
        List<String> images = JsonFormatList.stringToJsonFormatList(item.jsonValue).setImagePath(localPath.imageDir).getImageFilenameAll(true);
        grid.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        // A fresh preview adapter is built on every bind, so a recycled row view never keeps the
        // previous phrase's images.
        Adapter_word_list_preview_image adapter = new Adapter_word_list_preview_image(context);
        adapter.setData(images);
        grid.setAdapter(adapter);
        //缩略图不接收触摸, 点击和长按交给列表项
        grid.setClickable(false);
        // A disabled grid gets no item clicks, so a tap on a thumbnail acts on the whole row.
        grid.setEnabled(false);

        ImageView sel = view.findViewById(R.id.selCheckBoxID);
        sel.setVisibility(isSelectionModel ? View.VISIBLE : View.GONE);
        // The selection icon is keyed by position, matching how setSelectAll and the screen's
        // handlers fill selectItems.
        sel.setImageResource(selectItems.containsKey(i) ? R.mipmap.ic_list_select : R.mipmap.ic_list_select_no);
        return view;
    }
}
