/*
 * Wires PreviewImageActivity's back and save views to backClick and saveImageClick through
 * debouncing listeners, and keeps both views so unbind can detach them. No fields are injected, so
 * unbind only clears listeners.
 */
package com.welvonor.www;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  /**
   * Holds the back button for unbind. The next field holds the save button.
   */
  private View view7f080064;

  private View view7f0801c8;

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    // Uses the window's decor view as the root for the required lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backID_preview, "method 'backClick'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveImageID, "method 'saveImageClick'");
    view7f0801c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImageClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
  }
}
