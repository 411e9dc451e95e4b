/*
 * Connects the change-password screen's save button and its tv_fp text to the activity's single
 * click handler, which receives the tapped view. Each view is looked up once in the constructor
 * and held in a field until unbind() releases it; unbind() may run only once.
 */
package au.com.mivalix.app.presentation.change_password;

import android.view.View;

import au.com.mivalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnSavePassword;

  private View tvFp;

  /**
   * Searches the activity's whole window, so the content view must already be set.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the text names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_save_password, "method 'click$authentication_release'");
    btnSavePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fp, "method 'click$authentication_release'");
    tvFp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSavePassword.setOnClickListener(null);
    btnSavePassword = null;
    tvFp.setOnClickListener(null);
    tvFp = null;
  }
}
