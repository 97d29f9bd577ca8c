/*
 * Builds an anonymous DelegatingWrapper shaped like a Kotlin bound property reference to
 * Account.name. invoke must return the field's current value. Two references must be equal, with
 * equal hash codes, when built on the same receiver. toString must report that Kotlin reflection
 * is unavailable, and getGetter must throw without it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.junit.Test;

/** The Kotlin copies: a property reference reads its property as Kotlin's own does. */
public class DelegatingWrapperTest {

    /** A class with one property. */
    static class Account {
        String name;

        Account(String name) {
            this.name = name;
        }
    }

    /** The reference to Account.name bound to one account, as Kotlin's compiler writes it. */
    static DelegatingWrapper nameOf(final Account account) {
        return new DelegatingWrapper(account) {
            // Reads the field at each call rather than keeping a copy, so a later assignment to
            // name shows up in invoke.
            @Override public Object get() { return ((Account) getBoundReceiver()).name; }
            @Override public String getName() { return "name"; }
            @Override public String getSignature() { return "getName()Ljava/lang/String;"; }
            @Override public KDeclarationContainer getOwner() { return Reflection.getOrCreateKotlinClass(Account.class); }
        };
    }

    @Test
    public void aBoundReferenceReadsItsPropertyAndComparesByReceiver() {
        Account account = new Account("ana");
        DelegatingWrapper reference = nameOf(account);

        assertEquals("ana", reference.invoke());
        account.name = "eva";
        assertEquals("eva", reference.invoke());

        // Two separately built references on the same account compare equal: equality is by
        // content, not identity.
        assertEquals(nameOf(account), reference);
        assertEquals(nameOf(account).hashCode(), reference.hashCode());
        // A different receiver makes the references unequal, even with the same name value.
        assertNotEquals(nameOf(new Account("eva")), reference);
        assertEquals("property name (Kotlin reflection is not available)", reference.toString());
    }

    @Test(expected = KotlinReflectionNotSupportedError.class)
    public void theGetterNeedsKotlinReflection() {
        nameOf(new Account("ana")).getGetter();
    }
}
