package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class PropertyReferenceBase extends CallableReference implements KProperty {
    @SinceKotlin(
            version = "1.1"
    )
    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase() {
        super();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public KProperty getReflected() {
        return (KProperty)super.getReflected();
    }

    @Override
    public boolean equals(Object other) {
        // Two references are equal when their owners, names and signatures match and their bound
        // receivers are equal.
        if (other == this) {
            return true;
        } else if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase that = (PropertyReferenceBase)other;
            return this.getOwner().equals(that.getOwner()) && this.getName().equals(that.getName())
                    && this.getSignature().equals(that.getSignature()) && Intrinsics.areEqual(this.getBoundReceiver(), that.getBoundReceiver());
        } else {
            // A reference of another kind is compared against the result of compute().
            return other instanceof KProperty && other.equals(this.compute());
        }
    }

    @Override
    public int hashCode() {
        // The hash uses only the owner, name and signature, matching fields that equals also compares, so
        // equal objects hash alike.
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public boolean isLateinit() {
        return this.getReflected().isLateinit();
    }

    @Override
    @SinceKotlin(
            version = "1.1"
    )
    public boolean isConst() {
        return this.getReflected().isConst();
    }

    @Override
    public String toString() {
        // If compute() returns this object itself, a fixed description is printed instead of delegating.
        KCallable computed = this.compute();
        return computed != this ? computed.toString() : "property " + this.getName() + " (Kotlin reflection is not available)";
    }
}
