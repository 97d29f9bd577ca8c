package unnamed;

import java.io.IOException;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * Receiver of Bytes from remote data transfer service
 */
public class DataReceiver extends AbstractDescribedItem implements DataService.Iface {
    public static final String TAG = "DataRequesterService";
    public OutputSink writer;
    public TransferSession session;
    public SessionListener listener;
    public long bytesReceived;
    public boolean completed;

    public DataReceiver(OutputSink writer) {
        this.writer = writer;
        // Progress starts at zero; completion is reached only when the count exactly equals the
        // session's totalBytes.
        bytesReceived = 0;
        completed = false;
    }

    @Override
    public TProcessor createProcessor() {
        return new DataService.ProcessorFactory<>(this);
    }

    /**
     * Initialize the TransferSession associated to this DataReceiver
     * @param session session to be associated with this DataReceiver
     */
    public void setSession(TransferSession session) {
        this.session = session;
        // Setting the session re-checks progress, so a session of 0 total bytes completes at once.
        checkProgress();
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public interface SessionListener {
        void onSessionChanged(TransferSession session);
    }


    /**
     *
     * @param startByte Starting byte of the bytes received relative to the absolute transfer number
     * @param input Bytes sent by the server to requester
     */
    @Override
    public void receiveData(TransferSession session, long startByte, byte[] input) throws TException {
        // If the session has completed nevertheless the server continued sending data back to the requester
        // then this data cannot be processed and called back to the OutputSink
        Log2.info(TAG, "Receiving data for session :" + session + ": start byte :" + startByte);
        // Once completed, any further data is dropped without writing or counting.
        if (completed) {
            Log2.warning(TAG, "Transfer for session :" + session + " has completed. Ignoring data received after completion");
            return;
        }
        if (input == null) {
            Log2.error(TAG, "data fragment did not have enough bytes");
            return;
        }
        Log2.info(TAG, "Bytes length :" + input.length);
        try {
            // A write failure is logged and the fragment is not counted, so completion is not
            // reached with incomplete output.
            writer.write(input);
        } catch (IOException e) {
           Log2.error(TAG, "Exception when writing bytes", e);
           return;
        }
        bytesReceived += input.length;
        Log2.info(TAG, "Bytes received so far :" + bytesReceived);
        checkProgress();
    }

    /**
     * Verify if all the bytes have been received based on the remote transfer request
     */
    private void checkProgress() {
        // Receiving more than totalBytes only logs a warning; as the count never returns to
        // equality, the transfer then never completes.
        if (isTransferExceeded()) {
            Log2.warning(TAG, "Transfer for session :" + this.session + " has exceeded. Total received :" + bytesReceived);
        }
        if (isTransferComplete()) {
            finishTransfer();
        }
    }

    private boolean isTransferExceeded() {
        return session != null && bytesReceived > session.totalBytes;
    }

    /**
     * Close the output stream and notify client about transfer completion
     */
    private void finishTransfer() {
        Log2.info(TAG, "Transfer complete for session :" + this.session);
        try {
            // The writer is closed before completed is set, and a close failure does not stop
            // completion being marked.
            writer.close();
        } catch (IOException e) {
            Log2.error(TAG, "Exception when closing writer", e);
        }
        completed = true;
        if (listener != null) {
            // The listener is notified asynchronously through a submitted task, only when one is
            // set at completion time.
            TaskRunner.submit("DataRequesterService_init", new TransferCompleteTask(this));
        }

    }

    /**
     * Whether the total bytes of the session equal the bytes received so far.
     */
    private boolean isTransferComplete() {
        return session != null && session.totalBytes == bytesReceived;
    }

    @Override
    public Object getHandler() {
        return this;
    }
}
