package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) transfer completion: tells the receiver's
 * listener that its session is complete.
 */
public class TransferCompleteTask implements Runnable {

  public final DataReceiver receiver;

  public TransferCompleteTask(DataReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void run() {
    receiver.listener.onSessionChanged(receiver.session);
  }
}
