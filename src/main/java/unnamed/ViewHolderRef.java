package unnamed;

import android.widget.TextView;

/**
 * The text view whose text switches, as TextSwitchListener and FadeOutTask reach it.
 */
public class ViewHolderRef {
    public final TextView textView;
    /**
     * The same view as textView, under a second name.
     */
    public final TextView text;

    public ViewHolderRef(TextView textView) {
        this.textView = textView;
        this.text = textView;
    }
}
