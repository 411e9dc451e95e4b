/*
 * Wires five views of a Registration screen to a single click method on that screen, and later
 * detaches them. The constructor looks up each view by id under a root view, stores it in a field,
 * and gives it a debouncing listener that forwards the clicked view to the target. The target then
 * tells the clicks apart by that view argument. unbind must run at most once, after binding, and
 * it clears every listener and reference.
 */
package au.com.mivalix.authentication.presentation.registration;

import android.view.View;

import au.com.mivalix.authentication.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class Registration_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks bindings that are already
   * cleared.
   */
  private Registration target;

  private View btnSignUp;

  private View tvPp;

  private View tvTermAndCon;

  private View tvSignIn;

  private View clSignInBase;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the whole
   * window.
   */
  public Registration_ViewBinding(Registration target) {
    this(target, target.getWindow().getDecorView());
  }

  public Registration_ViewBinding(final Registration target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the method in the error, so a layout
    // missing any of these five ids fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "method 'click$authentication_release'");
    btnSignUp = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pp, "method 'click$authentication_release'");
    tvPp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term_and_con, "method 'click$authentication_release'");
    tvTermAndCon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'click$authentication_release'");
    tvSignIn = view;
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
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's hold on the target, so the views no
    // longer keep the screen reachable.
    btnSignUp.setOnClickListener(null);
    btnSignUp = null;
    tvPp.setOnClickListener(null);
    tvPp = null;
    tvTermAndCon.setOnClickListener(null);
    tvTermAndCon = null;
    tvSignIn.setOnClickListener(null);
    tvSignIn = null;
    clSignInBase.setOnClickListener(null);
    clSignInBase = null;
  }
}
