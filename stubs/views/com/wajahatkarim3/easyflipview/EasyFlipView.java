// Stand-in for EasyFlipView (not served by any registry here): a frame with a back face (first
// child) and a front face (second child); the front shows first and flipTheView swaps them.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private boolean frontSide = true;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show();
    }

    public void flipTheView(boolean withAnimation) {
        frontSide = !frontSide;
        show();
    }

    private void show() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(frontSide ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(frontSide ? View.VISIBLE : View.GONE);
    }
}
