/*
 * Binds the reset-password button and the forgot_password_base layout to the activity's single
 * click handler, which gets the tapped view. Views are found once under a root view and held until
 * unbind(), which may run only once.
 */
package au.com.mivalix.authentication.presentation.forgotpassword;

import android.view.View;

import au.com.mivalix.authentication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  private View btnAuthResetPassword;

  private View forgotPasswordBase;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public ForgotPassword_ViewBinding(ForgotPassword target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword_ViewBinding(final ForgotPassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_auth_reset_password, "method 'click$authentication_release'");
    btnAuthResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    // The base layout is clickable too and reaches the same handler; only the clickedView argument
    // tells the two apart.
    view = Utils.findRequiredView(source, R.id.forgot_password_base, "method 'click$authentication_release'");
    forgotPasswordBase = view;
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

    // Removing the listeners stops the views from holding onto the activity through the captured
    // target.
    btnAuthResetPassword.setOnClickListener(null);
    btnAuthResetPassword = null;
    forgotPasswordBase.setOnClickListener(null);
    forgotPasswordBase = null;
  }
}
