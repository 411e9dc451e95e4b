/*
 * Ties the profile screen's save and change-password buttons to the activity's single click
 * handler, which receives the tapped view. Both views stay referenced until unbind(), which may be
 * called once.
 */
package au.com.mivalix.app.presentation.profile;

import android.view.View;

import au.com.mivalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View btnSaveProfile;

  private View btnChangePassword;

  /**
   * Convenience form that searches the activity window; the two-argument constructor does the
   * binding.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save_profile, "method 'click$authentication_release'");
    btnSaveProfile = view;
    // Wrapped in DebouncingOnClickListener so rapid repeat taps are filtered before they reach the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'click$authentication_release'");
    btnChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSaveProfile.setOnClickListener(null);
    btnSaveProfile = null;
    btnChangePassword.setOnClickListener(null);
    btnChangePassword = null;
  }
}
