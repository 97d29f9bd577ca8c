package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Mapper implementation that converts a Collection of Samples into a List of simple objects. The
 * conversion is based on calling {@link Sample#getValue()} for each Sample in the list.
 */

public final class ObjectListMapper implements Mapper {
  public final Collection<Sample> items;

  public ObjectListMapper(final Collection<Sample> items) {
    this.items = items;
  }

  @Override
  public List<?> map(Sample sample) throws Exception {
    // An empty collection yields the shared immutable empty list; otherwise a new mutable list is
    // returned. The sample argument is never read.
    if(items.size() == 0) {
      return Collections.emptyList();
    }
    final List<Object> values = new ArrayList<Object>();
    for(Sample item : items) {
      values.add(item.getValue());
    }
    return values;
  }
}
