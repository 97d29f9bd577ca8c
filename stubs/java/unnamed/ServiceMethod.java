package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) service method annotation: the thrift field ids
 * of a method's arguments and declared exceptions, and whether it is one way.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ServiceMethod {

  short[] ids() default {};

  short[] exceptionIds() default {};

  boolean oneway() default false;
}
