/*
 * Calls a(level) on the object that c.a(owner) returns, unless that object's j() is true and level
 * is not above its k().
 */
package unnamed;

public final class ImpressionRunnable implements Runnable {
    public final int level;
    public final com.appbrain.a.c owner;
    
    public ImpressionRunnable(final com.appbrain.a.c owner, final int level) {
        this.owner = owner;
        this.level = level;
    }
    
    @Override
    public final void run() {
        if (!com.appbrain.a.c.a(this.owner).j() || this.level > com.appbrain.a.c.a(this.owner).k()) {
            com.appbrain.a.c.a(this.owner).a(this.level);
        }
    }
}
