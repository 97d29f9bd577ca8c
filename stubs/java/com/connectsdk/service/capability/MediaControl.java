// Stand-in for Connect SDK's MediaControl capability.
package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaControl extends CapabilityMethods {
    String FastForward = "MediaControl.FastForward";
    String Rewind = "MediaControl.Rewind";
    String Seek = "MediaControl.Seek";

    enum PlayStateStatus {Unknown, Idle, Playing, Paused, Buffering, Finished}

    interface PlayStateListener extends ResponseListener<PlayStateStatus> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getPosition(PositionListener listener);

    void getDuration(DurationListener listener);

    /**
     * Returns nothing here, while the SDK's subscribePlayState returns a ServiceSubscription for
     * unsubscribing later.
     */
    void subscribePlayState(PlayStateListener listener);
}
