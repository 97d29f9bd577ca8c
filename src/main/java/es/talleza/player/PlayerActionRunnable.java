/*
 * Runnable that makes the held activity's action bar visible each time it runs.
 */
package es.talleza.player;

public class PlayerActionRunnable implements Runnable{

    public final VideoWebPlayerActivity activity;

    public PlayerActionRunnable(VideoWebPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setActionBarVisible(true);
    }
}
