// Stand-in for the data-binding runtime's generated click callback under its minified name (not served by any
// registry here): a View.OnClickListener that hands the click to its listener.
package android.databinding.b.a;

import android.view.View;

public final class a implements View.OnClickListener {
    private final a_2 listener;

    public a(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.a(view);
    }

    public interface a_2 {
        void a(View view);
    }
}
