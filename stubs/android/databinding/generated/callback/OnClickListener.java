// Stand-in for the data-binding compiler's generated click callback (not served by any registry here):
// a View.OnClickListener that hands the click to its listener.
package android.databinding.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    private final Listener listener;

    public OnClickListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
    }

    public interface Listener {
        void onClick(View view);
    }
}
