package unnamed;

import java.util.concurrent.Callable;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote install task: connects to the device's
 * install service, runs the call and wraps a failure with the given message.
 */
public class RemoteCallTask<T> implements Callable<T> {

  public final RemoteInstallClient client;
  public final RemoteInstallClient.RemoteCall<T> call;
  public final String errorMessage;

  public RemoteCallTask(RemoteInstallClient client, RemoteInstallClient.RemoteCall<T> call, String errorMessage) {
    this.client = client;
    this.call = call;
    this.errorMessage = errorMessage;
  }

  @Override
  public T call() throws Exception {
    Device device = RemoteInstallClient.getDevice(client);
    DeviceClient<RemoteInstallService.Iface, RemoteInstallService.Client> connection =
        new DeviceClient<RemoteInstallService.Iface, RemoteInstallService.Client>(
            new DeviceCallback(device, RemoteInstallService.DESCRIPTION), new RemoteInstallService.Client.Factory());
    try {
      RemoteInstallService.Client service = new RemoteInstallService.Client(null);
      service.service = (RemoteInstallService.Iface) connection.connect();
      return call.call(service);
    } catch (Exception e) {
      throw client.new RemoteInstallException(errorMessage, e);
    } finally {
      connection.close();
    }
  }
}
