/*
 * Binds WordListCreateActivity's labelText field and its save button to buttonSaveClick, and
 * undoes both in unbind. MyEditText is left to the activity, which looks it up in onCreate.
 */
package com.welvonor.www;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WordListCreateActivity_ViewBinding implements Unbinder {
  private WordListCreateActivity target;

  private View saveButtonView;

  public WordListCreateActivity_ViewBinding(WordListCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordListCreateActivity_ViewBinding(final WordListCreateActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once if the layout has no labelID_create view or it is not an EditText.
    target.labelText = Utils.findRequiredViewAsType(source, R.id.labelID_create, "field 'labelText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonSave, "method 'buttonSaveClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSaveClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordListCreateActivity target = this.target;
    // A second unbind throws; target is cleared before the field and listener are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelText = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
