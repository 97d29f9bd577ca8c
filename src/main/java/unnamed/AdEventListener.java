/*
 * Forwards three callbacks to the owning AdViewController: the first reports an AD_CLICKED event
 * for the controller's target to AdRegistry, the second calls dismiss, and the third calls
 * AdViewController.finish.
 */
package unnamed;

public final class AdEventListener implements com.appbrain.a.c.a {
    public final AdViewController owner;

    public AdEventListener(final AdViewController a) {
        this.owner = a;
    }

    @Override
    public final void a() {
        AdRegistry.notifyEvent(this.owner.getTarget(), AdRegistry.AdEvent.AD_CLICKED);
    }

    @Override
    public final void b() {
        this.owner.dismiss();
    }

    @Override
    public final void c() {
        AdViewController.finish(this.owner);
    }
}
