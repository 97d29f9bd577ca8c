/*
 * Checks that an Iterable holds exactly one value and converts that value to its string form.
 * Null, empty or multi-value input raises an IllegalArgumentException labelled with the configured
 * name.
 */
package unnamed;

import java.util.Iterator;

public class SingleValueValidator<T> implements Validator<T> {

    public final String name;
    
    public SingleValueValidator(String name) {
        this.name = name;
    }
    
    @Override
    public Iterable<T> validate(Iterable<T> values) throws IllegalArgumentException {
        if (values == null) {
            throw new IllegalArgumentException(name + " can not be null");
        }
        
        final Iterator<T> iterator = values.iterator();
        if (!iterator.hasNext()) {
            throw new IllegalArgumentException(name + " can not be empty");
        }

        // Consuming the first element lets hasNext show whether a second element exists.
        iterator.next();
        if (iterator.hasNext()) {
            throw new IllegalArgumentException(name + " can only take a single value");
        }
        
        return values;
    }
    
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String convertValue(Iterable<T> values) {
        // Expects input that has already passed validate; only the first element is converted.
        final Iterator<T> iterator = values.iterator();
        return iterator.next().toString();
    }

}
