/*
 * Builds and immediately shows a drop-down menu under a given view, with three items whose clicks
 * go to an OnItemClickListener as create, Check or Course. Constructing the object inflates the
 * menu, shows the popup and binds the item clicks. A listener set afterwards through
 * setOnItemClickListener still applies, because onClick reads the field at click time. Every item
 * click closes the popup, whether or not a listener is set.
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

public class PopMenu_word_class_more {
    /**
     * Root of the inflated menu layout; ButterKnife binds the item click handlers against it.
     */
    private View MenuView;
    public interface OnItemClickListener{
        void create();
        void Check();
        void Course();
    }
    private PopupWindow popupWindow;
    /**
     * May stay null, in which case onClick only closes the popup.
     */
    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PopMenu_word_class_more(View parentView){
        LayoutInflater inflater=(LayoutInflater)parentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MenuView=inflater.inflate(R.layout.layout_popmenu_wordclass_tool,null);
            // Elevation, outline clipping and custom outlines exist only from API 21 on, so older
            // devices show the plain body.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                MenuView.findViewById(R.id.body).setElevation(20);
                MenuView.findViewById(R.id.body).setClipToOutline(true);
                MenuView.findViewById(R.id.body).setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // The outline is recomputed from the view's current size, so the rounded
                        // corners follow the popup's final size; the radius of 2 is in pixels.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 2);
                    }
                });
            }
        popupWindow=new PopupWindow(MenuView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
        // A focusable, outside-touchable popup with a background drawable closes when the user
        // taps outside it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These fixed sizes, from 150 and 220 passed through E.dip2px, replace the WRAP_CONTENT
        // given in the constructor call.
        popupWindow.setHeight(E.dip2px(parentView.getContext(),150));
        popupWindow.setWidth(E.dip2px(parentView.getContext(),220));
        // Anchored below parentView with no horizontal shift and a vertical offset from 12 through
        // E.dip2px. Binding afterwards still works because the item views already exist in
        // MenuView.
        popupWindow.showAsDropDown(parentView,E.dip2px(parentView.getContext(),0),E.dip2px(parentView.getContext(),12));
        ButterKnife.bind(this,MenuView);
    }
    @OnClick({R.id.item_class_create,R.id.item_class_check,R.id.item_class_course}) void onClick(View view){
        // Each id is checked in turn and matches at most one item. Dismissing comes after the
        // check, so it happens even without a listener.
        if (itemClickListener!=null){
            if(view.getId()==R.id.item_class_create)
                itemClickListener.create();
            if(view.getId()==R.id.item_class_check)
                itemClickListener.Check();
            if(view.getId()==R.id.item_class_course)
                itemClickListener.Course();
        }
        popupWindow.dismiss();
    }
}
