/*
 * Serves as a base for jmDNS timer tasks that build outgoing DNS messages and must handle a
 * message that runs out of room. Each write helper tries to add one item to the current
 * DNSOutgoing. If that throws IOException, the helper marks the current message as truncated,
 * sends it through the owner, and starts a fresh message with the same flags, multicast setting
 * and payload limit to hold the item. Callers must go on with the returned message, which may be a
 * new object.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.jmdns.impl.DNSIncoming;
import javax.jmdns.impl.DNSOutgoing;
import javax.jmdns.impl.DNSQuestion;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;

public abstract class RetryingTimerTask extends TimerTask {

    public final JmDNSImpl owner;

    /**
     * Subclasses decide how they are placed on the given Timer.
     */
    public abstract void schedule(Timer timer);

    public RetryingTimerTask(JmDNSImpl owner) {
        this.owner = owner;
    }

    public JmDNSImpl getOwner() {
        return owner;
    }

    /**
     * toString returns this text, so each subclass supplies its own string form.
     */
    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }

    public DNSOutgoing writeAdditionalWithRetry(DNSOutgoing out, DNSIncoming record, DNSRecord entry) throws IOException {
        try {
            out.addAdditionalAnswer(record, entry);
        } catch (IOException e) {
            // These settings are read before sending, so the replacement message matches the one
            // that overflowed.
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUDPPayload();
            int outId = out.getId();

            // 0x200 is the DNS header TC bit, which marks the message being sent as truncated,
            // with the rest following in a later message.
            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            // The new message takes the flags read before the TC bit was added; if the item still
            // does not fit in an empty message, the second add throws to the caller.
            out = new DNSOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.addAdditionalAnswer(record, entry);
        }
        return out;
    }

    public DNSOutgoing writeWithRetry(DNSOutgoing out, DNSQuestion question) throws IOException {
        try {
            // Same overflow handling as the other helpers, here for a question entry.
            out.addQuestion(question);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUDPPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DNSOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.addQuestion(question);
        }
        return out;
    }

    public DNSOutgoing writeWithRetry(DNSOutgoing out, DNSRecord entry) throws IOException {
        try {
            // Same overflow handling, here for an authoritative answer record.
            out.addAuthorativeAnswer(entry);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUDPPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DNSOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.addAuthorativeAnswer(entry);
        }
        return out;
    }

    public DNSOutgoing writeWithRetry(DNSOutgoing out, DNSRecord record, long now) throws IOException {
        try {
            // Same overflow handling, here for an answer added with the given current time.
            out.addAnswer(record, now);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUDPPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DNSOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.addAnswer(record, now);
        }
        return out;
    }

    public DNSOutgoing writeWithRetry(DNSOutgoing out, DNSIncoming record, DNSRecord entry) throws IOException {
        try {
            out.addAnswer(record, entry);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUDPPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DNSOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.addAnswer(record, entry);
        }
        return out;
    }

}
