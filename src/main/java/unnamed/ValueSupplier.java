/*
 * Supplier whose get delegates every call to the static Holder.newValue().
 */
package unnamed;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {
    public final Holder owner;

    public ValueSupplier(Holder owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return Holder.newValue();
    }
}
