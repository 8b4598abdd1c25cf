/*
 * Attaches click listeners to the three items of PopMenu_word_class_more, each forwarding to its
 * onClick, and removes them again in unbind. No view is assigned to a field of the menu. The item
 * views are kept here only so that unbind can clear their listeners.
 */
package com.welvonor.www.userControl;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.www.R;

public class PopMenu_word_class_more_ViewBinding implements Unbinder {
  private PopMenu_word_class_more target;

  private View view7f08011d;

  private View view7f08011b;

  private View view7f08011c;

  public PopMenu_word_class_more_ViewBinding(final PopMenu_word_class_more target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the menu layout must contain all three
    // items.
    view = Utils.findRequiredView(source, R.id.item_class_create, "method 'onClick'");
    view7f08011d = view;
    // Debounced, so a quick second tap is dropped rather than calling onClick again right after
    // the popup was dismissed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_class_check, "method 'onClick'");
    view7f08011b = view;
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
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the references these views hold back to the menu object.
    view7f08011d.setOnClickListener(null);
    view7f08011d = null;
    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
    view7f08011c.setOnClickListener(null);
    view7f08011c = null;
  }
}
