package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public abstract class RetryingTimerTask extends TimerTask {

    public final JmDnsCore owner;

    public abstract void schedule(Timer timer);

    public RetryingTimerTask(JmDnsCore owner) {
        this.owner = owner;
    }

    public JmDnsCore getOwner() {
        return owner;
    }

    public abstract String describe();

    @Override
    public String toString() {
        return describe();
    }

    /**
     * When the packet is full and the write throws, the partial packet is sent with flag bit 0x200
     * set, and then the entry is written into a fresh packet. A second failure on the fresh packet
     * propagates.
     */
    public DnsOutgoing writeAdditionalWithRetry(DnsOutgoing out, DnsRecord record, DnsEntry entry) throws IOException {
        try {
            out.writeAdditionalAnswer(record, entry);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUdpPayload();
            int outId = out.getId();

            // Flag 0x200 is only added to the packet that is being sent. The replacement packet is
            // built from the original flags, without 0x200.
            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DnsOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.writeAdditionalAnswer(record, entry);
        }
        // Callers must keep using the returned packet, since it may be a new object.
        return out;
    }

    public DnsOutgoing writeWithRetry(DnsOutgoing out, DnsQuestion question) throws IOException {
        try {
            out.writeQuestion(question);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUdpPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            // The new packet is not given outId, so only the flushed packet keeps the original id.
            out = new DnsOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.writeQuestion(question);
        }
        return out;
    }

    public DnsOutgoing writeWithRetry(DnsOutgoing out, DnsEntry entry) throws IOException {
        try {
            out.writeEntry(entry);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUdpPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DnsOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.writeEntry(entry);
        }
        return out;
    }

    public DnsOutgoing writeWithRetry(DnsOutgoing out, DnsEntry record, long now) throws IOException {
        try {
            out.writeAnswer(record, now);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUdpPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DnsOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.writeAnswer(record, now);
        }
        return out;
    }

    public DnsOutgoing writeWithRetry(DnsOutgoing out, DnsRecord record, DnsEntry entry) throws IOException {
        try {
            out.writeAnswer(record, entry);
        } catch (IOException e) {
            int outFlags = out.getFlags();
            boolean outMulticast = out.isMulticast();
            int outMaxUDPPayload = out.getMaxUdpPayload();
            int outId = out.getId();

            out.setFlags(outFlags | 0x200);
            out.setId(outId);
            owner.send(out);

            out = new DnsOutgoing(outFlags, outMulticast, outMaxUDPPayload);
            out.writeAnswer(record, entry);
        }
        return out;
    }

}
