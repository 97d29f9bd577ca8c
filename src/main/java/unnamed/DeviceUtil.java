package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for comparing and updating devices, their routes and capabilities.
 */
public class DeviceUtil {
    /**
     * Log tag shared by every message this class writes.
     */
    public static final String TAG = "WPDeviceUtil";
    /**
     * Capability key read by requiresTokenExchange; its value is parsed as a boolean string.
     */
    public static final String REQUIRE_TOKEN_EXCHANGE_KEY = "requireTokenExchange";

    /**
     * This method updates the DeviceExtendedInformation based on information in the DeviceExtendedInformation from the supplied updated device.
     *
     * @param origDevice the original device
     * @param updatedDevice the updated device
     * @return true if DeviceExtendedInformation was successfully updated in origDevice. false if information was not updated.
     */
    public static boolean updateDeviceExtendedInfo(Device origDevice, Device updatedDevice) {
        // If the updated device has no device extended info then don't pass the change on
        ExtendedInfo updatedInfo = updatedDevice.getExInfo();
        // A null ExInfo on the update means "no news", so the original is left untouched and false
        // is returned.
        if (updatedInfo == null) {
            Log2.log(TAG, "updateDeviceExtendedInfo: new ExInfo is null, keeping old.");
            return false;
        }
        // If the device in the list has no device extended info, fill its info with the updated info object
        boolean updated = false;
        // Whole-object replacement: origDevice ends up sharing the same ExtendedInfo instance as
        // updatedDevice.
        if (origDevice.getExInfo() == null) {
            Log2.log(TAG, "updateDeviceExtendedInfo: old ExInfo is null, replacing with new.");
            origDevice.setExInfo(updatedDevice.getExInfo());
            updated = true;
        }
        else {
            // Copy over any value that was changed in the new device
            ExtendedInfo existingInfo = origDevice.getExInfo();
            // Each field is copied whenever it differs, including when the new value is null, so a
            // null in the update clears the old value.
            if (!StringUtils.isEqual(existingInfo.getDeviceClassMajor(), updatedInfo.getDeviceClassMajor())) {
                existingInfo.setDeviceClassMajor(updatedInfo.getDeviceClassMajor());
                updated = true;
            }
            if (!StringUtils.isEqual(existingInfo.getDeviceClassMinor(), updatedInfo.getDeviceClassMinor())) {
                existingInfo.setDeviceClassMinor(updatedInfo.getDeviceClassMinor());
                updated = true;
            }
            if (!StringUtils.isEqual(existingInfo.getManufacturer(), updatedInfo.getManufacturer())) {
                existingInfo.setManufacturer(updatedInfo.getManufacturer());
                updated = true;
            }
            if (!StringUtils.isEqual(existingInfo.getModel(), updatedInfo.getModel())) {
                existingInfo.setModel(updatedInfo.getModel());
                updated = true;
            }
            if (!StringUtils.isEqual(existingInfo.getOSMajor(), updatedInfo.getOSMajor())) {
                existingInfo.setOSMajor(updatedInfo.getOSMajor());
                updated = true;
            }
            if (!StringUtils.isEqual(existingInfo.getOSMinor(), updatedInfo.getOSMinor())) {
                existingInfo.setOSMinor(updatedInfo.getOSMinor());
                updated = true;
            }

            // Merge the capabilities dictionary
            updated |= updateCapabilities(existingInfo, updatedInfo);
        }
        return updated;
    }

    /**
     * This method will update the dictionary to include all new values from the new map, will replace dictionary with new if dictionary is empty.
     * Any keys that exist in the old dictionary will be preserved if they do not exist in the new dictionary.
     *
     * @param oldInfo Old ExtendedInfo to combine [In/Out]
     * @param newInfo New ExtendedInfo to combine
     * @return true if the old dictionary was changed or replaced, otherwise false
     */
    public static boolean updateCapabilities(ExtendedInfo oldInfo, ExtendedInfo newInfo) {
        // A null capabilities object and a null map are both treated as an empty update.
        Map<String, String> updates = newInfo.getCapabilities() != null ? newInfo.getCapabilities().getValues() : null;

        // If the updated device has no dictionary then there is no reason to update
        if (updates == null || updates.isEmpty()) {
            Log2.log(TAG, "updateDeviceExtendedInfoCapabilities: new dictionary is empty, keeping old.");
            // An empty or missing new dictionary never clears the old one; the old capabilities
            // are kept as they are.
            return false;
        }

        DeviceCapabilities oldCapabilities = oldInfo.getCapabilities();
        Map<String, String> current = oldCapabilities != null ? oldCapabilities.getValues() : null;
        // If the old dictionary is empty, take over the new one
        if (current == null || current.isEmpty()) {
            Log2.log(TAG, "updateDeviceExtendedInfoCapabilities: old dictionary is empty, replacing with new.");
            oldInfo.setCapabilities(newInfo.getCapabilities());
            // Replace the dictionary
            return true;
        }

        // Copy over any value changes in the dictionary
        boolean updated = false;
        // Merge only adds or overwrites keys from the update. Keys missing from the update stay in
        // the old map. For example, old {a=1,b=2} merged with new {b=3,c=4} gives {a=1,b=3,c=4}.
        for (String key : updates.keySet()) {
            String updateValue = updates.get(key);
            String currentValue = current.get(key);
            if (!StringUtils.isEqual(currentValue, updateValue)) {
                // Writes through oldCapabilities instead of the local map so the change lands in
                // the stored capabilities.
                oldCapabilities.putValue(key, updateValue);
                Log2.log(TAG, "updateDeviceExtendedInfoCapabilities: updating value for key=" + key + " from=" + currentValue + " to=" + updateValue);
                updated = true;
            }
        }
        return updated;
    }

    /**
     * This method updates the DeviceRoutes based on information in the DeviceRoutes from the supplied updated device.
     *
     * @param updatedDevice - Device containing new device.
     * @param origDevice - Original Device that needs update.
     * @param routeName - Name of the route to sync.
     * @param exists - Flag for if the route exists.
     * @return true - if synced, otherwise false.
     */
    public static boolean syncRoute(Device origDevice, Device updatedDevice, String routeName, boolean exists) {
        // Four cases. Route present and exists: merge fields. Present and not exists: remove it.
        // Absent and exists: insert a deep copy. Absent and not exists: return false.
        boolean success = true;
        if ((origDevice.getRoutes() != null) && origDevice.getRoutes().containsKey(routeName)) {
            // We found the entry in the device map
            if (exists) {
                // Returns the result of updateRoute, which is false when nothing changed. In that
                // case false means "already in sync", not "failed".
                success = updateRoute(origDevice.routes.get(routeName), updatedDevice.routes.get(routeName));
            } else {
                origDevice.routes.remove(routeName);
                success = true;
            }
        } else {
            if (exists) {
                Route routeInfo = updatedDevice.routes.get(routeName);
                if (routeInfo != null) {
                    // A deep copy is stored so that later changes to updatedDevice's route do not
                    // alias into origDevice.
                    Route copyRoute = routeInfo.deepCopy();
                    origDevice.putToRoutes(routeName, copyRoute);
                    success = true;
                } else {
                    success = false;
                }
            } else {
                // Asked to remove a route the original never had, so this reports false.
                success = false;
            }
        }

        return success;
    }

    /**
     * This method will update the DeviceRoutes based on information in the DeviceRoutes from the supplied updated device's routes.
     *
     * @param updatedRoutes - Update routes of device.
     * @param origRoutes - Original routes of device.
     * @return true - if synced, otherwise false.
     */
    public static boolean updateRoute(Route origRoutes, Route updatedRoutes) {
        boolean updated = false;

        // If either route is null, nothing is copied and false is returned.
        if ((updatedRoutes != null)  && (origRoutes != null)) {
            // Copy over any value that was changed in the new device
            if ((updatedRoutes.address != null) && !updatedRoutes.address.equals(origRoutes.address)) {
                // Found a change in the route's address
                origRoutes.address = updatedRoutes.address;
                updated = true;
            }

            if ((updatedRoutes.mask != null) && !updatedRoutes.mask.equals(origRoutes.mask)) {
                // Found a change in the route's mask
                origRoutes.mask = updatedRoutes.mask;
                updated = true;
            }

            if ((updatedRoutes.name != null) && !updatedRoutes.name.equals(origRoutes.name)) {
                // Found a change in the route's name
                origRoutes.name = updatedRoutes.name;
                updated = true;
            }

            // Priority and metric are compared with !=, so any differing value, including zero, is
            // copied.
            if (updatedRoutes.getPriority() != origRoutes.getPriority()) {
                // Found a change in the route's priority
                origRoutes.setPriority(updatedRoutes.getPriority());
                updated = true;
            }

            if (updatedRoutes.getMetric() != origRoutes.getMetric()) {
                // Found a change in the route's metric
                origRoutes.setMetric(updatedRoutes.getMetric());
                updated = true;
            }

            // For the gateway, an empty string is skipped as well as null, unlike address, mask
            // and name.
            if ((!StringUtils.isEmpty(updatedRoutes.getGateway())) && !updatedRoutes.getGateway().equals(origRoutes.getGateway())) {
                // Found a change in the route's gateway
                origRoutes.setGateway(updatedRoutes.getGateway());
                updated = true;
            }
        } else {
            Log2.log(TAG, "Routes are not complete.");
        }

        return updated;
    }

    /**
     * Updates the descriptive information of a device from the supplied updated device.
     *
     * @param origDevice the original device
     * @param updatedDevice the updated device
     * @return true if descriptive information was successfully updated in origDevice. false if information was not updated.
     */
    public static boolean updateDevice(Device origDevice, Device updatedDevice) {
        boolean changed = false;

        // Either device being null makes the call a no-op that returns false.
        if ((origDevice != null) && (updatedDevice != null)) {
            if( !StringUtils.isEqual(origDevice.getFriendlyName(), updatedDevice.getFriendlyName())) {
                origDevice.setFriendlyName(updatedDevice.getFriendlyName());
                changed = true;
            }
            if( !StringUtils.isEqual(origDevice.getAccountHint(), updatedDevice.getAccountHint())) {
                origDevice.setAccountHint(updatedDevice.getAccountHint());
                changed = true;
            }
            if( !StringUtils.isEqual(origDevice.getFamilyHint(), updatedDevice.getFamilyHint())) {
                origDevice.setFamilyHint(updatedDevice.getFamilyHint());
                changed = true;
            }
            // Device type is compared by identity (!=) rather than with StringUtils.isEqual.
            if (origDevice.getDeviceType() != updatedDevice.getDeviceType()) {
                origDevice.setDeviceType(updatedDevice.getDeviceType());
                changed = true;
            }
            // The extended info merge runs last and is ORed into the result.
            changed |= DeviceUtil.updateDeviceExtendedInfo(origDevice, updatedDevice);
        }

        return changed;
    }

    /**
     * Finds the first device that has a route with the given name.
     * @param devices List of devices.
     * @param routeName name of the route to search.
     * @return Returns the matching Device, or null.
     */
    public static Device findDeviceByName (List<Device> devices, String routeName) {
        // Despite the method name, this matches on route names, case-insensitively, and returns
        // the first device found in list order. An empty or null routeName, or an empty list,
        // returns null. A null list still throws.
        if (!(StringUtils.isEmpty(routeName)) && (devices.size() != 0)) {
            for (Device device : devices) {
                if ((device.routes != null) && !device.routes.isEmpty()) {
                    for (Route route : device.routes.values()) {
                        if (route != null) {
                            if (routeName.equalsIgnoreCase(route.name)) {
                                return device;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Delegates to differsByOneHexDigit, so the same length and single-digit rules apply.
     */
    public static boolean isNearlyEqual (String cdsIdFromDevice, String cdsIdFromConfiguration){
        return DeviceUtil.differsByOneHexDigit(cdsIdFromDevice, cdsIdFromConfiguration);
    }

    /**
     * @return true if the two strings differ in exactly one hex digit and those two digits differ by exactly one bit.
     **/
    public static boolean differsByOneHexDigit(String expectedFallback, String cdsIdFromConfig) {

        // Both strings must be non-empty
        if (StringUtils.isEmpty(expectedFallback) || StringUtils.isEmpty(cdsIdFromConfig)) {
            return false;
        }
        // Strings of different length cannot differ by a single digit
        if (expectedFallback.length() != cdsIdFromConfig.length()) {
            return false;
        }
        // Only meaningful when diffingCount ends at 1, because the loop exits early on a second
        // difference.
        int diffingDigitIndex = 0;
        int diffingCount = 0;
        for (int i = 0; i < expectedFallback.length(); i++) {
            if (expectedFallback.charAt(i) != cdsIdFromConfig.charAt(i)) {
                // Count number of diffs
                diffingCount++;
                // Store the index of a digit which isn't the same between both strings.
                diffingDigitIndex = i;
                // Check how many times we've seen a digit difference.
                if (diffingCount > 1) {
                    // We've seen too many digit differences, the strings aren't 1 digit apart.
                    return false;
                }
            }
        }

        if (diffingCount == 1) {
            // Byte.parseByte with radix 16 throws NumberFormatException if the differing character
            // is not a hex digit. Characters at positions that match are never parsed.
            byte firstByte = Byte.parseByte(String.valueOf(expectedFallback.charAt(diffingDigitIndex)), 16);
            byte secondByte = Byte.parseByte(String.valueOf(cdsIdFromConfig.charAt(diffingDigitIndex)), 16);
            return differsByOneBit(firstByte, secondByte);
        }
        
        return false;
    }

    /**
     * @return true if the two bytes differ by 1 bit exactly, false otherwise.
     **/
    public static boolean differsByOneBit(byte a, byte b) {
        // If they're the same.
        if (a == b) {
            return false;
        }

        // Grab the XOR of the two values to only get set bits where
        // changes have been made between the two.
        byte xor = (byte)(a ^ b);
        int numDiffingBits = 0;
        // Count the number of bits that differ.
        for (int i = 0; i < 8; i++)
        {
            // For i = 7, (byte)(1 << 7) is -128. The & is done on ints after sign extension, and
            // bit 7 is still tested correctly.
            byte mask = (byte)(1 << i);
            if ((xor & mask) != 0)
            {
                numDiffingBits++;
            }
        }

        return numDiffingBits == 1;
    }

    /**
     * Finds the device with the given CDS id.
     * @param devices List of devices.
     * @param cdsId Cds Id
     * @return Returns the Device.
     */
    public static Device findDeviceByCdsId (List<Device> devices, String cdsId) {
        // The match is case-insensitive. Devices with an empty CDS id are skipped. A null list
        // still throws, as in findDeviceByName.
        if (!StringUtils.isEmpty(cdsId) && (devices.size() != 0)) {
            for (Device device : devices) {
                String cdsDeviceID = device.getCdsId();
                if (!(StringUtils.isEmpty(cdsDeviceID)) && cdsId.equalsIgnoreCase(cdsDeviceID)) {
                    Log2.log(TAG, "Found CdsId in list:" + CallbackDescriber.describeDevice(device));
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Set a capability for a device.
     * @param device whose capability is to be set.
     * @param key capability key.
     * @param value capability value.
     * @return the old value of the capability. Null if it did not exist.
     */
    public static String setCapability(Device device, String key, String value) {
        // A null key is rejected before any container is created.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }

        final String oldValue;

        // A non-null value creates any missing ExInfo, capabilities or map along the way. A null
        // value means remove the key, and nothing new is created.
        if (value != null) {
            ExtendedInfo info = device.getExInfo();
            if (info == null) {
                info = new ExtendedInfo();
                device.setExInfo(info);
            }
            DeviceCapabilities capabilities = info.getCapabilities();
            if (capabilities == null) {
                capabilities = new DeviceCapabilities();
                info.setCapabilities(capabilities);
            }
            Map<String, String> values = capabilities.getValues();
            if (values == null) {
                values = new HashMap<>();
                capabilities.setValues(values);
            }
            oldValue = values.put(key, value);
        } else {
            oldValue = null;
            ExtendedInfo info = device.getExInfo();
            if (info != null) {
                DeviceCapabilities capabilities = info.getCapabilities();
                if (capabilities != null) {
                    Map<String, String> values = capabilities.getValues();
                    if (values != null) {
                        // Returns the removed value, or null if the key was absent.
                        return values.remove(key);
                    }
                }
            }
        }
        return oldValue;
    }

    /**
     * Get a capability value for a device.
     * @param device to get the capability for.
     * @param key capability key.
     * @return value or null if not found.
     */
    public static String getCapability(Device device, String key) {
        // A null key is rejected for symmetry with setCapability.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }

        String capability = null;
        ExtendedInfo info = device.getExInfo();
        if (info != null) {
            DeviceCapabilities capabilities = info.getCapabilities();
            if (capabilities != null) {
                Map<String, String> values = capabilities.getValues();
                if (values != null) {
                    capability = values.get(key);
                }
            }
        }

        return capability;
    }

    /**
     * Returns true whenever the capability is missing or empty, which is the conservative default.
     * Otherwise the string is parsed with Boolean.valueOf, so any text other than a
     * case-insensitive "true" gives false. A null device throws IllegalArgumentException.
     */
    public static boolean requiresTokenExchange(Device device) {
        boolean requiresTokenExchange;
        if (device == null) {
            throw new IllegalArgumentException("Device object cannot be null.");
        } else if (!device.isSetExInfo() || !device.getExInfo().isSetCapabilities() || device.getExInfo().getCapabilities().getValues() == null) {
            Log2.log(TAG, "requireTokenExchange: no device capabilities, returning true for :" + CallbackDescriber.describeDeviceDetails(device));
            // Conservatively require token exchange when information is not present.
            requiresTokenExchange = true;
        } else {
            String tokenExchangeCapability = device.getExInfo().getCapabilities().getValues().get(REQUIRE_TOKEN_EXCHANGE_KEY);
            if (StringUtils.isEmpty(tokenExchangeCapability)) {
                Log2.log(TAG, "requireTokenExchange: empty value for require token exchange capabilities, returning true for :" + CallbackDescriber.describeDeviceDetails(device));
                // Conservatively require token exchange when information is not present.
                requiresTokenExchange = true;
            } else {
                Log2.log(TAG, "requireTokenExchange returning:" + CallbackDescriber.describeDeviceDetails(device) + ":" + tokenExchangeCapability);
                requiresTokenExchange = Boolean.valueOf(tokenExchangeCapability);
            }
        }

        return requiresTokenExchange;
    }
}
