package unnamed;

/**
 * The next switch of a rotating text: the shown text fades out, then the next one shows.
 */
public class TextSwitchRunnable implements Runnable {
    private final TextSwitchListener listener;

    public TextSwitchRunnable(TextSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The fade runs right here, on the calling thread. A new listener gets the next text and
        // then the current one, in that order.
        new FadeOutTask(new TextSwitchListener(listener.holder, listener.nextText, listener.text)).run();
    }
}
