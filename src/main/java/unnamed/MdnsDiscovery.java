package unnamed;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

import javax.jmdns.ServiceInfo;

/**
 * Used for parsing/building DNS TXT records.
 */
public class MdnsDiscovery {
    public static final String LOG_TAG = "AndroidMdnsUtil";

    public static final String KEY_DISCOVERY_VERSION = "dpv";
    public static final String KEY_TRANSPORT = "tr";
    public static final String KEY_SID = "i";
    public static final String KEY_UUID = "u";
    public static final String KEY_NAME = "n";
    public static final String KEY_TYPE = "t";
    public static final String KEY_ACCOUNT_TYPE = "at";
    public static final String KEY_MODEL = "m";
    public static final String KEY_SECURE_PORT = "sp";
    public static final String KEY_APP_DATA = "ad";
    public static final String KEY_PROTOCOL_VERSION = "pv";
    public static final String KEY_CATEGORY = "c";
    public static final String KEY_FRIENDLY_NAME = "fy";
    public static final String KEY_MIN_VERSION = "mv";
    public static final String KEY_ACCESS = "a";
    public static final String KEY_VERSION = "v";
    public static final String KEY_STATUS = "s";
    public static final String KEY_FLAGS = "f";
    public static final String KEY_SERVICE_NAME = "sn";
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int MINUS_ONE = -1;
    public static final int ZERO = 0;

    public static final char UNDERSCORE = '_';
    public static final String SUBTYPE_SEPARATOR = "._sub.";
    public static final String SPACE = " ";
    public static final String EQUALS = "=";
    public static final String QUOTE = "\"";
    public static final String QUOTE_SEPARATOR = "\" \"";

    public static final String PROTOCOL_TCP = "tcp";

    public static final String SERVICE_TYPE = "_amzn-wplay._tcp";
    public static final Random RANDOM = new Random();

    /**
     * Exclusive upper bound of the identifiers.
     */
    public static final int ID_LIMIT = 1000000;

    /**
     * Inner representation of DNS TXT
     */
    public Map<String, String> txtRecords;

    /**
     * Inner representation of ServiceInfo object.
     */
    public ServiceInfo serviceInfo;

    /**
     * Local node info.
     */
    public LocalDeviceInfo localDeviceInfo;

    public MdnsDiscovery(ServiceInfo serviceInfo, LocalDeviceInfo localDeviceInfo) {
        this.serviceInfo = serviceInfo;
        this.localDeviceInfo = localDeviceInfo;
        txtRecords = buildTxtRecords(serviceInfo);
    }

    /**
     * Creates the helper from a DNS TXT record string.
     */
    public MdnsDiscovery(String txtRecord, LocalDeviceInfo localDeviceInfo) {
        this.localDeviceInfo = localDeviceInfo;
        txtRecords = parseTxtRecord(txtRecord);
    }

    public Description createDescriptionFromRecords() {
        return getDiscoveryDescription(txtRecords, localDeviceInfo);
    }

    private Map<String, String> buildTxtRecords(final ServiceInfo serviceInfo) {
        final Map<String, String> txtRecords = new HashMap<String, String>();
        for (final Enumeration<String> e = serviceInfo.getPropertyNames(); e.hasMoreElements();) {
            final String key = e.nextElement();
            final String value = serviceInfo.getPropertyString(key);

            txtRecords.put(key, value);
        }
        return txtRecords;
    }

    /**
     * Create a {@link Description} object from DNS TXT record key value pairs.
     * Optionally uses LocalDeviceInfo object to fill in the blanks.
     *
     * @param descriptionInfo
     *            DNS TXT key value map
     * @param localDeviceInfoFallback
     *            optional source to fill in the blanks.
     * @return Description object
     */
    public static Description getDiscoveryDescription(Map<String, String> descriptionInfo,
            LocalDeviceInfo localDeviceInfoFallback) {
        // A record without a parsable "dpv" entry, or an empty or null map, is not treated as a
        // discovery record at all.
        if (getDiscoveryVersion(descriptionInfo) == MINUS_ONE) {
            Log2.warning(LOG_TAG, "no discovery version found, return");
            return null;
        }
        return parseDescription(descriptionInfo, localDeviceInfoFallback);
    }

    /**
     * Create a {@link Device} object from the stored DNS TXT records.
     */
    public Device createDevice(final String routeKey, final Route route) {
        return createDevice(txtRecords, routeKey, route, localDeviceInfo);
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }

    public Device createIpv4Device() {
        if (serviceInfo.getInetAddresses() == null
                || serviceInfo.getInetAddresses().length == 0) {
            Log2.info(LOG_TAG, "No ipv4 address");
            return null;
        }

        final String inetAddressHost = serviceInfo.getInetAddresses()[0].getHostAddress();
        final Route route = RouteFactory.createRoute(inetAddressHost);
        route.setPort(serviceInfo.getPort());

        return createDevice(txtRecords, "inet", route, localDeviceInfo);
    }

    /**
     * Parse DNS TXT record string into key value pairs.
     *
     * @param txtRecord
     *            serialized DNS TXT record
     * @return parsed key value map
     */
    public static Map<String, String> parseTxtRecord(final String txtRecord) {
        final Map<String, String> resultMap = new HashMap<String, String>();
        // Entries are expected as "key=value" items wrapped in quotes and joined by
        // quote-space-quote, the form encodeTxtRecord writes. Splitting on that separator leaves a
        // stray quote only on the first and last items, and the replaceAll below removes those.
        for (final String mapEntryString : txtRecord.split(QUOTE_SEPARATOR)) {
            if (StringUtils.isEmpty(mapEntryString)) {
                continue;
            }
            // All quotes are stripped before splitting on "=", so a value that itself holds "="
            // yields three or more parts and the whole entry is dropped. For example "sn=a=b" is
            // skipped, while "t=3" gives key "t" and value "3".
            final String[] mapEntryValues = mapEntryString.replaceAll(QUOTE, "").split("=");
            // Entries with no "=" or an empty value are skipped. For example "n=" splits to a
            // single element, since String.split drops trailing empty strings.
            if (mapEntryValues == null || mapEntryValues.length != TWO) {
                continue;
            }

            final String key = mapEntryValues[0];
            final String value = mapEntryValues[1];
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            resultMap.put(key, value);
        }
        return resultMap;
    }

    /**
     * Parse Device object from serialized DNS TXT record key value pairs.
     *
     * @param details
     *            details DNS TXT key value map
     * @param routeKey
     * @param route
     * @param localDeviceInfoFallback
     *            LocalDeviceInfo instance to fill in the blanks.
     * @return - Successfully parsed Device object
     */
    public static Device buildDevice(final Map<String, String> details, final String routeKey,
            final Route route, final LocalDeviceInfo localDeviceInfoFallback) {
        final Device device = new Device();

        final String uuid = details.get(KEY_UUID);
        if (StringUtils.isEmpty(uuid)) {
            if (localDeviceInfoFallback == null) {
                Log2.warning(LOG_TAG, "Unable to create UUID for Device from TXT record.");
                return null;
            }

            final String avahiUuid = localDeviceInfoFallback.getUuid();
            if (StringUtils.isEmpty(avahiUuid)) {
                Log2.warning(LOG_TAG, "Unable to create UUID for Device from Avahi service name.");
                return null;
            }

            device.setUuid(avahiUuid);
        } else {
            device.setUuid(uuid);
        }

        // A record that carries the local device's own UUID is rejected, so the local node is
        // never added as a remote device.
        if (CallbackDescriber.isLocalDeviceUuid(device.getUuid())) {
            Log2.warning(LOG_TAG, "Unable to populate device with the same UUID as local device");
            return null;
        }

        final String name = details.get(KEY_NAME);
        // With no name in the record, the UUID is used as the friendly name, so the friendly name
        // is never empty here.
        if (StringUtils.isEmpty(name)) {
            device.setFriendlyName(device.getUuid());
        } else {
            device.setFriendlyName(name);
        }

        device.setDeviceType(parseIntOrDefault(details.get(KEY_TYPE),
                DeviceKind.DEFAULT.getValue()));

        device.setAccountHint(details.get(KEY_ACCOUNT_TYPE));
        device.setCdsId(details.get(KEY_CATEGORY));
        device.setFamilyHint(details.get(KEY_FRIENDLY_NAME));

        // The protocol version is only set when the key is present. An unparsable value sets 0,
        // while an absent key leaves the Device default untouched.
        if (details.containsKey(KEY_PROTOCOL_VERSION)) {
            device.setExtProtocolVersion(parseIntOrDefault(details.get(KEY_PROTOCOL_VERSION),
                    ZERO));
        }

        // The route is checked only after the UUID and name fields are filled in, but a missing
        // route or route key still discards the whole device.
        if (route == null || StringUtils.isEmpty(routeKey)) {
            Log2.warning(LOG_TAG, "Unable to create route for Device: " + device.getUuid());
            return null;
        }

        // secure port must be present and differ from the route port
        int securePort = parseIntOrDefault(details.get(KEY_SECURE_PORT), MINUS_ONE);
        // A missing or unparsable secure port parses to -1 and is rejected. A port equal to the
        // plain route port is also refused, so the secure and plain channels always differ.
        if (securePort <= 0 || securePort == route.getPort()) {
            Log2.warning(LOG_TAG, "Unable to find secure port for Device: " + device.getUuid());
            return null;
        }

        route.setSecurePort(securePort);
        device.putToRoutes(routeKey, route);

        // check for App Specific data
        final String appData = details.get(KEY_APP_DATA);
        DeviceUtil.setCapability(device, "dev.amazon.device.type", appData);

        return device;
    }

    /**
     * Create a DNS TXT record from the description and device.
     */
    public static Map<String, String> buildTxtRecords(final String transport, final String token,
            final Device device,
            final Description information) {
        // The token is not used. The discovery version written is always 1.
        int version = ONE;
        return buildTxtRecordMap(transport, version, device, information);
    }

    /**
     * Create a DNS TXT record from the description and device.
     */
    public static Map<String, String> buildTxtRecordMap(final String transport, final int version,
            final Device device, final Description information) {
        // Only -1 is rejected as a version. Any other value, including 0, produces a record.
        if (version == MINUS_ONE) {
            return null;
        }

        final Route inetRoute = (Route) device.getRoutes().get("inet");
        final Map<String, String> txtRecords = new HashMap<String, String>();
        txtRecords.put(KEY_TRANSPORT, transport);
        txtRecords.put(KEY_DISCOVERY_VERSION, String.valueOf(version));
        txtRecords.put(KEY_NAME, device.getFriendlyName());
        txtRecords.put(KEY_UUID, device.getUuid());
        txtRecords.put(KEY_TYPE, String.valueOf(device.getDeviceType()));
        txtRecords.put(KEY_ACCOUNT_TYPE, device.getAccountHint());
        txtRecords.put(KEY_CATEGORY, device.getCdsId());
        txtRecords.put(KEY_FRIENDLY_NAME, device.getFamilyHint());
        // The protocol version is always written, even when it is 0. Other values may be null and
        // are dropped later by encodeTxtRecord.
        txtRecords.put(KEY_PROTOCOL_VERSION, Integer.toString(device.getExtProtocolVersion()));

        putAppData(device, txtRecords);

        txtRecords.put(KEY_MIN_VERSION, String.valueOf(information.getMinVersion()));
        txtRecords.put(KEY_ACCESS, String.valueOf(information.getAccessLevel()));
        txtRecords.put(KEY_VERSION, String.valueOf(information.getVersion()));
        txtRecords.put(KEY_STATUS, String.valueOf(information.getSecurity()));
        txtRecords.put(KEY_FLAGS, String.valueOf(information.getFlags()));
        txtRecords.put(KEY_SERVICE_NAME, information.getFriendlyName());

        // The secure port is only advertised when the device has an "inet" route. Without it the
        // record lacks "sp", and buildDevice on the receiving side would reject it.
        if (inetRoute != null) {
            txtRecords.put(KEY_SECURE_PORT, String.valueOf(inetRoute.getSecurePort()));
            Log2.debug(LOG_TAG, "Secure port compiled from device :" + inetRoute.getSecurePort());
        }

        return txtRecords;
    }

    public static void putAppData(final Device device, final Map<String, String> txtRecords) {
        final String appData = CallbackDescriber.getAppData(device);
        if (appData == null) {
            return;
        }
        txtRecords.put(KEY_APP_DATA, appData);
    }

    /**
     * Parse Description object from serialized DNS TXT record key value pairs.
     *
     * @param details
     *            DNS TXT key value map
     * @param localDeviceInfoFallback
     *            Device Service instance to fill in the blanks (sid).
     * @return parsed Description object, or null if it is rejected
     */
    public static Description parseDescription(final Map<String, String> details,
            final LocalDeviceInfo localDeviceInfoFallback) {

        final Description description = new Description();

        final String sid = details.get(KEY_SID);
        // The sid comes from the record first and falls back to the local device info. Without
        // either one the description is rejected.
        if (StringUtils.isEmpty(sid)) {
            if (localDeviceInfoFallback != null) {
                final String localSid = localDeviceInfoFallback.getSid();
                if (StringUtils.isEmpty(localSid)) {
                    Log2.warning(LOG_TAG, "Unable to get sid for Description");
                    return null;
                }
                description.setSid(localSid);
            } else {
                Log2.warning(LOG_TAG, "Unable to get sid for Description.");
                return null;
            }
        } else {
            description.setSid(sid);
        }

        // Only the "amzn.dmgr" service is accepted. Any other sid is dropped, even if it is
        // otherwise valid.
        if (!"amzn.dmgr".equals(description.getSid())) {
            Log2.debug(LOG_TAG, "Rejecting Description, expected only DeviceManager service");
            return null;
        }

        description.setAccessLevel(parseIntOrDefault(details.get(KEY_ACCESS), Rule.DEFAULT.getValue()));
        if (CallbackDescriber.isRestrictedAccess(description.accessLevel)) {
            Log2.warning(LOG_TAG,
                    "Rejecting DeviceManager description, needs to be publicly accessible.");
            return null;
        }

        // The version is narrowed to short, and an absent version parses to 0. Peers below version
        // 2 are rejected, so a record with no "v" is always dropped.
        description.setVersion((short) parseIntOrDefault(details.get(KEY_VERSION), ZERO));
        if (description.version < 2) {
            Log2.warning(LOG_TAG,
                    "Other DeviceManager version is too low to use this version of DeviceManager");
            return null;
        }

        description.setSecurity(parseIntOrDefault(details.get(KEY_STATUS), Filter.DEFAULT.getValue()));
        description.setFlags(parseIntOrDefault(details.get(KEY_FLAGS), Extra.DEFAULT.getValue()));
        description.setMinVersion((short) parseIntOrDefault(details.get(KEY_MIN_VERSION), ZERO));
        // The peer's minimum required version must be at most 2. For example, "mv=3" is refused,
        // while an absent "mv" parses to 0 and is accepted.
        if (description.minVersion > 2) {
            Log2.warning(LOG_TAG, "Other DeviceManager requires higher version, ignoring service");
            return null;
        }

        description.setFriendlyName(details.get(KEY_SERVICE_NAME));

        return description;
    }

    /**
     * Create a Device from DNS TXT record key value map, if it carries a discovery version.
     *
     * @param details
     * @param routeKey
     * @param route
     * @param localDeviceInfoFallback
     * @return parsed Device object, or null
     */
    public static Device createDevice(final Map<String, String> details, final String routeKey,
            final Route route, final LocalDeviceInfo localDeviceInfoFallback) {

        if (getDiscoveryVersion(details) == MINUS_ONE) {
            Log2.warning(LOG_TAG, "no discovery version found, return");
            return null;
        }
        return buildDevice(details, routeKey, route, localDeviceInfoFallback);
    }

    /**
     * Check the discovery version record - if service is parsable.
     *
     * @param details
     * @return discovery version, or -1 if not found
     */
    public static int getDiscoveryVersion(final Map<String, String> details) {
        if (details == null || details.isEmpty()) {
            return MINUS_ONE;
        }
        // Returns -1 both when "dpv" is absent and when it cannot be parsed, so callers cannot
        // tell those two cases apart.
        return parseIntOrDefault(details.get(KEY_DISCOVERY_VERSION), MINUS_ONE);
    }

    /**
     * Generate random identifier. "000000" -> "999998"
     *
     * @return identifier
     */
    public static synchronized int nextRandomId() {
        // nextInt(999999) gives 0 to 999998 inclusive, so 999999 is never produced even though
        // isValidId accepts it.
        return RANDOM.nextInt(ID_LIMIT - 1);
    }

    /**
     * Returns next identifier, wrapping to 0 when reaching ID_LIMIT.
     *
     * @param id
     * @return
     */
    public static synchronized int nextId(int id) {
        int next = id + 1;
        // Wraps 999999 to 0, keeping the result inside the range that isValidId accepts, [0,
        // ID_LIMIT).
        return next >= ID_LIMIT ? 0 : next;
    }

    /**
     * Checks if given identifier is valid.
     *
     * @param id
     * @return true - valid, false - otherwise.
     */
    public static boolean isValidId(int id) {
        return id < ID_LIMIT && id >= 0;
    }

    /**
     * @return local node id
     */
    public static String getLocalDeviceId() {
        String id = null;
        ServiceLocator sload = ServiceLocator.getInstance();
        if (sload.has(DataComponent.class)) {
            DataComponent dataComponent = sload.get(DataComponent.class);
            id = dataComponent.getSecondary().getDeviceType();
        }
        return id;
    }

    /**
     * Create a service name from sid, UUID, type and id
     *
     * @param sid service id
     * @param uuid device UUID
     * @param type device type
     * @param id identifier
     * @return
     */
    public static String buildServiceName(String sid, String uuid, String type, int id) {
        return LocalDeviceInfo.buildServiceName(sid, uuid, type, id);
    }

    /**
     * Builds DNS TXT record string from the given key value pairs, skipping empty values.
     *
     * @param txtRecords
     *            dns txt record key value pairs
     * @return formatted record string
     */
    public static String encodeTxtRecord(final Map<String, String> txtRecords) {

        // Returns null, not "", for a null or empty map. A map whose values are all empty still
        // reaches the loop, and then the substring call below is given an end index of -1.
        if (txtRecords == null || txtRecords.isEmpty()) {
            return null;
        }

        StringBuffer sbld = new StringBuffer();

        /**
         * Iterate over the entry set and skip empty elements
         */
        for (Entry<String, String> next : txtRecords.entrySet()) {
            if (!StringUtils.isEmpty(next.getValue())) {
                appendEntry(sbld, next);
                sbld.append(SPACE);
            }
        }

        // Return substring without extra separator character
        return sbld.substring(0, sbld.length() - 1);
    }

    /**
     * Appends entry to the TXT record string
     *
     * @param sbld
     * @param next
     */
    public static void appendEntry(StringBuffer sbld, Entry<String, String> next) {
        sbld.append(QUOTE);
        sbld.append(next.getKey());
        sbld.append(EQUALS);
        sbld.append(next.getValue());
        sbld.append(QUOTE);
    }

    /**
     * Parse integer from the given value or return default value if parsing failed.
     *
     * @param value
     * @param def
     *            default integer value
     * @return parsed integer
     */
    public static int parseIntOrDefault(final String value, final int def) {
        // Null, empty and non-numeric strings all yield def. The NumberFormatException is logged
        // and not rethrown.
        int result = def;
        // try to parse, if attribute is defined
        if (!StringUtils.isEmpty(value)) {
            try {
                result = Integer.valueOf(value);
            } catch (NumberFormatException ex) {
                Log2.warning(LOG_TAG, "Can't parse int from txt=" + value);
            }
        }

        return result;
    }
}
