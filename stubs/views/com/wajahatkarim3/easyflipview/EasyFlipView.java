// Stand-in for EasyFlipView (not served by any registry here): a frame with a back face (first
// child) and a front face (second child); the front shows first and flipTheView swaps them in an
// animated flip that takes FLIP_DURATION.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private static final long FLIP_DURATION = 400;
    private boolean frontSide = true;
    private boolean flipping;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show();
    }

    /** Turns the frame edge-on, swaps the faces and turns it back; calls while that runs are ignored. */
    public void flipTheView(boolean withAnimation) {
        if (flipping) return;
        flipping = true;
        animate().rotationY(90).setDuration(FLIP_DURATION / 2).withEndAction(() -> {
            frontSide = !frontSide;
            show();
            setRotationY(-90);
            animate().rotationY(0).setDuration(FLIP_DURATION / 2).withEndAction(() -> flipping = false);
        });
    }

    private void show() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(frontSide ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(frontSide ? View.VISIBLE : View.GONE);
    }
}
