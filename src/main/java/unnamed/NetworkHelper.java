package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides methods to inspect which addresses belong to which {@link NetworkInterface} in a specific system.
 */
public interface NetworkHelper {

    /**
     * Adds an {@link InetAddress} to the list of local addresses to bind to.
     *
     * @param addr
     */
    public void addAddress(InetAddress addr);

    /**
     * Removes an {@link InetAddress} from the list of local addresses to bind to.
     *
     * @param addr
     */
    public void removeAddress(InetAddress addr);

    /**
     * Answers the list of addresses that have been added to this instance.
     *
     * @return
     */
    public InetAddress[] getAddresses();

    /**
     * Answers whether a specific {@link InetAddress} belongs to a {@link NetworkInterface}.
     *
     * @param networkIf
     * @param address
     * @return
     */
    boolean isAddressOnInterface(NetworkInterface networkIf, InetAddress address);

    /**
     * Implementation knowledge holder.
     */
    public static final class Factory {
        public static final AtomicReference<Provider> providerRef = new AtomicReference<Provider>();
        /**
         * The field is volatile so the double-checked locking in getInstance publishes a fully
         * built helper to other threads.
         */
        public static volatile NetworkHelper instance;

        /**
         * Creates the NetworkHelper implementation to use.
         */
        public static interface Provider {
            public NetworkHelper create();
        }

        /**
         * Sets an instance of the Provider interface.
         *
         * @param provider
         */
        public static void setProvider(Provider provider) {
            // A provider set after getInstance() has already run has no effect on the cached
            // instance.
            providerRef.set(provider);
        }

        public static NetworkHelper getInstance() {
            if (instance == null) {
                synchronized (Factory.class) {
                    if (instance == null) {
                        instance = createInstance();
                    }
                }
            }

            return instance;
        }

        /**
         * Falls back to DefaultNetworkHelper when no provider is set or the provider returns null,
         * so this method never returns null.
         */
        public static NetworkHelper createInstance() {
            Provider provider = Factory.providerRef.get();
            NetworkHelper instance = provider != null ? provider.create() : null;
            if (instance == null) {
                instance = new DefaultNetworkHelper();
            }

            return instance;
        }

        public static Provider getProvider() {
            return providerRef.get();
        }

    }

}
