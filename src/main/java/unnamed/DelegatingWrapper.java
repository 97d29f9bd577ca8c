package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty0;

/**
 * Forwards the handle and the target to the reflected object, which must itself be a KProperty0 or
 * the cast fails.
 */
public abstract class DelegatingWrapper extends PropertyReferenceBase implements KProperty0 {

    public DelegatingWrapper() {}

    @SinceKotlin(version = "1.1")
    public DelegatingWrapper(Object t) {
        super(t);
    }

    @Override
    public KProperty0.Getter getGetter() {
        KProperty0 wrapper = (KProperty0) getReflected();
        return wrapper.getGetter();
    }

    @Override
    @SinceKotlin(version = "1.1")
    public Object getDelegate() {
        KProperty0 wrapper = (KProperty0) getReflected();
        return wrapper.getDelegate();
    }

    @Override
    public KCallable computeReflected() {
        return PropertyReflection.describe(this);
    }

    @Override
    public Object invoke() {
        // Calling the wrapper just returns its current value.
        return get();
    }
}
