/*
 * Fades the owner's holder text view from opaque to transparent over 200 ms, with a
 * FadeOutListener tied to this task receiving the animation events.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class FadeOutTask implements Runnable
{
    public final TextSwitchListener owner;
    
    public FadeOutTask(final TextSwitchListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final View text = this.owner.holder.text;
        final FadeOutListener animationListener = new FadeOutListener(this);
        final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200L);
        animation.startNow();
        // The listener is attached before startAnimation so it gets the start and end callbacks.
        animation.setAnimationListener(animationListener);
        text.startAnimation(animation);
    }
}
