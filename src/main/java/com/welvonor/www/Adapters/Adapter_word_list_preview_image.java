/*
 * Feeds the thumbnail grid inside a phrase row: each cell decodes the image at one path in data
 * and shows it. Adapter_word_list builds one of these per row and passes it the full image paths
 * taken from JsonFormatList.
 */
package com.welvonor.www.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvonor.www.R;
import com.welvonor.www.Utility.FileUtility;

import java.util.ArrayList;
import java.util.List;

//短语图片的预览格子, data 为图片路径
public class Adapter_word_list_preview_image extends BaseAdapter {
    /**
     * Public, and replaced as a whole by setData; getCount reads its size, so it must never be
     * null.
     */
    public List<String> data = new ArrayList<>();
    Context context;

    public Adapter_word_list_preview_image(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public String getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This adapter keeps no cache, so every bind reads and decodes the file again through
        // FileUtility.readFileToBitmap.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_word_list_item_preview_image, viewGroup, false);
        ((ImageView) view.findViewById(R.id.imageViewID)).setImageBitmap(FileUtility.readFileToBitmap(data.get(i)));
        return view;
    }
}
