package com.amazon.whisperlink.security.service;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) auth daemon service ("amzn.auth.in"): the
 * calls the discovery manager makes. Its handler is registered in process.
 */
public class AuthDaemonInternal {

  public interface Iface {

    String getDeviceSerialNumberWithoutForceUpdateFor(String uuid) throws TException;

    String getKeyDataFor(String uuid) throws TException;

    String getDeviceSerialNumberFor(String uuid) throws TException;

    String getDeviceTypeFor(String uuid) throws TException;
  }

  public static class Client extends TServiceClient {

    public Client(TProtocol prot) {
      super(prot);
    }

    public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
      @Override
      public Client getClient(TProtocol prot) {
        return new Client(prot);
      }

      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        // oprot is ignored here; thrift's generated factory passes both protocols.
        return new Client(iprot);
      }
    }
  }
}
