package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) concurrency annotations; they have no effect at
 * run time.
 */
public final class ThreadSafety {

  private ThreadSafety() {
  }

  /** Names the lock that guards a field. */
  @Retention(RetentionPolicy.CLASS)
  @Target(ElementType.FIELD)
  public @interface Guarded {
    String value();
  }
}
