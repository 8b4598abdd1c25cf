/*
 * Connects WordListActivity's fields and handlers to the views of its layout, and removes those
 * links again in unbind. The constructor looks up each required view under source and stores
 * listView in the activity. It keeps every view in a private field and attaches listeners that
 * forward to the activity's annotated methods. unbind then uses those private fields to detach the
 * listeners.
 */
package com.welvonor.www;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against a second unbind.
   */
  private WordListActivity target;

  private View listViewView;

  private View moreView;

  private View backView;

  private View searchView;

  private View selectAllView;

  private View menuMoreView;

  private View saveView;

  public WordListActivity_ViewBinding(WordListActivity target) {
    // Binds against the window's decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WordListActivity_ViewBinding(final WordListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // methods for that error message.
    view = Utils.findRequiredView(source, R.id.listViewID, "field 'listView', method 'onListItemClick', and method 'onListItemLongClick'");
    target.listView = Utils.castView(view, R.id.listViewID, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the adapter position, the only argument the handler uses.
        target.onListItemClick(p2);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onListItemLongClick(p2);
        // Returning true consumes the long click, so no item click follows it.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.moreID_1, "method 'moreClick'");
    moreView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backID, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchID, "method 'searchBarClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchBarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectAllID, "method 'selectAllClick'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick(p0);
      }
    });
    // menu_moreID and saveID_1 share selectAllClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.menu_moreID, "method 'selectAllClick'");
    menuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveID_1, "method 'selectAllClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAllClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordListActivity target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's field is cleared first, then each view's listeners are detached and the
    // reference dropped.
    target.listView = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    ((AdapterView<?>) listViewView).setOnItemLongClickListener(null);
    listViewView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    menuMoreView.setOnClickListener(null);
    menuMoreView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
