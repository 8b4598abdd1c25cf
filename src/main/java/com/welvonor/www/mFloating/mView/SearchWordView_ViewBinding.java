/*
 * Connects SearchWordView's annotated handlers to its views. The constructor looks up the back
 * icon and the word list, attaches a debounced click listener that calls cancelClick and an item
 * listener that calls listItemClick with the position, and unbind detaches both.
 */
package com.welvonor.www.mFloating.mView;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.www.R;

public class SearchWordView_ViewBinding implements Unbinder {
  private SearchWordView target;

  private View iconBackView;

  private View wordListView;

  public SearchWordView_ViewBinding(SearchWordView target) {
    // Uses the target itself as the root to search for views.
    this(target, target);
  }

  public SearchWordView_ViewBinding(final SearchWordView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the method in its message.
    view = Utils.findRequiredView(source, R.id.icon_backID, "method 'cancelClick'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wordListViewID, "method 'listItemClick'");
    wordListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.listItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    iconBackView.setOnClickListener(null);
    iconBackView = null;
    ((AdapterView<?>) wordListView).setOnItemClickListener(null);
    wordListView = null;
  }
}
