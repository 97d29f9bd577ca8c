package unnamed;

public abstract class PropertyReferenceBase extends Tna implements kqa {
    @rga(
            version = "1.1"
    )
    public PropertyReferenceBase(Object receiver) {
        super(receiver);
    }

    public PropertyReferenceBase() {
        super();
    }

    @Override
    @rga(
            version = "1.1"
    )
    public kqa t() {
        return (kqa)super.t();
    }

    @Override
    public boolean equals(Object other) {
        // Two references are equal when their s(), getName() and u() values match and loa.a holds
        // for their r() values.
        if (other == this) {
            return true;
        } else if (other instanceof PropertyReferenceBase) {
            PropertyReferenceBase that = (PropertyReferenceBase)other;
            return this.s().equals(that.s()) && this.getName().equals(that.getName())
                    && this.u().equals(that.u()) && loa.a(this.r(), that.r());
        } else {
            // A reference of another kind is compared against the result of p().
            return other instanceof kqa && other.equals(this.p());
        }
    }

    @Override
    public int hashCode() {
        // The hash uses only s(), getName() and u(), matching fields that equals also compares, so
        // equal objects hash alike.
        return (this.s().hashCode() * 31 + this.getName().hashCode()) * 31 + this.u().hashCode();
    }

    @Override
    @rga(
            version = "1.1"
    )
    public boolean l() {
        return this.t().l();
    }

    @Override
    @rga(
            version = "1.1"
    )
    public boolean m() {
        return this.t().m();
    }

    @Override
    public String toString() {
        // If p() returns this object itself, a fixed description is printed instead of delegating.
        _pa computed = this.p();
        return computed != this ? computed.toString() : "property " + this.getName() + " (Kotlin reflection is not available)";
    }
}
