package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * When the text has faded out, the new text fades in; its listener sets it and schedules the next switch.
 */
public class FadeOutListener implements Animation.AnimationListener {
    private final FadeOutTask task;

    public FadeOutListener(FadeOutTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // The fade-in goes from transparent to opaque over 200 ms.
        fadeIn.setDuration(200L);
        // The new text is set while it is invisible, at the end of the fade-out, so the switch is
        // not seen.
        task.owner.holder.text.setText(task.owner.text);
        fadeIn.setAnimationListener(task.owner);
        task.owner.holder.text.startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
