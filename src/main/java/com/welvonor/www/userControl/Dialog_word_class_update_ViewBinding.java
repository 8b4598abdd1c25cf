/*
 * Connects Dialog_word_class_update to its layout by looking up each annotated view by id, casting
 * it to the field's type and assigning it. It also attaches listeners that forward clicks to
 * buttonClick and focus changes to onFocusChange. The three views that carry listeners are kept in
 * fields so that unbind can detach them. unbind also nulls the dialog's view fields and may be
 * called only once.
 */
package com.welvonor.www.userControl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvonor.www.R;

public class Dialog_word_class_update_ViewBinding implements Unbinder {
  private Dialog_word_class_update target;

  private View view7f080212;

  private View view7f080084;

  private View view7f0800d9;

  public Dialog_word_class_update_ViewBinding(Dialog_word_class_update target) {
    // With no explicit root, views are searched in the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_word_class_update_ViewBinding(final Dialog_word_class_update target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.errorMessageBox = Utils.findRequiredViewAsType(source, R.id.textViewErrID, "field 'errorMessageBox'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loadingID, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.successID, "field 'successButton' and method 'buttonClick'");
    target.successButton = Utils.castView(view, R.id.successID, "field 'successButton'", Button.class);
    view7f080212 = view;
    // Both buttons share one handler, and buttonClick tells them apart by view id. The debouncing
    // listener drops further clicks until the main thread runs its next message, so a double tap
    // does not call buttonClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelID, "field 'cancelButton' and method 'buttonClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelID, "field 'cancelButton'", Button.class);
    view7f080084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextID, "field 'editBox' and method 'onFocusChange'");
    target.editBox = Utils.castView(view, R.id.editTextID, "field 'editBox'", EditText.class);
    view7f0800d9 = view;
    // Focus changes are not debounced; every gain and loss reaches onFocusChange.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_word_class_update target = this.target;
    // A second unbind fails immediately instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessageBox = null;
    target.loading = null;
    target.successButton = null;
    target.cancelButton = null;
    target.editBox = null;

    // Removing the listeners stops the views from holding references back to the dialog.
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f080084.setOnClickListener(null);
    view7f080084 = null;
    view7f0800d9.setOnFocusChangeListener(null);
    view7f0800d9 = null;
  }
}
