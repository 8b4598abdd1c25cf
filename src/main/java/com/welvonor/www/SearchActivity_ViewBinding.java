/*
 * Connects a SearchActivity's layout to its fields and handlers. The constructor looks up each
 * required view, stores it on the activity and attaches click, item-click or item-long-click
 * listeners that call back into the activity. The binder keeps its own reference to every view
 * that got a listener, so unbind can detach those listeners after clearing the activity's fields.
 * Construction must come after the activity's content view is set, and unbind may run only once.
 */
package com.welvonor.www;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private SearchActivity target;

  /**
   * Views kept only so unbind can remove their listeners; the cancel view has no matching field on
   * the activity.
   */
  private View tabClassView;

  private View tabListView;

  private View classListViewView;

  private View listViewView;

  private View cancelView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field or method the id feeds, and appears in the error
    // raised when the layout lacks that id.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchViewIDS, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tab_class, "field 'TabButtonClass' and method 'TabButtonClassClick'");
    target.TabButtonClass = Utils.castView(view, R.id.tab_class, "field 'TabButtonClass'", Button.class);
    tabClassView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TabButtonClassClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_list, "field 'TabButtonList' and method 'TabButtonListClick'");
    target.TabButtonList = Utils.castView(view, R.id.tab_list, "field 'TabButtonList'", Button.class);
    tabListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.TabButtonListClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.classViewID_S, "field 'classListView', method 'classItemClick', and method 'classItemLongClick'");
    target.classListView = Utils.castView(view, R.id.classViewID_S, "field 'classListView'", ListView.class);
    classListViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.classItemClick(p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.classItemLongClick(p2);
        // Returning true consumes the long press, so the same press does not also fire
        // classItemClick.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.listViewID_S, "field 'listView' and method 'listItemLongClick'");
    target.listView = Utils.castView(view, R.id.listViewID_S, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listItemLongClick(p2);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelID_S, "method 'backClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.TabButtonClass = null;
    target.TabButtonList = null;
    target.classListView = null;
    target.listView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    tabClassView.setOnClickListener(null);
    tabClassView = null;
    tabListView.setOnClickListener(null);
    tabListView = null;
    ((AdapterView<?>) classListViewView).setOnItemClickListener(null);
    ((AdapterView<?>) classListViewView).setOnItemLongClickListener(null);
    classListViewView = null;
    ((AdapterView<?>) listViewView).setOnItemLongClickListener(null);
    listViewView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
