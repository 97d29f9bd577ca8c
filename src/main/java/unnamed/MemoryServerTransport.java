/*
 * Acts as an in-process Thrift server socket: clients hand over MemoryClientTransport objects
 * through enqueue, and acceptImpl takes each one from a bounded queue, applies the server timeout
 * and opens it. listen must run first to mark the transport running and register it with the
 * owner. close unregisters it, clears running and queues a poison pill to wake a thread blocked in
 * acceptImpl.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class MemoryServerTransport extends TServerTransport {

    public static final String NAME = "TWpMemoryServerTransport";
    
    /**
     * A sentinel that is never returned to callers; acceptImpl recognises it by identity and stops
     * accepting.
     */
    public static final MemoryClientTransport POISON_PILL = new MemoryClientTransport(null, "poison", 0, false);

    public static final long TIMEOUT_MS = 1000;
    
    public static final int QUEUE_CAPACITY = 200;

    public final TransportRegistry owner;
    public final String name;
    /**
     * Volatile because close can run on a different thread from the one blocked in acceptImpl.
     */
    public volatile boolean running = false;
    public BlockingQueue<MemoryClientTransport> queue = new LinkedBlockingQueue<MemoryClientTransport>(QUEUE_CAPACITY);
    public int timeout;

    public MemoryServerTransport(final TransportRegistry owner, final String name, final int timeout) {
        this.owner = owner;
        this.name = name;
        this.timeout = timeout;
    }

    
    public void enqueue(MemoryClientTransport transport) throws TTransportException {
        if (!running) {
            throw new TTransportException(TTransportException.NOT_OPEN,
                    "Server socket is not running");
        }
        
        try {
            // Waits up to one second for a free slot among the 200; if the queue is still full
            // after that, the server is reported as busy.
            if (!queue.offer(transport, TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
               throw new TTransportException("Connection failed. Server transport is busy.");
            }
        } catch (InterruptedException ex) {
            throw new TTransportException("Interrupted when making connection");
        } catch (NullPointerException ex) {
            throw new TTransportException("Transport is null");
        }
    }

    @Override
    public TTransport acceptImpl() throws TTransportException {
        if (!running) {
            throw new TTransportException(6,
                    "Can't accept while TWpMemoryServerTransport closed! ");
        }

        try {
            final MemoryClientTransport client = queue.take();
            
            // running is checked again because close may have run while take was blocked; in that
            // case the queue is emptied and null is returned instead of a client.
            if (running && client != POISON_PILL) {
                client.setTimeout(timeout);
                client.open();
                return client;
            } else {
                queue.clear();
            }
        } catch (InterruptedException ex) {
            Log2.debug(NAME, "Server socket interrupted");
        }
        return null;
    }

    @Override
    public void close() {
        if (running) {
            Log2.info(NAME, "Closing server transport " + this.name);
            this.owner.unregisterTransport(this);
            this.running = false;
            // offer returns at once instead of blocking close when the queue is full.
            this.queue.offer(POISON_PILL);
        }
    }

    
    @Override
    public void interrupt() {
        this.close();
    }

    @Override
    public void listen() {
        this.running = true;
        this.owner.registerTransport(this);
    }

    public String getName() {
        return this.name;
    }
}
