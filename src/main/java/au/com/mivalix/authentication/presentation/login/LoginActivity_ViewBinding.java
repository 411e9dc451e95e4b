/*
 * Wires four views of a LoginActivity's layout to one click handler and removes that wiring on
 * unbind. The constructor finds each view by id in the source view and stores it in a field. It
 * then sets a DebouncingOnClickListener on the view that passes the clicked view to the activity's
 * click$authentication_release, so that one method tells the four apart by the view it receives.
 * unbind clears target first, then removes each listener and drops each view reference.
 */
package au.com.mivalix.authentication.presentation.login;

import android.view.View;

import au.com.mivalix.authentication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private LoginActivity target;

  /**
   * The four view fields are kept only so unbind can detach their listeners.
   */
  private View btnSignIn;

  private View clSignInBase;

  private View tvGotoForgetPassword;

  private View tvSignUp;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'click$authentication_release'");
    btnSignIn = view;
    // A debouncing listener ignores further clicks until its re-enable post has run on the main
    // thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_sign_in_base, "method 'click$authentication_release'");
    clSignInBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_forget_password, "method 'click$authentication_release'");
    tvGotoForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'click$authentication_release'");
    tvSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' hold on the activity while the views
    // themselves may live on.
    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    clSignInBase.setOnClickListener(null);
    clSignInBase = null;
    tvGotoForgetPassword.setOnClickListener(null);
    tvGotoForgetPassword = null;
    tvSignUp.setOnClickListener(null);
    tvSignUp = null;
  }
}
