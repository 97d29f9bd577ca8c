/*
 * Keeps discovery listeners, each with a string map converted from its DiscoveryFilter, and links
 * them to the registrar and the auth daemon service. addListener records a refresh state and, for
 * timed filters, a pending refresh, then submits a FilterTask. refresh submits a RefreshTask.
 * Results arrive through notifyServicesUpdated, which builds service lists for matching listeners,
 * and notifyListenersRefreshed, which drains pending refreshes. The pendingRefreshes monitor
 * guards refreshStates together with pendingRefreshes, and the listenerFilters monitor serializes
 * filter changes. onPlatformReady starts the callback server, onPlatformNotReady interrupts it and
 * drops local state, and shutdown removes each filter at the registrar before stopping the server.
 */
package unnamed;

import com.amazon.whisperlink.security.service.AuthDaemonInternal;
import com.amazon.whisperplay.WPNotReadyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.thrift.TException;

public class DiscoveryManager2 implements DiscoveryManager {

    /**
     * Used as the log tag and also as the name given to the callback server.
     */
    public static final String TAG = "DiscoveryManagerImpl";

    /**
     * Passed as the last argument to CallbackDescriber.createServer.
     */
    public static final int REFRESH_INTERVAL = 10;

    /**
     * Target of getRegistrarConnection; filters are added and removed through the service this
     * describes.
     */
    public static Description ENDPOINT_DESCRIPTION = new Description("amzn.endpoint", null, 3, 0, 0, (short) 1);

    /**
     * Filled lazily by getAuthDaemonClient and then reused; while it stays null, each call asks
     * the registrar again.
     */
    public Description authDaemonDescription = null;

    /**
     * Listeners and their local filters
     */
    public ConcurrentMap<DiscoveryListener, Map<String, String>> listenerFilters = new ConcurrentHashMap<DiscoveryListener, Map<String, String>>();

    /**
     * Refresh state information
     */
    @ThreadSafety.Guarded("refreshList")
    public List<PendingRefresh> pendingRefreshes = new ArrayList<PendingRefresh>();

    /**
     * Every write happens while holding the pendingRefreshes monitor together with changes to
     * pendingRefreshes; notifyServicesUpdated reads it without that monitor.
     */
    @ThreadSafety.Guarded("refreshList")
    public ConcurrentMap<DiscoveryListener, RefreshState> refreshStates = new ConcurrentHashMap<DiscoveryListener, RefreshState>();

    /**
     * Created once by startCallbackServer and kept afterwards; clearAllListeners uses its callback
     * to identify filters when removing them.
     */
    public CallbackHandler callbackHandler;

    /**
     * Readiness gate: addListener and refresh call checkReady before doing anything else.
     */
    public final MessageDispatcher platform;

    /**
     * Null until onPlatformReady runs startCallbackServer.
     */
    public CallbackServer callbackServer;

    public DiscoveryManager2(MessageDispatcher platform) {
        this.platform = platform;
    }

    /**
     * These static accessors return the live fields, not copies, so a caller changing the
     * collections must hold the pendingRefreshes monitor like the methods here.
     */
    public static CallbackHandler getCallbackHandler(DiscoveryManager2 manager) {
        return manager.callbackHandler;
    }

    public static List getPendingRefreshes(DiscoveryManager2 manager) {
        return manager.pendingRefreshes;
    }

    public static ConcurrentMap getRefreshStates(DiscoveryManager2 manager) {
        return manager.refreshStates;
    }

    /**
     * Keeps an existing handler but builds a new server on every call.
     */
    private synchronized void startCallbackServer() {
        if (callbackHandler == null) {
            callbackHandler = new CallbackHandler(this);
        }

        this.callbackServer = CallbackDescriber.createServer(TAG,
                new CallbackProcessor[] { this.callbackHandler },
                REFRESH_INTERVAL);
    }

    /**
     * Does nothing if the server was never created.
     */
    private synchronized void stopCallbackServer() {
        if (this.callbackServer != null) {
            this.callbackServer.stop();
        }
    }
    /**
     * Asks the registrar for its filtered services and returns the first with sid "amzn.auth.in",
     * or null when the list is null or has no match. A TException is rethrown with a message, and
     * the connection is closed in finally, including when a match is returned.
     */
    private Description getAuthDaemonDescription() throws TException {
        ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;

        try {
            try {
                conn = CallbackDescriber.connectToRegistrar();

                List<Description> svcs = conn.getIface().getFilteredServices(
                        CallbackDescriber.getContext(false));
                if (svcs != null) {
                    for (Description d : svcs) {
                        if ("amzn.auth.in".equals(d.getSid())) {
                            return d;
                        }
                    }
                }
            } catch (TException e) {
                throw new TException(
                        "Failed to connect to registrar to get AuthDaemonInternal description.",
                        e);
            }
        }
        finally {
            if (conn != null) {
                conn.close();
            }
        }

        return null;
    }

    /**
     * A registrar failure is logged and turns into an empty list, so getDevices then reports no
     * devices rather than throwing.
     */
    private List<Device> getRegisteredDevices() {
        ServiceConnection<Registrar.Iface, Registrar.Client> conn = null;
        try {
            conn = CallbackDescriber.connectToRegistrar();
            return conn.getIface().getDevicesAndAllExplorerRoutes();
        } catch (TException e) {
            Log2.error(TAG, "Cannot obtain devices from Registrar", e);
        }finally {
            if (conn != null) {
                conn.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Drops local refresh state first, then removes each filter at the registrar over one
     * connection. A failure for one filter is logged and the loop moves on; a failure to connect
     * is logged too. The map is cleared either way.
     */
    private void clearAllListeners() {
        synchronized (pendingRefreshes) {
            this.refreshStates.clear();
            this.pendingRefreshes.clear();
        }

        synchronized (listenerFilters) {

            if (!this.listenerFilters.isEmpty()) {
                ServiceConnection<ServiceFilter.FilterInterface, ServiceFilter.FilterClient> conn = null;
                try {
                    conn = getRegistrarConnection();

                    for (DiscoveryListener l : this.listenerFilters.keySet()) {
                        try {
                            conn.getIface().removeFilter(
                                    this.listenerFilters.get(l),
                                    callbackHandler.getCallback());
                            Log2.info(TAG, String.format(
                                    "removeAllDiscoveryListeners: removed listener %s, callback:%s", l,
                                    callbackHandler.getCallback()));
                        } catch (TException e) {
                            Log2.error(TAG, "Exception when removing service filter:",
                                    e);
                        }
                    }
                } catch (TException e) {
                    Log2.error(TAG, "Exception when getting registrar connection:",
                            e);
                } finally {
                    if (conn != null) {
                        conn.close();
                    }
                }
                this.listenerFilters.clear();
            }
        }
    }

    /**
     * Needs startCallbackServer to have run first, since callbackServer is used without a null
     * check; a start failure is logged, not thrown.
     */
    private synchronized void startRegistrarCallback() {
        if (!this.callbackServer.isServing()) {
            try {
                this.callbackServer.start();
            } catch (TException e) {
                Log2.error(TAG, "exception when starting registrar callback", e);
            }
        }
    }

    /**
     * Notifies manager that its platform is ready.
     */
    public void notifyPlatformReady() {
        this.platform.notifyReady();
    }

    /**
     * Notifies manager that its platform is no longer ready.
     */
    public synchronized void onPlatformNotReady() {
        // Only interrupts the server and clears local maps; unlike shutdown, it does not remove
        // any filter at the registrar.
        Log2.info(TAG, "onPlatformNotReady");
        if (callbackServer != null) {
            callbackServer.interrupt();
        }
        synchronized (this.pendingRefreshes) {
            this.refreshStates.clear();
            this.pendingRefreshes.clear();
        }

        synchronized (listenerFilters) {
            this.listenerFilters.clear();
        }
    }

    /**
     * Notifies manager that its platform is ready.
     */
    public synchronized void onPlatformReady() {
        Log2.info(TAG, "onPlatformReady");
        // When the platform already reports ready, it is only notified again, and no callback
        // server is created or started.
        if (platform.isReady()) {
            Log2.info(TAG, "onPlatformReady: wp was ready");
            platform.notifyReady();
            return;
        }

        Log2.info(TAG, "onPlatformReady: create and start up callback handler");

        // Must come before startRegistrarCallback, which starts the server this call creates.
        startCallbackServer();

        startRegistrarCallback();
    }

    /**
     * Removes all listeners and stops the callback server.
     */
    public synchronized void shutdown() {
        // Filters are removed at the registrar first, then the server is stopped.
        clearAllListeners();
        stopCallbackServer();
    }

    /**
     * A continuous filter maps to REFRESH_CONTINUOUSLY, and any other (timed) filter maps to
     * REFRESH_STARTED.
     */
    private RefreshState getRefreshState(Map<String, String> filter) {
        // A continuous filter maps to REFRESH_CONTINUOUSLY and any other to REFRESH_STARTED.
        RefreshCheck refreshCheck = new RefreshCheck(filter);

        return (refreshCheck.isContinuous() ? RefreshState.REFRESH_CONTINUOUSLY
                : RefreshState.REFRESH_STARTED);
    }

    /**
     * Checks the listener's refresh state. If a refresh is ongoing or the
     * filter is continuous, don't do a refresh.
     */
    private boolean shouldRefresh(DiscoveryListener listener) {

        RefreshState state;
        // Only the state read is locked; the checks below use the copied value.
        synchronized (pendingRefreshes) {
            state = this.refreshStates.get(listener);
        }

        if (RefreshState.REFRESH_STARTED == state) {
            Log2.debug(
                    TAG,
                    String.format("Refresh is ongoing, skipping refresh",
                    listener));
            return false;
        }
        if (RefreshState.REFRESH_CONTINUOUSLY == state) {
            Log2.info(
                    TAG,
                    String.format("This is an ongoing filter, skipping refresh",
                    listener));
            return false;

        }

        // A listener with no recorded state or with REFRESH_COMPLETE may refresh, so after
        // notifyListenersRefreshed marks it complete, a new refresh goes ahead.
        return true;
    }

    /**
     * Gets the set of discovered devices.
     *
     * @return A list of discovered devices
     */
    @Override
    public List<WhisperDeviceInfo> getDevices() {

        List<WhisperDeviceInfo> list = new ArrayList<WhisperDeviceInfo>();

        // Each registrar device is wrapped; the auth daemon is asked for a serial only when the
        // device has none.
        for (Device d : getRegisteredDevices()) {
            DeviceInfoImpl di = new DeviceInfoImpl(d);

            // Asks the auth daemon for the serial number only when the device has none yet. A
            // failure is logged and the device is still listed.
            if (StringUtils.isEmpty(di.getSerialNumber())) {
                ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> authInternal = null;
                try {
                    authInternal = getAuthDaemonClient();
                    String deviceSerialNumberindicator = ((AuthDaemonInternal.Iface) (authInternal.getIface()))
                            .getDeviceSerialNumberWithoutForceUpdateFor(d.uuid);

                    di.setSerialNumber(deviceSerialNumberindicator);
                } catch (TException e) {
                    Log2.error(TAG, "Failure when communicating with "
                            + "AuthDaemonInternal service in core", e);
                }
                finally {
                    if (authInternal != null) {
                        authInternal.close();
                    }
                }
            }

            list.add(di);
        }
        return list;
    }

    @Override
    public void refresh(@Keep
    DiscoveryListener listener) throws WPNotReadyException {

        // Readiness is checked before the arguments, so an unready platform throws
        // WPNotReadyException even for a null listener.
        this.platform.checkReady();

        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }

        Map<String, String> filter = this.listenerFilters.get(listener);

        // A listener never added, or already removed, is ignored quietly.
        if (filter == null) {
            Log2.debug(TAG, String.format(
                    "There is no filter set for listener %s", listener));
            return;
        }

        if (!shouldRefresh(listener)) {
            return;
        }

        // The refresh runs asynchronously; this method returns once the task is submitted.
        TaskRunner.submit("DiscoveryManagerImpl_refresh", new RefreshTask(
                this, listener, filter));
    }

    /**
     * Linear scan over all listeners comparing filters by map equality, so every listener with an
     * equal filter is returned; the result is empty, never null, when nothing matches.
     */
    private List<DiscoveryListener> reverseLookUp(Map<String, String> filter) {
        List<DiscoveryListener> discoveryListeners = new ArrayList<DiscoveryListener>();

         for (Map.Entry<DiscoveryListener, Map<String,String>> entry : listenerFilters.entrySet()) {
             Map<String, String> existingFilter = entry.getValue();
             if (existingFilter.equals(filter)) {
                 discoveryListeners.add(entry.getKey());
             }
         }
        Log2.info(TAG, String.format("reverseLookUp returning: %s", discoveryListeners));
        return discoveryListeners;

    }

    @Override
    public List<DeviceContext> compareDevices(
            List<DeviceContext> old, List<DeviceContext> updated) {
        return DeviceListUtils.compareDevices(old, updated);
    }

    /**
     * Each call opens a new connection that the caller must close; getDevices and buildServiceList
     * do so in finally. Throws when the registrar has no matching description.
     */
    public ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> getAuthDaemonClient() throws TException {
        if (authDaemonDescription == null) {
            authDaemonDescription = getAuthDaemonDescription();
        }
        if (authDaemonDescription == null) {
            throw new TException("Unable to get AuthDaemonInternal description from registrar.");
        }

        return new ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client>(CallbackDescriber.getContext(false), authDaemonDescription,
                new AuthDaemonInternal.Client.Factory());
    }

    @Override
    public void addListener(@Keep DiscoveryListener listener, @Keep DiscoveryFilter filter)
            throws WPNotReadyException {

        this.platform.checkReady();

        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }

        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null.");
        }

        // A listener can be added only once; it must be removed before being added with another
        // filter.
        if (this.listenerFilters.containsKey(listener)) {
            throw new IllegalArgumentException("Listener is already added.");
        }

        Map<String, String> convertedFilter = this.convertFilter(filter);

        RefreshState state = this.getRefreshState(convertedFilter);

        // The refresh state and pending entry are recorded before the filter task is submitted, so
        // a refresh notification for this filter can find them.
        synchronized (pendingRefreshes) {
            this.refreshStates.put(listener, state);

            // Skip refresh for ongoing filter
            if (RefreshState.REFRESH_CONTINUOUSLY != state) {
                // Continuous filters get no pending entry, so notifyListenersRefreshed never calls
                // onRefreshed for them.
                this.pendingRefreshes.add(new PendingRefresh(convertedFilter, listener));
            }
        }

        synchronized (this.listenerFilters) {
            this.listenerFilters.putIfAbsent(listener, convertedFilter);
            Log2.info(TAG, String.format("added listener %s for %s", listener, convertedFilter));
            // A task is submitted for every added listener, even when another listener already
            // uses an equal filter.
            notifyFilterChanged(convertedFilter, true);
        }
    }

    public ServiceConnection<ServiceFilter.FilterInterface, ServiceFilter.FilterClient> getRegistrarConnection() throws TException {
        ServiceConnection<ServiceFilter.FilterInterface, ServiceFilter.FilterClient> conn =
                new ServiceConnection<ServiceFilter.FilterInterface, ServiceFilter.FilterClient>(ENDPOINT_DESCRIPTION, new ServiceFilter.FilterClient.FilterClientFactory());
        // Calls getIface once before returning, so a failure there is thrown from this method
        // instead of at first use.
        conn.getIface();
        return conn;
    }

    @Override
    public void removeListener(@Keep DiscoveryListener listener) {

        // Unlike addListener and refresh, removal does not check platform readiness.
        if (listener == null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }

        synchronized (pendingRefreshes) {
            Iterator<PendingRefresh> iterator = this.pendingRefreshes.iterator();
            while (iterator.hasNext()) {
                // Every pending entry for this listener goes, not just the first.
                if (listener.equals(iterator.next().listener)) {
                    iterator.remove();
                }
            }
            this.refreshStates.remove(listener);
        }

        // Any exception during filter removal is logged and not passed to the caller.
        try {
            synchronized (this.listenerFilters) {

                Map<String, String> filter = this.listenerFilters
                        .remove(listener);

                Log2.info(TAG, String.format(
                        "removed listener %s for %s", listener, filter));

                // A null filter, meaning the listener was unknown, makes notifyFilterChanged
                // return without submitting a task. A filter that another listener still uses
                // stays in place.
                if (filter == null || reverseLookUp(filter).isEmpty()) {
                    notifyFilterChanged(filter, false);
                }
            }
        } catch (Exception e) {
            Log2.error(TAG, "Error removing discovery listener", e);
        }
    }

    @Override
    public List<DeviceContext> subtractDevices(
            List<DeviceContext> currentDeviceList,
            List<DeviceContext> otherDeviceList) {

        return DeviceListUtils.subtractDevices(currentDeviceList, otherDeviceList);
    }

    @Override
    public List<DeviceContext> filterDevices(final List<DeviceContext> currentDeviceList,
            final List<DeviceContext> previousDeviceList, final String... filters) {
        return DeviceListUtils.filterDevices(
                currentDeviceList, previousDeviceList, filters);
    }

    /**
     * Drains the pending entries whose filter matches. Only those whose state is STARTED
     * are marked COMPLETE.
     */
    public void notifyListenersRefreshed(Map<String, String> filter) throws TException {
        // Listeners are collected under the lock but called after it is released, so onRefreshed
        // runs without holding pendingRefreshes. Example: listener A (STARTED) and listener B
        // (COMPLETE) both have a pending entry for filter F. Both are notified and removed from
        // the pending list, and only A changes to COMPLETE.
        List<DiscoveryListener> listenersToNotify = new ArrayList<DiscoveryListener>();
        synchronized (pendingRefreshes) {
            Iterator<PendingRefresh> iterator = pendingRefreshes.iterator();
            while(iterator.hasNext()) {
                PendingRefresh refresh = iterator.next();
                if(refresh.filter.equals(filter)) {
                    if (RefreshState.REFRESH_STARTED == this.refreshStates.get(refresh.listener)) {
                        refreshStates.put(refresh.listener, RefreshState.REFRESH_COMPLETE);
                    }
                    // Only pending listeners waiting on this filter are notified
                    listenersToNotify.add(refresh.listener);
                    iterator.remove();
                }
            }
        }
        for(DiscoveryListener listener : listenersToNotify){
            listener.onRefreshed();
        }
    }

    private void notifyFilterChanged(Map<String, String> filter, boolean isNew) {
        // A null filter means nothing changed, so no task is submitted.
        if (filter == null) {
            return;
        }
        TaskRunner.submit("DiscoveryManagerImpl_svcFilt",
                new FilterTask(this, filter, isNew));
    }

    /**
     * Each validator's name becomes a key and its converted values the string value; two
     * validators with the same name would keep only the later one in iteration order.
     */
    private Map<String, String> convertFilter(@Keep DiscoveryFilter filter) {
        Map<String, String> convertedFilter = new HashMap<String, String>();

        for (Map.Entry<Validator, Iterable> f : filter.getEntries().entrySet()) {
            convertedFilter.put(f.getKey().getName(), f.getKey().convertValue(f.getValue()));
        }

        Log2.info(TAG, String.format("getConvertedFilter returning: %s", convertedFilter));
        return convertedFilter;
    }
    public void notifyServicesUpdated(Map<String, String> filter,
            List<ServiceRecord> list) throws TException {

        // Listeners are found by filter content, not identity, so every listener sharing the
        // filter gets the update.
        List<DiscoveryListener> listeners = reverseLookUp(filter);
        if (null == listeners || listeners.isEmpty()) {
            Log2.debug(TAG, String.format(
                    "servicesUpdated do not find the discovery listener for the corresponding filter: %s", filter));
            return;
        }
        for (DiscoveryListener l : listeners) {
            // A listener whose timed refresh has completed gets no further service updates until
            // its state changes. Each other listener gets its own freshly built list, so the auth
            // daemon is asked again per listener.
            if (RefreshState.REFRESH_COMPLETE == refreshStates.get(l)) {
                Log2.info(TAG, String.format(
                        "Skipped servicesUpdate for refresh complete listener: %s", l));
            } else {
                deliverServices(l, buildServiceList(list));
            }
        }
    }

    private void deliverServices(@Keep DiscoveryListener listener,
            @Keep List<DeviceContext> svcs) {
        listener.onServicesChanged(svcs);
    }

    /**
     * Services that need no auth are added as they are. For one that needs auth: with no key data
     * it is dropped; with a device certificate it is added plain; otherwise it is added with the
     * serial number and device type as extra data. A TException drops that service, is logged, and
     * the loop goes on.
     */
    private List<DeviceContext> buildServiceList(
            @Keep List<ServiceRecord> svcs) {
        List<DeviceContext> list = new ArrayList<DeviceContext>();

        for (ServiceRecord svc : svcs) {
            if (CallbackDescriber.requiresAuth(svc.getDescription())) {
                ServiceConnection<AuthDaemonInternal.Iface, AuthDaemonInternal.Client> authInternal = null;
                try {
                    authInternal = getAuthDaemonClient();
                    AuthDaemonInternal.Iface authDaemon = (AuthDaemonInternal.Iface) authInternal
                            .getIface();

                    if (authDaemon.getKeyDataFor(svc
                            .getDevice().getUuid()).isEmpty()) {
                        String msg = String
                                .format("Ignoring service %s hosted on %s because no certificate",
                                svc.getDescription().friendlyName,
                                CallbackDescriber.describeDevice(svc.getDevice()));
                        Log2.debug(TAG, msg);
                    } else if (null != CallbackDescriber.getCertificate(svc
                            .getDevice())) {
                        list.add(buildService(svc));
                    } else {
                        Map<String, String> extraData = new HashMap<String, String>();

                        String deviceSerialNumberindicator = authDaemon
                                .getDeviceSerialNumberFor(svc.getDevice()
                                        .getUuid());

                        extraData.put("tcommDeviceSerial",
                                deviceSerialNumberindicator);
                        extraData.put("deviceAmazonType",
                                authDaemon.getDeviceTypeFor(svc.getDevice()
                                        .getUuid()));

                        list.add(buildService(svc, extraData));
                    }
                } catch (TException e) {
                    Log2.error(TAG, "Failure when communicating with "
                            + "AuthDaemonInternal service in core", e);
                }
                finally {
                    if (authInternal != null) {
                        authInternal.close();
                    }
                }
            } else {
                list.add(buildService(svc));
            }
        }
        return list;
    }

    /**
     * Returns the same builder, skipping null or empty keys and null values; a null map adds
     * nothing.
     */
    private DeviceContextBuilder.Builder addServiceAttributes(
            @Keep DeviceContextBuilder.Builder builder,
            Map<String, String> extraDevicedata) {

        if (extraDevicedata == null) {
            return builder;
        }
        for (String deviceDataKey : extraDevicedata.keySet()) {
            if (deviceDataKey == null || deviceDataKey.isEmpty()) {
                continue;
            }
            String deviceDataValue = extraDevicedata.get(deviceDataKey);
            if (deviceDataValue != null) {
                builder.put(deviceDataKey, deviceDataValue);
            }
        }
        return builder;
    }

    private DeviceContext buildService(final ServiceRecord svc) {
        return buildService(svc, null);
    }

    /**
     * The channel ids are always stored, and IPv4Address is added only when the ids include "inet"
     * and the device also has an "inet" route.
     */
    private DeviceContext buildService(final ServiceRecord svc,
            Map<String, String> extraDevicedata) {
        DeviceContextBuilder.Builder builder = new DeviceContextBuilder.Builder();
        builder.setDevice(svc.getDevice());
        builder.setDescription(svc.getDescription());

        List<String> ids = svc.getChannelIds();
        builder.put("DISCOVERED_CHANNEL_IDS", ids);

        if (ids.contains("inet")) {
            Map<String, Route> mRoutes = svc.getDevice().getRoutes();
            if (mRoutes.containsKey("inet")) {
                Route route = mRoutes.get("inet");
                builder.put("IPv4Address", route.getAddress());
            }
        }

        addServiceAttributes(builder, extraDevicedata);

        return builder.build();
    }

    /**
     * STARTED is set by addListener for timed filters, COMPLETE by notifyListenersRefreshed, and
     * CONTINUOUSLY for continuous filters, which are never refreshed.
     */
    enum RefreshState {
        REFRESH_STARTED, REFRESH_COMPLETE, REFRESH_CONTINUOUSLY
    }

    /**
     * Pairs a listener with its converted filter; notifyListenersRefreshed matches entries by
     * filter equality.
     */
    static class PendingRefresh {
        public Map<String, String> filter;

        public DiscoveryListener listener;

        public PendingRefresh(Map<String, String> filter, DiscoveryListener listener) {
            this.filter = filter;
            this.listener = listener;
        }
    }
}
