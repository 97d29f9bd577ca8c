/*
 * Keeps an in-memory, lock-guarded map from device id to DeviceRecord, seeded with the local
 * device, and answers queries about devices and their services from it. Most instance methods are
 * synchronized on the store, so the map's reads, inserts and removals happen under one lock. A
 * PurgeTask is scheduled at construction to call back into the store, and purgeUnused drops
 * inactive records once the map grows past its capacity. Static helpers sort a service list by
 * sid, hash its text into a short key, and save or look up hash-to-services pairs through the
 * HashServiceProvider reached from Environment.secondaryModel().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Not every member takes the lock: getRemoteServices, containsHash, expireNow and
 * refreshLocalServices run unsynchronized, though refreshLocalServices takes it through
 * getLocalServices.
 */
public class DiscoveryStore {
    public static final String TAG = "DiscoveryStore";
    /**
     * computeHash cuts its result to at most this many characters.
     */
    public static final int MAX_HASH_LENGTH = 10;
    /**
     * Handed to the hash service provider as its capacity by notifyHashService; the cache itself
     * does not check it.
     */
    public static final int DEFAULT_MAX_SERVICES = 2000;
    /**
     * Used twice: as the HashMap's initial capacity and as the size purgeUnused must exceed before
     * it removes anything.
     */
    public static final int DEFAULT_CAPACITY = 300;

    /**
     * 12 * 60 * 60 * 1000 = 43,200,000 ms, computed in int arithmetic, which fits below
     * Integer.MAX_VALUE, and then widened to long.
     */
    public static final long DEFAULT_PURGE_INTERVAL = 12 * 60 * 60 * 1000; // 12 hours

    /**
     * Returned by saveServicesHash when no secondary model or no provider is available, and
     * checked for in saveSnapshot.
     */
    public static final long INVALID_HASH = -1;
    public final int capacity;
    public final int maxServices;
    /**
     * Volatile because expireNow writes it without holding the store's lock, so readers on other
     * threads see the new value.
     */
    public volatile long purgeInterval;
    /**
     * Keys are device UUIDs (addService and updateAll use getUuid()), with the local device stored
     * under Helper.localDeviceId().
     */
    public final Map<String, DeviceRecord> cache;

    /**
     * One comparator instance shared by sortServices and computeHash; it keeps no state between
     * calls.
     */
    public static ServiceIdComparator SERVICE_COMPARATOR = new ServiceIdComparator();

    public DiscoveryStore() {
        this(DEFAULT_CAPACITY, DEFAULT_MAX_SERVICES, DEFAULT_PURGE_INTERVAL);
    }

    public DiscoveryStore(int capacity, int maxServices, long purgeInterval) {
        this.capacity = capacity;
        this.maxServices = maxServices;
        this.purgeInterval = purgeInterval;
        cache = new HashMap<String, DeviceRecord>(capacity);
        // Always keep an entry for the local device.
        cache.put(Helper.localDeviceId(),
                new DeviceRecord(Helper.localDevice(true)));

        // Registers a PurgeTask bound to this store, passing the interval read at construction for
        // both timing arguments.
        TaskRunner.schedule("DiscoveryStore_purge", new PurgeTask(this),
                this.purgeInterval, this.purgeInterval);
    }

    /**
     * Static bridge that reads the volatile interval from a given store.
     */
    public static long getPurgeInterval(DiscoveryStore store) {
        return store.purgeInterval;
    }

    /**
     * Static bridge to the private notifyHashService.
     */
    public static void notifyHashService(DiscoveryStore store) {
        store.notifyHashService();
    }

    /**
     * Removes every entry, the local one included; keepLocalDevice is the variant that preserves
     * it.
     */
    public synchronized void clear() {
        cache.clear();
    }

    public synchronized void keepLocalDevice() {
        // Clear cache and add back the local device
        String id = Helper.localDeviceId();
        // The local record is pulled out before clear() and put back after, so the local device
        // survives; if it was absent, a new local record is created as in the constructor.
        DeviceRecord local = cache.remove(id);
        cache.clear();
        cache.put(id, local != null ? local : new DeviceRecord(Helper.localDevice(true)));
    }

    /**
     * Builds one DeviceServices per entry whose device passes findDeviceOfEntry with active=true,
     * so inactive remote records are skipped; the service lists are passed through unfiltered.
     */
    public synchronized List<DeviceServices> getServiceResponses() {
        List<DeviceServices> response = new ArrayList<DeviceServices>();
        for (Map.Entry<String, DeviceRecord> entry : cache.entrySet()) {
            Device device = getDeviceOfEntry(entry);
            if (device != null) {
                DeviceRecord record = entry.getValue();
                List<Description> services = record.getServices();
                DeviceServices r = new DeviceServices(device, services);
                response.add(r);
            }
        }
        return response;
    }

    /**
     * Same walk as getServiceResponses, but each service list is narrowed by filterServices to the
     * types the device accepts.
     */
    public synchronized List<DeviceServices> getFullResponses() {
        List<DeviceServices> response = new ArrayList<DeviceServices>();
        for (Map.Entry<String, DeviceRecord> e : cache.entrySet()) {
            Device d = getDeviceOfEntry(e);
            if (d != null) {
                DeviceRecord record = e.getValue();
                List<Description> services = record.getServices();
                services = filterServices(services, d);
                DeviceServices r = new DeviceServices(d, services);
                response.add(r);
            }
        }
        return response;
    }

    /**
     * Unlike getAllDevices, this applies no activity check and no local-device substitution; it
     * takes getDevice() from each record and skips nulls.
     */
    public synchronized List<Device> getDevices() {
        List<Device> devices = new ArrayList<Device>();
        Iterator<Map.Entry<String, DeviceRecord>> it = cache.entrySet().iterator();
        while(it.hasNext()) {
            DeviceRecord record = it.next().getValue();
            Device dev = record.getDevice();
            if (dev != null) {
                devices.add(dev);
            }
        }

        return devices;
    }

    /**
     * computeHash sorts the list it receives in place before hashing.
     */
    public synchronized String getLocalHash() {
        List<Description> localServices = getLocalServices();
        return computeHash(localServices);
    }

    public synchronized List<Description> getLocalServices() {
        // Reads the local record through getServices(true).
        return getEntry(Helper.localDeviceId()).getServices(true);
    }

    /**
     * Removes every inactive record, not just enough to get back to capacity. Example: capacity
     * 300, 301 entries, 50 inactive leaves 251; at exactly 300 entries nothing is removed.
     */
    public synchronized void purgeUnused() {
        int size = cache.size();
        if (size > capacity) { // no purging until we hit capacity
            for (Iterator<Map.Entry<String, DeviceRecord>> it = cache
                    .entrySet().iterator(); it.hasNext();) {
                DeviceRecord first = it.next().getValue();
                if (first != null && !first.isActive()) {
                    // Removal goes through the iterator so the entry-set walk does not throw
                    // ConcurrentModificationException.
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns false for an empty sid, the record's own result for a known device, and true when a
     * new record is created holding this service.
     */
    public synchronized boolean addService(Description service, Device newd) {
        DeviceRecord entry;
        String key = newd.getUuid();

        if (StringUtils.isEmpty(service.getSid())) {
            Log2.debug(TAG, "Empty service id from " + key + " is not supported");
            return false;
        }
        else if (cache.containsKey(key)) {
            entry = cache.get(key);
            return entry.addService(service);
        } else {
            entry = new DeviceRecord(newd, service);
            cache.put(key, entry);
            return true;
        }
    }

    /**
     * Looks up the record and returns whatever its removeService reports.
     */
    public synchronized boolean removeService(String deviceId, String serviceId) {
        DeviceRecord entry = getEntry(deviceId);
        return entry.removeService(serviceId);
    }

    /**
     * Returns a copy from getDeviceCopy, or null for an empty id or an unknown device.
     */
    public synchronized Device getDevice(String deviceId) {
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        }
        DeviceRecord entry = getEntry(deviceId);
        if (entry != null) {
            return entry.getDeviceCopy();
        }
        return null;
    }

    /**
     * Only touches devices already cached; an unknown UUID gives false and adds nothing, unlike
     * updateAll.
     */
    public synchronized boolean updateExistingService(Description newd, Device d) {
        String key = d.getUuid();
        if (cache.containsKey(key)) {
            DeviceRecord e = cache.get(key);
            return e.updateService(newd);
        }
        return false;
    }

    /**
     * An unknown id yields Collections.emptyList(), which cannot be modified by the caller.
     */
    public synchronized List<Description> getServices(String deviceId) {
        DeviceRecord entry = getEntry(deviceId);
        if (entry != null) {
            return entry.getServices();
        }

        return Collections.emptyList();
    }

    /**
     * An empty serviceId lists every record that has a device for the given active flag; otherwise
     * the record must hold the service and the service must suit the device's type. The local
     * device is not substituted here.
     */
    public synchronized List<Device> getDevicesByService(String serviceId, boolean active) {
        List<Device> devices = new ArrayList<Device>();

        Iterator<Map.Entry<String, DeviceRecord>> s = cache.entrySet().iterator();
        while(s.hasNext()) {
            DeviceRecord record = s.next().getValue();
            Device d = record.getDevice(active);
            if (d == null) {
                continue; // ignore record without a matching device
            }

            if (StringUtils.isEmpty(serviceId)) {
                // no service id given: list every device
                devices.add(d);
            } else {
                Description s2 = record.getService(active, serviceId);
                if (s2 != null && Helper.isServiceOfType(s2, Helper.getDeviceType(d))) {
                    devices.add(d);
                }
            }
        }
        return devices;
    }

    /**
     * Walks model, then provider, then the provider's lookup; if any step yields null, the shared
     * empty list is returned. It reads no cache state.
     */
    public List<Description> getRemoteServices(String hash) {
        List<Description> result = Collections.emptyList();
        if (StringUtils.isEmpty(hash)) {
            return result;
        }

        SecondaryModel sm = Environment.secondaryModel();
        if (sm == null) {
            return result;
        }

        HashServiceProvider hsp = sm.get(HashServiceType.class).getProvider();
        if (hsp == null) {
            return result;
        }

        List<Description> services = hsp.getServicesForHash(hash);
        if (services != null) {
            return services;
        }

        return result;
    }

    /**
     * The service type is passed to pickDevice as the service id, so the check is the record's
     * hasService.
     */
    public synchronized List<Device> getActiveDevices(String serviceType) {
        return getServiceDevices(serviceType, true);
    }

    /**
     * Collects pickDevice results over every cached entry, skipping nulls.
     */
    public synchronized List<Device> getServiceDevices(String serviceType, boolean active) {
        List<Device> devices = new ArrayList<Device>();
        for (Map.Entry<String, DeviceRecord> e : cache.entrySet()) {
            DeviceRecord entry = e.getValue();
            String deviceId = e.getKey();
            Device d = pickDevice(entry, deviceId, serviceType, active);
            if (d != null) {
                devices.add(d);
            }
        }
        return devices;
    }

    /**
     * A missing UUID gets a fresh record holding only the device before the update runs.
     */
    public synchronized boolean updateAll(Description newd, Device nd) {
        DeviceRecord entry;
        String key = nd.getUuid();
        boolean isNewDevice = false;
        entry = cache.get(key);
        if (entry == null) {
            isNewDevice = true;
            entry = new DeviceRecord(nd);
            cache.put(key, entry);
        }
        // The non-short-circuit | makes updateOrAdd run even for a new device; with || the service
        // would never be added on first sight.
        return isNewDevice | entry.updateOrAdd(newd, nd);
    }

    /**
     * Save hash -> list of services pair into database
     *
     * @param hash Hash of services passed in
     * @param services Services being saved
     **/
    public static long saveServicesHash(String hash, List<Description> services) {
        // Result is INVALID_HASH on a missing model or provider, otherwise the provider's saveHash
        // value.
        SecondaryModel sm = Environment.secondaryModel();
        if (sm == null) {
            return INVALID_HASH;
        }

        HashServiceProvider hsp = sm.get(HashServiceType.class).getProvider();
        if (hsp == null) {
            Log2.info(TAG, "hash service provider doesn't exist");
            return INVALID_HASH;
        }

        return hsp.saveHash(hash, services);
    }

    /**
     * Offers the description to every non-null record's updateService; each record decides whether
     * it applies.
     */
    public synchronized void addOrUpdateDevice(Description al) {
        Iterator<Map.Entry<String, DeviceRecord>> it = cache.entrySet().iterator();
        while(it.hasNext()) {
            DeviceRecord dr = it.next().getValue();
            if (dr != null) {
                dr.updateService(al);
            }
        }
    }


    /**
     * Plain map lookup; null when the id is absent.
     */
    public synchronized DeviceRecord getEntry(String deviceId) {
        return cache.get(deviceId);
    }

    /**
     * Fixed to active=true, so inactive remote entries yield null.
     */
    public synchronized Device getDeviceOfEntry(Map.Entry<String, DeviceRecord> entry) {
        return findDeviceOfEntry(entry, true);
    }

    /**
     * Only sets the field; it does not reschedule the PurgeTask registered in the constructor.
     */
    public void expireNow() {
        purgeInterval = 0L;
    }

    /**
     * The local-id check comes before the map lookup, so the local device is returned even when it
     * has no record; remote devices must be cached and, when active is true, active.
     */
    public synchronized Device findDevice(String deviceId, boolean active) {
        if (StringUtils.isEmpty(deviceId)) {
            return null;
        }

        if (deviceId.equals(Helper.localDeviceId())) {
            return Helper.localDevice(true);
        }

        DeviceRecord record = getEntry(deviceId);
        if (record == null) {
            return null;
        }
        if (active && !record.isActive()) {
            return null;
        }
        return record.getDevice(active);
    }

    /**
     * Here the null-record check comes before the local-id check, so even the local device needs a
     * non-null record to be returned.
     */
    public synchronized Device findDeviceOfEntry(Map.Entry<String, DeviceRecord> entry, boolean active) {
        if (entry == null) {
            return null;
        }

        String deviceId = entry.getKey();
        DeviceRecord record = entry.getValue();

        if (StringUtils.isEmpty(deviceId) || record == null) {
            return null;
        }

        if (Helper.localDeviceId().equals(deviceId)) {
            return Helper.localDevice(true);
        }

        if (active && !record.isActive()) {
            return null;
        }

        return record.getDevice(active);
    }

    public synchronized List<Device> getAllDevices(boolean active) {
        // Presized to the map size, the most devices it can hold.
        List<Device> deviceList = new ArrayList<Device>(cache.size());
        Iterator<Map.Entry<String, DeviceRecord>> it = cache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, DeviceRecord> entry = it.next();
            Device device = findDeviceOfEntry(entry, active);
            if (device != null) {
                deviceList.add(device);
            }
        }

        return deviceList;
    }

    /**
     * Fetches the record and delegates to pickDevice; an unknown id gives a null entry and thus
     * null.
     */
    public synchronized Device getDeviceForService(String deviceId, String serviceId, boolean active) {
        DeviceRecord deviceEntry = getEntry(deviceId);
        return pickDevice(deviceEntry, deviceId, serviceId, active);

    }

    /**
     * Pick the device advertising the service by deviceId and serviceId
     *
     * @param entry Target DeviceRecord
     * @param serviceId Id of service used to look up appropriate device record
     * @param deviceId Id of device advertise the services
     * @param active whether the device should be active
     * @return The device advertising designated service or null if not exist
     **/
    public synchronized Device pickDevice(DeviceRecord entry, String deviceId, String serviceId, boolean active) {
        // The service check runs before the local check, so the local device is returned only when
        // its record has the service.
        if (entry == null || !entry.hasService(serviceId)) {
            return null;
        }

        if (Helper.isLocalId(deviceId)) {
            return Helper.localDevice(true);
        }

        return entry.getDevice(active);
    }

    public synchronized Description getService(String deviceId, String serviceId) {
        DeviceRecord deviceEntry = getEntry(deviceId);
        // Inactive records are treated as absent, so their services are not returned.
        if (deviceEntry == null || !deviceEntry.isActive()) {
            return null;
        }

        return deviceEntry.getService(serviceId);
    }

    /**
     * Filter a collection of services to include only those appropriate
     * for the provided device.
     * @param services Services collection to filter
     * @param device Device used filter out the list
     * @return List of services accepted by the device
     */
    public static List<Description> filterServices(List<Description> services, Device device) {
        // Null in gives null out; an empty list gives a new empty list.
        if (services == null) {
            return null;
        }

        List<Description> filteredList = new ArrayList<Description>();
        // The device type is computed once and reused for every service.
        int deviceType = Helper.getDeviceType(device);
        for(Description service : services) {
            if (Helper.isServiceOfType(service, deviceType)) {
                filteredList.add(service);
            }
        }

        return filteredList;
    }

    /**
     * Saves a local services to a database
     * @param deviceId Id of device advertise the services
     * @param services Services being saved
     */
    public static void saveSnapshot(String deviceId, List<Description> services) {
        // Null or empty lists are skipped before any hashing or storage.
        if (services == null || services.isEmpty()) {
            Log2.debug(TAG, "services is in valid, don't save to database");
            return;
        }

        // computeHash sorts services in place, so the caller's list comes back ordered by sid.
        String hash = computeHash(services);
        if (StringUtils.isEmpty(hash)) {
            Log2.warning(TAG, "services are not empty, but snapshot hash is empty");
            return;
        }
        Log2.info(TAG, String.format("Adding hash %s for services from device %s", hash, deviceId));

        // save hash -> list pair
        long inserted = saveServicesHash(hash, services);
        // A save failure is only logged; the method still returns normally.
        if (inserted == INVALID_HASH) {
            Log2.warning(TAG, "Fail to save hash services pair into database");
        }
    }

    /** The full cycle of refreshing local snapshot
     *
     * 1) retrieves all local services from cached entries
     * 2) save the local snapshot
     * 3) return all local services
     *
     * @return All of the local services (snapshot)
     **/
    public List<Description> refreshLocalServices() {
        // The snapshot is keyed by the UUID of localDevice(false), while the services come from
        // the local cache entry.
        Device localDevice = Helper.localDevice(false);
        List<Description> services = getLocalServices();

        // depends on the services and its local deviceId
        // to save a snapshot, which stores the hash to the
        // services -> list correlation
        saveSnapshot(localDevice.getUuid(), services);

        return services;
    }

    /**
     * Passes the maximum service count to the hash service provider
     */
    private void notifyHashService() {
        // Returns quietly when the model or provider is missing, leaving the provider's capacity
        // as it was.
        SecondaryModel sm = Environment.secondaryModel();
        if (sm == null) {
            return;
        }

        HashServiceType hst = sm.get(HashServiceType.class);
        HashServiceProvider hsp = hst.getProvider();
        if (hsp == null) {
            return;
        }

        hsp.setCapacity(maxServices);
    }

    /**
     * Answers false both when the provider lacks the hash and when no model or provider exists.
     */
    public boolean containsHash(String hash) {
        SecondaryModel sm = Environment.secondaryModel();
        if (sm == null) {
            return false;
        }

        HashServiceProvider hsp = sm.get(HashServiceType.class).getProvider();
        if (hsp != null) {
            return hsp.containsHash(hash);
        }

        Log2.info(TAG, "hash service provider doesn't exist");
        return false;
    }

    /**
     * Sorts in place by sid; a null list is logged and left alone.
     */
    public static void sortServices(List<Description> services) {
        if (services == null) {
            Log2.warning(TAG, "Invalid input null services, can't sort");
            return;
        }

        Collections.sort(services, SERVICE_COMPARATOR);
    }

    public static String computeHash(List<Description> services) {
        if (services == null || services.isEmpty()) {
            // For null or empty input, the hash of the empty string is returned without the
            // truncation applied below.
            return EncryptionUtil.hashStringLegacy("");
        }

        // Sorting first makes the hash independent of input order: [b, a] and [a, b] both become
        // [a, b] and give the same toString text, so the same hash.
        Collections.sort(services, SERVICE_COMPARATOR);
        String hashed = EncryptionUtil.hashStringLegacy(services.toString());

        // truncate the hash so the return value is of length MAX_HASH_LENGTH
        int len = hashed.length();
        // Example: a 40-character hash keeps its first 10 characters, and an 8-character one is
        // kept whole.
        hashed = hashed.substring(0, (len > MAX_HASH_LENGTH ? MAX_HASH_LENGTH : len));

        return hashed;
    }

    /**
     * Orders services by sid using String's natural order, which compares char by char.
     */
    public static class ServiceIdComparator implements Comparator<Description> {

        @Override
        public int compare(Description s1, Description s2) {
            // Calls getSid on both services, so both sids must be non-null.
            return s1.getSid().compareTo(s2.getSid());
        }
    }

}
