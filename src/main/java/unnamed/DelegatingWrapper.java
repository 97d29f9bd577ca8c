package unnamed;

/**
 * Forwards the handle and the target to the reflected object, which must itself be a Wrapper or
 * the cast fails.
 */
public abstract class DelegatingWrapper extends PropertyReferenceBase implements Wrapper {

    public DelegatingWrapper() {}

    @SinceVersion(version = "1.1")
    public DelegatingWrapper(Object t) {
        super(t);
    }

    @Override
    public Wrapper.Handle getHandle() {
        Wrapper wrapper = (Wrapper) getReflected();
        return wrapper.getHandle();
    }

    @Override
    @SinceVersion(version = "1.1")
    public Object getTarget() {
        Wrapper wrapper = (Wrapper) getReflected();
        return wrapper.getTarget();
    }

    @Override
    public PropertyDescriptor createDescriptor() {
        return PropertyReflection.describe(this);
    }

    @Override
    public Object call() {
        // Calling the wrapper just returns its current value.
        return get();
    }
}
