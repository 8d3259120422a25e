// Stand-in for the data-binding runtime's TextViewBindingAdapter (not served by any registry here).
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    // Sets the text only when it changed, so that a rebind leaves an unchanged view alone.
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
