/*
 * Connects ten tappable rows of the More screen to one click handler on the fragment, passing the
 * tapped view along. The constructor finds each view under the given root and keeps it in a field.
 * unbind() later clears every listener and field, and may run only once.
 */
package au.com.mivalix.app.presentation.more;

import android.view.View;

import au.com.mivalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(); unbind() uses it to detect a second call.
   */
  private MoreFragment target;

  /**
   * Each row is kept only so that unbind() can remove its listener.
   */
  private View clProfileBase;

  private View clSubscriptionsBase;

  private View clAboutUsBase;

  private View clPpBase;

  private View clTncBase;

  private View clLogoutBase;

  private View clPremiumFeaturesBase;

  private View clPlaneBase;

  private View clVideos;

  private View clCsBase;

  /**
   * Takes the search root explicitly, unlike the activity bindings, because a fragment has no
   * window to fall back on.
   */
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, and names
    // the bound method in its message.
    view = Utils.findRequiredView(source, R.id.cl_profile_base, "method 'click$authentication_release'");
    clProfileBase = view;
    // DebouncingOnClickListener filters out rapid repeated taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_subscriptions_base, "method 'click$authentication_release'");
    clSubscriptionsBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_us_base, "method 'click$authentication_release'");
    clAboutUsBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pp_base, "method 'click$authentication_release'");
    clPpBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_tnc_base, "method 'click$authentication_release'");
    clTncBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    // The logout row goes to the same handler as the other rows; only the clickedView argument
    // tells the target which row was tapped.
    view = Utils.findRequiredView(source, R.id.cl_logout_base, "method 'click$authentication_release'");
    clLogoutBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_premium_features_base, "method 'click$authentication_release'");
    clPremiumFeaturesBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_plane_base, "method 'click$authentication_release'");
    clPlaneBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_videos, "method 'click$authentication_release'");
    clVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    // This is the last of the ten lookups. A missing id in any of them throws at that point, so
    // later rows are never bound.
    view = Utils.findRequiredView(source, R.id.cl_cs_base, "method 'click$authentication_release'");
    clCsBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous objects that capture target, so the views no
    // longer keep the fragment reachable.
    clProfileBase.setOnClickListener(null);
    clProfileBase = null;
    clSubscriptionsBase.setOnClickListener(null);
    clSubscriptionsBase = null;
    clAboutUsBase.setOnClickListener(null);
    clAboutUsBase = null;
    clPpBase.setOnClickListener(null);
    clPpBase = null;
    clTncBase.setOnClickListener(null);
    clTncBase = null;
    clLogoutBase.setOnClickListener(null);
    clLogoutBase = null;
    clPremiumFeaturesBase.setOnClickListener(null);
    clPremiumFeaturesBase = null;
    clPlaneBase.setOnClickListener(null);
    clPlaneBase = null;
    clVideos.setOnClickListener(null);
    clVideos = null;
    clCsBase.setOnClickListener(null);
    clCsBase = null;
  }
}
