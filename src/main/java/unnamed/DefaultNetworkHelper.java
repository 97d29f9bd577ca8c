package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;

import javax.jmdns.impl.NetworkTopologyDiscoveryImpl;

/**
 * The helper used when no provider gives one: hands each call on to jmDNS's own topology discovery.
 */
public class DefaultNetworkHelper implements NetworkHelper {
    /**
     * One discovery per helper, and each method below hands on to it.
     */
    public final NetworkTopologyDiscoveryImpl discovery = new NetworkTopologyDiscoveryImpl();

    @Override
    public void addAddress(InetAddress addr) {
        discovery.lockInetAddress(addr);
    }

    @Override
    public void removeAddress(InetAddress addr) {
        discovery.unlockInetAddress(addr);
    }

    @Override
    public InetAddress[] getAddresses() {
        return discovery.getInetAddresses();
    }

    @Override
    public boolean isAddressOnInterface(NetworkInterface networkIf, InetAddress address) {
        // Tells whether jmDNS should use this address on this interface.
        return discovery.useInetAddress(networkIf, address);
    }
}
