package unnamed;

import org.apache.thrift.TException;

import java.util.Map;

/**
 * Describes the communication channel between peers.
 */
public interface DeviceContext {

    /**
     * @return identifier for the service version.
     */
    public short getVersion();


    /**
     * Retrieves proxy stubs for given Thrift Interface.
     * 
     * @param clazz interface
     * @return proxy stub for given Thrift Interface
     */
    public <T> T get(Class<T> clazz) throws TException;
    
    /**
     * Retrieves proxy stubs for given Thrift Interface, passing client parameters.
     * 
     * @param clazz interface
     * @param clientParams parameters to send to the other side
     * @return proxy stub for given Thrift Interface
     */
    public <T> T getWithParams(Class<T> clazz, Map<String, String> clientParams) throws TException;

    /**
     * Sets service proxy for this device.
     * 
     * @param proxy - implementation proxy instance.
     */
    public <T> void set(T proxy);
    
    /**
     * Sets service proxy for this device, passing client parameters.
     * 
     * @param proxy - implementation proxy instance.
     * @param clientParams parameters to send to the other side
     */
    public <T> void setWithParams(T proxy, Map<String, String> clientParams);

    /**
     * Accesses Device properties.
     * 
     * @return device property reader
     */
    public DeviceProperty getPropertyReader();

    /**
     * @return deviceId stored in DeviceContext
     */
    public String getDeviceId();

    /**
     * @return deviceType stored in DeviceContext
     */
    public String getDeviceType();
    
    /**
     * @return true if services has been initialized, false otherwise.
     */
    public boolean isConnected();
    
    /**
     * Set of properties that describe a device.
     * 
     */
    public interface DeviceProperty {
        /**
         * String key value to access App Data
         */
        public static final String KEY_APP_DATA = "appData";

        /**
         * String key value to access device friendly name
         */
        public static final String KEY_FRIENDLY_NAME = "deviceFriendlyName";

        /**
         * String key value to access IPV4 address
         */
        public static final String KEY_IPV4_ADDRESS = "IPv4Address";

        /**
         * String key value to access device type
         */
        public static final String KEY_DEVICE_TYPE = "deviceAmazonType";

        /**
         * String key value to access device serial number
         */
        public static final String KEY_SERIAL = "tcommDeviceSerial";

        /**
         * Looks up a device property.
         * 
         * @param key
         * @return property value
         */
        public String getValue(String key);
    }
}
