/*
 * Routes taps on the cl_exam_materials and cl_qr_videos rows to the premium features activity's
 * single click handler, and releases both rows on unbind.
 */
package au.com.mivalix.app.presentation.premium_features;

import android.view.View;

import au.com.mivalix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class PremiumFeaturesActivity_ViewBinding implements Unbinder {
  private PremiumFeaturesActivity target;

  private View clExamMaterials;

  private View clQrVideos;

  /**
   * Uses the window's decor view as the search root, which covers everything set with
   * setContentView.
   */
  public PremiumFeaturesActivity_ViewBinding(PremiumFeaturesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremiumFeaturesActivity_ViewBinding(final PremiumFeaturesActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails right here with IllegalStateException if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cl_exam_materials, "method 'click$authentication_release'");
    clExamMaterials = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_qr_videos, "method 'click$authentication_release'");
    clQrVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click$authentication_release(clickedView);
      }
    });
  }

  /**
   * Clears target first so that a repeat call throws, then detaches both listeners and forgets the
   * views.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clExamMaterials.setOnClickListener(null);
    clExamMaterials = null;
    clQrVideos.setOnClickListener(null);
    clQrVideos = null;
  }
}
