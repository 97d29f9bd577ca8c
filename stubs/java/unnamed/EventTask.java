/*
 * Stand-in for the AppBrain SDK's delivery of an interstitial event to the callback registered under its id.
 */
package unnamed;

public final class EventTask implements Runnable {
    public final AdRegistry.AdEvent event;
    public final int id;

    public EventTask(AdRegistry.AdEvent event, int id) {
        this.event = event;
        this.id = id;
    }

    @Override
    public void run() {
        AdRegistry.Entry entry = AdRegistry.getPending().get(id);
        if (entry == null) {
            return;
        }
        switch (event) {
            case CREATED:
                entry.created = true;
                entry.callback.onPresented();
                break;
            case CREATION_FAILED:
                AdRegistry.getPending().remove(id);
                entry.callback.onError(Callback.ErrorCode.ERROR);
                break;
            case DISMISSED:
                entry.dismissed = true;
                AdRegistry.getPending().remove(id);
                entry.callback.onDismissed();
                break;
            case AD_CLICKED:
                entry.callback.onClick();
                break;
        }
    }
}
