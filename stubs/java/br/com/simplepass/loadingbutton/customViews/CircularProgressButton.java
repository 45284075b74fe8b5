package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for the loading-button library's CircularProgressButton, which no registry here
 * serves: a button that shows a busy state, disabled, while work runs.
 */
public class CircularProgressButton extends AppCompatButton {

    private CharSequence mIdleText;

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (mIdleText == null) {
            mIdleText = getText();
        }
        setText("\u2026");
        setEnabled(false);
    }

    public void revertAnimation() {
        if (mIdleText != null) {
            setText(mIdleText);
            mIdleText = null;
        }
        setEnabled(true);
    }
}
