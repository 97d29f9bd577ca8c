/*
 * Checks two jmDNS timer tasks against a JmDNSImpl subclass that records sends and cache cleanings
 * instead of using the network. The first test fills an outgoing query, then a response, until
 * writeWithRetry returns a different packet. It checks that the full packet was sent once with the
 * truncation flag and that the overflowing entry went into a new packet. The second test schedules
 * a RecordReaperTask on a Timer whose schedule runs the task at once, and checks timings and
 * cleanings while the DNS is open and after it reports closing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.jmdns.impl.DNSOutgoing;
import javax.jmdns.impl.DNSQuestion;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;
import javax.jmdns.impl.constants.DNSConstants;
import javax.jmdns.impl.constants.DNSRecordClass;
import javax.jmdns.impl.constants.DNSRecordType;

/** The jmDNS copies: the truncation retry of RetryingTimerTask and the RecordReaperTask on a Timer. */
public class RetryingTimerTaskTest {

    /** A jmDNS instance that records what it is told to send and how often it cleans its cache. */
    public static class RecordingDns extends JmDNSImpl {
        /**
         * Assigned in newDns, because the object is allocated without its constructor, so field
         * initialisers never run.
         */
        List<DNSOutgoing> sent;
        /**
         * Counts cleanCache calls; the reaper test reads it after each run.
         */
        int cleanings;
        /**
         * Set by the test to make isClosing true, which is expected to stop the reaper from
         * cleaning or rescheduling.
         */
        boolean closing;

        RecordingDns() throws IOException {
            // Not reached in these tests, since newDns allocates the object directly.
            super(null, null);
        }

        @Override public void send(DNSOutgoing out) { sent.add(out); }
        @Override public void cleanCache() { cleanings++; }
        @Override public boolean isClosing() { return closing; }
        @Override public boolean isCanceled() { return false; }
        @Override public String getName() { return "test"; }
    }

    /** Built without its constructor, which would open a multicast socket on the network. */
    private static RecordingDns newDns() throws Exception {
        // Reflection on sun.misc.Unsafe allocates the object without running any constructor, so
        // every field starts at its default: null, 0 and false.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        RecordingDns dns = (RecordingDns) allocate.invoke(field.get(null), RecordingDns.class);
        dns.sent = new ArrayList<>();
        return dns;
    }

    /**
     * A task whose schedule and run do nothing, so only writeWithRetry is exercised.
     */
    private static RetryingTimerTask task(JmDNSImpl dns) {
        return new RetryingTimerTask(dns) {
            @Override public void schedule(Timer timer) { }
            @Override public String describe() { return "task"; }
            @Override public void run() { }
        };
    }

    @Test
    public void aFullPacketIsSentTruncatedAndTheEntryGoesIntoAFreshOne() throws Exception {
        RecordingDns dns = newDns();
        RetryingTimerTask task = task(dns);
        // 120 is the maximum UDP payload, so only a few questions fit before the packet is full.
        DNSOutgoing out = new DNSOutgoing(DNSConstants.FLAGS_QR_QUERY, true, 120);
        DNSOutgoing first = out;
        int questions = 0;
        // Adds one question per pass until writeWithRetry returns a packet other than first, which
        // happens when a question does not fit. questions then also counts that last question,
        // hence questions - 1 in first.
        while (out == first) {
            out = task.writeWithRetry(out, DNSQuestion.newQuestion("service" + questions + "._http._tcp.local.",
                    DNSRecordType.TYPE_PTR, DNSRecordClass.CLASS_IN, false));
            questions++;
        }
        assertEquals(1, dns.sent.size());
        assertSame(first, dns.sent.get(0));
        // Masking with FLAGS_TC isolates the truncation bit, which must be set on the sent packet.
        // The new packet carries the plain query flags and the same payload limit.
        assertEquals(DNSConstants.FLAGS_TC, first.getFlags() & DNSConstants.FLAGS_TC);
        assertEquals(questions - 1, first.getNumberOfQuestions());
        assertEquals(DNSConstants.FLAGS_QR_QUERY, out.getFlags());
        assertEquals(1, out.getNumberOfQuestions());
        assertEquals(first.getMaxUDPPayload(), out.getMaxUDPPayload());

        // Answers take the same path.
        DNSOutgoing answers = new DNSOutgoing(DNSConstants.FLAGS_QR_RESPONSE, true, 120);
        DNSOutgoing last = answers;
        long now = System.currentTimeMillis();
        // Passes answers on every call and keeps only the return value, which equals answers until
        // a record overflows; now is the time against which each record is written.
        for (int i = 0; last == answers; i++) {
            last = task.writeWithRetry(answers, new DNSRecord.Pointer("_http._tcp.local.", DNSRecordClass.CLASS_IN, false,
                    DNSConstants.DNS_TTL, "service" + i + "._http._tcp.local."), now);
        }
        assertEquals(2, dns.sent.size());
        assertSame(answers, dns.sent.get(1));
        assertEquals(DNSConstants.FLAGS_TC, answers.getFlags() & DNSConstants.FLAGS_TC);
        assertNotSame(answers, last);
        assertEquals(1, last.getNumberOfAnswers());
    }

    @Test
    public void theReaperCleansTheCacheEveryTenSecondsUntilTheDnsCloses() throws Exception {
        RecordingDns dns = newDns();
        final List<Long> timings = new ArrayList<>();
        // A Timer whose periodic schedule records the delay and period and runs the task once in
        // place, so the test sees both without waiting.
        Timer timer = new Timer(true) {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                timings.add(delay);
                timings.add(period);
                task.run();
            }
        };
        try {
            // With the DNS open, scheduling records 10000 ms for both delay and period and cleans
            // once.
            new RecordReaperTask(dns).schedule(timer);
            assertEquals(List.of(10000L, 10000L), timings);
            assertEquals(1, dns.cleanings);

            // Once closing, neither a direct run nor scheduling adds a cleaning or a timing.
            dns.closing = true;
            RecordReaperTask reaper = new RecordReaperTask(dns);
            reaper.run();
            reaper.schedule(timer);
            assertEquals(1, dns.cleanings);
            assertEquals(2, timings.size());
        } finally {
            // Cancels the daemon timer thread even when an assertion fails.
            timer.cancel();
        }
    }
}
