/*
 * Checks that an iterable of values is non-null and non-empty and returns it unchanged; it also
 * renders such values as one comma-separated string from each item's string form.
 */
package unnamed;

public class CsvListValidator<I> implements Validator<I> {

	public final String name;

	public CsvListValidator(final String name) {
		this.name = name;
	}

	private String join(final Iterable<I> in) {
		final StringBuffer sb = new StringBuffer();
		for (final I item : in) {
			// The separator is skipped before the first item, so [1, 2] gives "1,2".
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(item);
		}
		return sb.toString();
	}

	@Override
	public String convertValue(Iterable<I> items) {
		return join(items);
	}

	@Override
	public Iterable<I> validate(Iterable<I> value)
			throws IllegalArgumentException {
		if ((value == null) || !value.iterator().hasNext()) {
			throw new IllegalArgumentException(name
					+ " must have at least one value");
		}
		return value;
	}

	@Override
	public String getName() {
		return name;
	}
}
