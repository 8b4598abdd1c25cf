/*
 * Builds and immediately shows a drop-down menu under a given view, using the word list layout.
 * Constructing the object inflates and styles the body, shows the popup and binds the item clicks.
 * Item clicks map to create, check and Course on the listener, after which the popup closes.
 * setOnItemClickListener must be called before any item is tapped, because onClick calls the
 * listener without checking it.
 */
package com.welvonor.www.userControl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.www.R;
import com.welvonor.www.Utility.E;

public class PopMenu_word_list_more {
    /**
     * Root of the inflated word list menu; the click bindings are resolved against it.
     */
    private View MenuView;
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener{
        void create();
        void check();
        void Course();
    }
    private PopupWindow popupWindow;
    public PopMenu_word_list_more.OnItemClickListener itemClickListener;
    public PopMenu_word_list_more(View parent){
        LayoutInflater inflater=(LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuView=inflater.inflate(R.layout.layout_popmenu_wordlist_tool,null);
        // The rounded, elevated body is applied only on API 21 and later, where these View methods
        // exist.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            MenuView.findViewById(R.id.body).setElevation(20);
            MenuView.findViewById(R.id.body).setClipToOutline(true);
            MenuView.findViewById(R.id.body).setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Uses the view's current width and height, so the rounded corners fit
                    // whatever size the body is given; the radius is 2 pixels.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 2);
                }
            });
        }
        popupWindow=new PopupWindow(MenuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,false);
        // Outside touches, focusability and a background drawable together let a tap outside the
        // popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Fixed sizes from 150 and 220 through E.dip2px override the WRAP_CONTENT passed above.
        popupWindow.setHeight(E.dip2px(parent.getContext(),150));
        popupWindow.setWidth(E.dip2px(parent.getContext(),220));
        // Shown under parent with no horizontal offset and a vertical offset from 12 through
        // E.dip2px.
        popupWindow.showAsDropDown(parent,E.dip2px(parent.getContext(),0),E.dip2px(parent.getContext(),12));
        ButterKnife.bind(this,MenuView);
    }
    /**
     * The course item uses the id item_class_course, so that id must exist in the word list layout
     * as well.
     */
    @OnClick({R.id.item_list_create,R.id.listSelectID,R.id.item_class_course})
    void onClick(View view){
        if(view.getId()==R.id.item_list_create)
            itemClickListener.create();
        if(view.getId()==R.id.listSelectID)
            itemClickListener.check();
        if(view.getId()==R.id.item_class_course)
            itemClickListener.Course();
        // Runs after any listener call, so the popup closes on every item click.
        popupWindow.dismiss();
    }

}
