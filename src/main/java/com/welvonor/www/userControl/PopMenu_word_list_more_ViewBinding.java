/*
 * Attaches click listeners to the three items of PopMenu_word_list_more, each forwarding to its
 * onClick, and removes them in unbind. No view is stored on the menu object. The item views are
 * held here only so that their listeners can be cleared later.
 */
package com.welvonor.www.userControl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.www.R;

public class PopMenu_word_list_more_ViewBinding implements Unbinder {
  private PopMenu_word_list_more target;

  private View view7f080122;

  private View view7f08013a;

  private View view7f08011c;

  public PopMenu_word_list_more_ViewBinding(final PopMenu_word_list_more target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the word list layout must contain all three
    // ids, including item_class_course.
    view = Utils.findRequiredView(source, R.id.item_list_create, "method 'onClick'");
    view7f080122 = view;
    // Debounced, so a rapid second tap does not call onClick again after the first tap has
    // dismissed the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listSelectID, "method 'onClick'");
    view7f08013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_class_course, "method 'onClick'");
    view7f08011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the views' references to the menu.
    view7f080122.setOnClickListener(null);
    view7f080122 = null;
    view7f08013a.setOnClickListener(null);
    view7f08013a = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
  }
}
