/*
 * Animation listener that, when the animation ends, sets the holder's text view to text and posts
 * a TextSwitchRunnable built from this listener to run ten seconds later. The repeat and start
 * callbacks do nothing.
 */
package unnamed;

import android.view.animation.Animation;

public final class TextSwitchListener implements Animation.AnimationListener {
    public final ViewHolderRef holder;
    public final String text;
    public final String nextText;

    public TextSwitchListener(ViewHolderRef holder, String text, String nextText) {
        this.holder = holder;
        this.text = text;
        this.nextText = nextText;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.holder.textView.setText(this.text);
        this.holder.textView.postDelayed(new TextSwitchRunnable(this), 10000L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
