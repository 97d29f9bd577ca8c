/*
 * Calls release() on the target that ReleaseOwner.getTarget returns for the owner.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
  public ReleaseRunnable(ReleaseOwner owner) {
    this.owner = owner;
  }
  @Override
  public final void run() {
    ReleaseOwner.getTarget(this.owner).release();
  }

  public final ReleaseOwner owner;
}
