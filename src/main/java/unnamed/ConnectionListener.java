/*
 * Callback interface for connection events; its constants give the integer codes 0 to 2 used as
 * states.
 */
package unnamed;

/**
 * Listener for network connection status.
 */
public interface ConnectionListener {
  int STATE_DISCONNECTED = 0;
  int STATE_CONNECTING = 1;
  int STATE_CONNECTED = 2;
  void onStatusChanged(int state);
  void onError(int status);
  void onConnected();
  void onDisconnected();
}
