/*
 * Wires LoginActivity to its layout: it looks up the three EditText fields and attaches debouncing
 * click listeners that call loginButtonClick with the clicked view and imageCodeClick. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind reverses this
 * and may run only once.
 */
package com.welvonor.www;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Keeps the login button so unbind can remove its listener. The next field does the same for the
   * captcha image.
   */
  private View view7f08007e;

  private View view7f08010f;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing or mistyped id stops binding with an exception that
    // carries the quoted field description.
    target.usernameBox = Utils.findRequiredViewAsType(source, R.id.usernameBoxID, "field 'usernameBox'", EditText.class);
    target.passwordBox = Utils.findRequiredViewAsType(source, R.id.passwordBoxID, "field 'passwordBox'", EditText.class);
    target.imageCodeBox = Utils.findRequiredViewAsType(source, R.id.imageCodeBoxID, "field 'imageCodeBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_login, "method 'loginButtonClick'");
    view7f08007e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewCodeID, "method 'imageCodeClick'");
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared before the views, so a second unbind call throws right away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameBox = null;
    target.passwordBox = null;
    target.imageCodeBox = null;

    view7f08007e.setOnClickListener(null);
    view7f08007e = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
  }
}
