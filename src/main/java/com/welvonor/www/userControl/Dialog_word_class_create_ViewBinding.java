/*
 * Connects a Dialog_word_class_create to its views in the ButterKnife style. The constructor finds
 * each required view by id in the decor view or a given root, assigns it to the dialog's
 * package-visible fields, and installs click and focus listeners that forward to buttonClick and
 * onFocusChange. The listened views are also kept here so unbind() can detach the listeners later.
 * unbind() clears every field and listener and may be called only once.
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

public class Dialog_word_class_create_ViewBinding implements Unbinder {
  private Dialog_word_class_create target;

  private View successButtonView;
  private View cancelButtonView;
  private View editTextView;

  public Dialog_word_class_create_ViewBinding(Dialog_word_class_create target) {
    // Uses the dialog's decor view as the search root, which holds the content only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_word_class_create_ViewBinding(final Dialog_word_class_create target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException that names the field when the id is missing or the view has
    // the wrong type.
    target.errorMessageBox = Utils.findRequiredViewAsType(source, R.id.textViewErrID, "field 'errorMessageBox'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loadingID, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.successID, "field 'successButton' and method 'buttonClick'");
    target.successButton = Utils.castView(view, R.id.successID, "field 'successButton'", Button.class);
    successButtonView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap reaches
    // buttonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelID, "field 'cancelButton' and method 'buttonClick'");
    target.cancelButton = Utils.castView(view, R.id.cancelID, "field 'cancelButton'", Button.class);
    cancelButtonView = view;
    // Cancel shares buttonClick with OK; the target method tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buttonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextID, "field 'editText' and method 'onFocusChange'");
    target.editText = Utils.castView(view, R.id.editTextID, "field 'editText'", EditText.class);
    editTextView = view;
    // Focus events are forwarded undebounced, so every gain or loss of focus recolors the border.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focused, boolean hasFocus) {
        target.onFocusChange(focused, hasFocus);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_word_class_create target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessageBox = null;
    target.loading = null;
    target.successButton = null;
    target.cancelButton = null;
    target.editText = null;

    // Listeners are removed from the views kept here, because the dialog's fields were cleared
    // just above.
    successButtonView.setOnClickListener(null);
    successButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    editTextView.setOnFocusChangeListener(null);
    editTextView = null;
  }
}
