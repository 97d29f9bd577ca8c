package unnamed;

import java.util.concurrent.Callable;

/**
 * Records how long a task waited between construction and the start of its run, then runs it
 * inside a trace section.
 */
public final class TimedCallable implements Callable {
  public final Callable delegate;
  public final long thresholdMicros;
  public final String traceSection;
  public final String name;
  public long startMicros;

  public TimedCallable(String name, long thresholdMicros, String traceSection,
      Callable c) {
    this.name = name;
    this.thresholdMicros = thresholdMicros;
    this.traceSection = traceSection;
    this.delegate = c;
    // Start the timer as soon as the callable is constructed.
    this.startMicros = System.nanoTime() / 1000;
  }

  @Override
  public Object call() throws Exception {
    // Record how long it took to actually start the execution.
    long now = System.nanoTime() / 1000;
    // The logged value is the wait minus the threshold, so it is negative when the task started
    // within the threshold; for example a 5000 µs wait with a 2000 µs threshold logs 3000.
    Log2.metric(null, name, ((Log2.Metrics.Event) null).ADD_TIMER, now - startMicros
        - thresholdMicros);
    
    String sessionId = TaskRunner.beginSection(traceSection);
    try {
      return delegate.call();
    } finally {
      // The section is ended in finally so it closes even when the delegate throws.
      TaskRunner.endSection(traceSection, sessionId);
    }
  }
}
