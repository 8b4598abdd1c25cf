/*
 * Connects ViewWord to its inflated layout. The constructor finds each required view in source,
 * casts it and stores it in ViewWord's fields, and attaches listeners that forward clicks and item
 * clicks to ViewWord's handlers. It keeps its own references to the views that carry listeners so
 * that unbind can detach them. unbind clears those fields and listeners and can run only once; a
 * second call throws.
 */
package com.welvonor.www.mFloating.mView;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.www.R;

public class ViewWord_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses null here to mark the bindings as already
   * cleared.
   */
  private ViewWord target;

  /**
   * These views are kept so that unbind can remove the listeners set on them.
   */
  private View wordListView;

  private View classListView;

  private View menuButton;

  private View searchIcon;

  private View closeButton;

  public ViewWord_ViewBinding(final ViewWord target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dlViewID, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so a
    // layout lacking any of these views fails when it is bound.
    view = Utils.findRequiredView(source, R.id.wordListViewID, "field 'listView_list' and method 'wordListItemClick'");
    target.listView_list = Utils.castView(view, R.id.wordListViewID, "field 'listView_list'", ListView.class);
    wordListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position p2 is forwarded; the clicked view and row id are dropped.
        target.wordListItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.wordClassID_F, "field 'listView_class' and method 'classListItemClick'");
    target.listView_class = Utils.castView(view, R.id.wordClassID_F, "field 'listView_class'", ListView.class);
    classListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.classListItemClick(p2);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchViewID, "field 'searchView'", SearchWordView.class);
    view = Utils.findRequiredView(source, R.id.menuButtonID, "method 'MenuClick'");
    menuButton = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so rapid taps
    // run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MenuClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchIcon, "method 'searchClick'");
    searchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // searchClick is the only handler here that receives the clicked view.
        target.searchClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButtonID, "method 'closeClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewWord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.drawerLayout = null;
    target.listView_list = null;
    target.listView_class = null;
    target.searchView = null;

    ((AdapterView<?>) wordListView).setOnItemClickListener(null);
    wordListView = null;
    ((AdapterView<?>) classListView).setOnItemClickListener(null);
    classListView = null;
    menuButton.setOnClickListener(null);
    menuButton = null;
    searchIcon.setOnClickListener(null);
    searchIcon = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
