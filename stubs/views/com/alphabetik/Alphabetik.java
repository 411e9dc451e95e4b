// Stand-in for Alphabetik (not served by any registry here): a vertical A-Z letter index that
// reports the tapped letter and its position, and can show one letter in bold.
package com.alphabetik;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alphabetik extends LinearLayout {

    public interface SectionIndexClickListener {
        void onItemClick(View view, int position, String character);
    }

    private SectionIndexClickListener listener;

    public Alphabetik(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (char c = 'A'; c <= 'Z'; c++) {
            final int position = c - 'A';
            final TextView letter = new TextView(context);
            letter.setText(String.valueOf(c));
            letter.setGravity(Gravity.CENTER);
            letter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(v, position, letter.getText().toString());
                }
            });
            addView(letter);
        }
    }

    public void onSectionIndexClickListener(SectionIndexClickListener listener) {
        this.listener = listener;
    }

    public void setLetterToBold(String letter) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTypeface(null, view.getText().toString().equals(letter) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
