package unnamed;

import bolts.Continuation;
import bolts.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Continuation that converts a Collection of Tasks into a List of simple objects. The
 * conversion is based on calling {@link Task#getResult()} for each Task in the list.
 */

public final class ObjectListMapper implements Continuation<Void, List<?>> {
  public final Collection<Task<?>> items;

  public ObjectListMapper(final Collection<Task<?>> items) {
    this.items = items;
  }

  @Override
  public List<?> then(Task<Void> task) throws Exception {
    // An empty collection yields the shared immutable empty list; otherwise a new mutable list is
    // returned. The task argument is never read.
    if(items.size() == 0) {
      return Collections.emptyList();
    }
    final List<Object> values = new ArrayList<Object>();
    for(Task<?> item : items) {
      values.add(item.getResult());
    }
    return values;
  }
}
