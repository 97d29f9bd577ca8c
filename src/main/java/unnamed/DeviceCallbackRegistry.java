/*
 * Keeps a set of device callbacks for each interface class fixed at construction. register stores
 * a deep copy in a set created on first use, and isRegistered and unregister look entries up by
 * equality. removeCallbacksByName prunes callbacks by friendly name across every interface.
 * Readers get copies of the sets, so later additions or removals do not show through them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every public mutator and reader is synchronized on this instance, getAllCallbacks included.
 */
@ThreadSafe
public class DeviceCallbackRegistry {
  public static final String TAG = "DeviceCallbackRegistry";

  /**
   * All callbacks we have keyed by their interface.
   */
  public final Map<Class<?>, Set<DeviceCallback>> callbacksByInterface;

  /**
   * Enters each supported type with a null set, so containsKey marks it as allowed while register
   * creates the set lazily. A null or empty array leaves the map empty, after which every
   * register, isRegistered and unregister call fails validation; duplicate types collapse to one
   * key.
   */
  public DeviceCallbackRegistry(@NonNull3 Class<?>[] supportedTypes) {
    callbacksByInterface = new HashMap<>();
    if ((supportedTypes != null) && (supportedTypes.length != 0)) {
      for (Class<?> supportedType : supportedTypes) {
        callbacksByInterface.put(supportedType, null);
      }
    }
  }

  /**
   * Shared guard for the three per-callback methods: returns false for a null argument or for an
   * interface not given to the constructor.
   */
  private boolean validate(@NonNull3 Class<?> callbackInterface,
                           @NonNull3 DeviceCallback deviceCallback) {
    if ((callbackInterface == null) || (deviceCallback == null)) {
      Log2.debug(TAG, "Input callback interface or device callback is null, callbackInterface=" + callbackInterface + ", deviceCallback=" + CallbackDescriber.describe(deviceCallback));
      return false;
    }
    if (!callbacksByInterface.containsKey(callbackInterface)) {
      Log2.debug(TAG, "Input callback interface is not supported, callbackInterface=" + callbackInterface + ", deviceCallback=" + CallbackDescriber.describe(deviceCallback));
      return false;
    }
    return true;
  }

  public synchronized boolean register(@NonNull3 Class<?> callbackInterface, @NonNull3 DeviceCallback deviceCallback) {
    Log2.info(TAG,"Adding callback, type=" + (callbackInterface == null ? "null" : callbackInterface.getName()) + ", callback=" + CallbackDescriber.describe(deviceCallback));
    if (!validate(callbackInterface, deviceCallback)) {
      Log2.debug(TAG, "Invalid input parameters, skip addDeviceCallback");
      return false;
    }
    Set<DeviceCallback> dc = callbacksByInterface.get(callbackInterface);
    if (dc == null) {
      dc = new HashSet<>();
      callbacksByInterface.put(callbackInterface, dc);
    }
    // A deep copy is stored so that later changes to the caller's object do not alter set
    // membership. isRegistered and unregister therefore depend on DeviceCallback equality, not identity.
    dc.add(deviceCallback.deepCopy());
    // Returns true even when an equal callback was already stored, in which case the set is left
    // unchanged.
    return true;
  }

  public synchronized boolean isRegistered(@NonNull3 Class<?> callbackInterface, @NonNull3 DeviceCallback deviceCallback) {
    if (!validate(callbackInterface, deviceCallback)) {
      Log2.debug(TAG, "Invalid input parameters, skip addDeviceCallback");
      return false;
    }
    Set<DeviceCallback> dc = callbacksByInterface.get(callbackInterface);
    return dc != null && dc.contains(deviceCallback);
  }

  public synchronized boolean unregister(@NonNull3 Class<?> callbackInterface, @NonNull3 DeviceCallback deviceCallback) {
    Log2.info(TAG, "Removing callback, type=" + (callbackInterface == null ? "null" : callbackInterface.getName()) + ", callback=" + CallbackDescriber.describe(deviceCallback));
    if (!validate(callbackInterface, deviceCallback)) {
      Log2.debug(TAG, "Invalid input parameters, skip addDeviceCallback");
      return false;
    }
    Set<DeviceCallback> dc = callbacksByInterface.get(callbackInterface);
    // Returns true only when an equal callback was present; an emptied set stays in the map rather
    // than going back to null.
    return dc != null && dc.remove(deviceCallback);
  }

  /**
   * Returns an empty set for a null, unsupported or callback-less interface; otherwise returns a
   * new HashSet of the current entries.
   */
  @Keep
  public synchronized Set<DeviceCallback> getCallbacks(@NonNull3 Class<?> callbackInterface) {
    if (callbackInterface == null) {
      Log2.info(TAG, "Input callback interface or device callback is null");
      return Collections.emptySet();
    }
    if (!callbacksByInterface.containsKey(callbackInterface)) {
      return Collections.emptySet();
    }
    Set<DeviceCallback> dc = callbacksByInterface.get(callbackInterface);
    if ((dc == null) || dc.isEmpty()) {
      return Collections.emptySet();
    }
    Log2.debug(TAG, "Interface=" + callbackInterface.getName() + " has callbacks=" + dc.size());
    return new HashSet<>(dc);
  }

  /**
   * Walks each interface's set with an explicit iterator so that entries can be removed during the
   * walk. A callback with no description is always removed; with callbackName "tv", a callback
   * named "tvbox" is removed and one named "Radio" is kept.
   */
  public synchronized void removeCallbacksByName(@NonNull3 String callbackName) {
    for (Map.Entry<Class<?>, Set<DeviceCallback>> entry : callbacksByInterface.entrySet()) {
      Class<?> callbackInterface = entry.getKey();
      Set<DeviceCallback> dc = entry.getValue();
      if (dc == null) {
        continue;
      }
      Iterator<DeviceCallback> it = dc.iterator();
      while (it.hasNext()) {
        DeviceCallback cb = it.next();
        Description desc = cb.getDescription();
        if (desc == null) {
          Log2.info(TAG, "Removing device callback, callbackInterface=" + (callbackInterface == null ? "null" : callbackInterface.getName()) + ", deviceCallback=" + CallbackDescriber.describe(cb));
          it.remove();
          continue;
        }
        String cbName = desc.getFriendlyName();
        // Because && binds tighter than ||, a friendly name for which StringUtils.isEmpty holds
        // removes the callback whatever callbackName is.
        if (StringUtils.isEmpty(cbName) || !StringUtils.isEmpty(callbackName) && cbName.contains(callbackName)) {
          Log2.info(TAG, "Removing device callback, callbackInterface=" + (callbackInterface == null ? "null" : callbackInterface.getName()) + ", deviceCallback=" + CallbackDescriber.describe(cb));
          it.remove();
        }
      }
    }
  }

  /**
   * Copies the map and then each non-null set, so changes to the result do not alter registry
   * state; a supported type with no set yet appears with a null value.
   */
  @Keep
  @Beta
  public synchronized Map<Class<?>, Set<DeviceCallback>> getAllCallbacks() {
    Map<Class<?>, Set<DeviceCallback>> result = new HashMap<>(callbacksByInterface);
    for (Map.Entry<Class<?>, Set<DeviceCallback>> entry : result.entrySet()) {
      if (entry.getValue() != null) {
        entry.setValue(new HashSet<>(entry.getValue()));
      }
    }
    return result;
  }
}
