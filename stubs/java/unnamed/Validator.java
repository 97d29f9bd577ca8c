package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) discovery filter key: its name, a check of the
 * values given for it, and their text form.
 */
public interface Validator<T> {

  String getName();

  Iterable<T> validate(Iterable<T> values) throws IllegalArgumentException;

  String convertValue(Iterable<T> values);
}
