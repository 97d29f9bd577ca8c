/*
 * Connects generated Thrift clients to handler proxies over in-memory transports that meet by name
 * in one shared TransportRegistry. connect starts a server transport and a daemon thread that
 * accepts one client and passes its calls to the processor, then returns a binary protocol over a
 * client transport. Each handler is a dynamic proxy that records the method name and arguments in
 * calls before answering, so tests can check what reached the server side. Servers opened through
 * connect are closed after each test. The last test checks that a closed server refuses both
 * enqueue and accept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.whisperlink.service.fling.media.SimplePlayerException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Thrift clients reach their handlers through the generated processors over in-memory transports. */
@RunWith(RobolectricTestRunner.class)
public class MemoryServerTransportTest {

  /**
   * One registry per test instance; a server and a client transport find each other only through
   * the same registry and the same name.
   */
  private final TransportRegistry registry = new TransportRegistry();
  private final List<MemoryServerTransport> servers = new ArrayList<MemoryServerTransport>();
  /**
   * A blocking queue, so a test can wait with poll for a call that the server thread records.
   */
  private final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<Object[]>();

  @After
  public void closeServers() {
    for (MemoryServerTransport server : servers) {
      // Each server opened through connect is closed here, whether or not the test passed.
      server.close();
    }
  }

  /** Serves processor on a new named server transport; returns a client protocol connected to it. */
  private TProtocol connect(String name, final TProcessor processor) throws Exception {
    final MemoryServerTransport server = new MemoryServerTransport(registry, name, 1000);
    // The server listens before the client is created and opened, so the name can be found when
    // the client connects.
    server.listen();
    servers.add(server);
    Thread thread = new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          TTransport accepted = server.accept();
          TProtocol protocol = new TBinaryProtocol(accepted);
          // The empty body keeps serving calls, one after another, on this single connection until
          // process returns false or throws.
          while (processor.process(protocol, protocol)) {
          }
        } catch (Exception closed) {
          // the client went away or the server closed
        }
      }
    });
    // Daemon, so a thread still waiting in accept or in a read cannot keep the JVM running after
    // the tests.
    thread.setDaemon(true);
    thread.start();
    MemoryClientTransport client = new MemoryClientTransport(registry, name, 1000, false);
    // Opening connects through the registry to the server listening under this name, whose thread
    // then accepts it.
    client.open();
    return new TBinaryProtocol(client);
  }

  /** A handler of iface that records each call and answers with answer(method name, args). */
  @SuppressWarnings("unchecked")
  private <T> T handler(Class<T> iface, final Answer answer) {
    // Every method of iface goes to invoke. Whatever the answer returns is the method's result, so
    // returning null serves void methods.
    return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
        // The call is recorded before the answer runs, so calls that throw are recorded too.
        calls.add(new Object[] {method.getName(), args});
        return answer.answer(method.getName(), args);
      }
    });
  }

  /**
   * Lets each test choose a result or a thrown exception by method name, in one place for all of a
   * service's methods.
   */
  private interface Answer {
    Object answer(String method, Object[] args) throws Exception;
  }

  private static Device device(String uuid) {
    return new Device("TV " + uuid, uuid, 1);
  }

  @Test
  public void playerServiceReturnsResultAndDeclaredException() throws Exception {
    PlayerService.Iface player = handler(PlayerService.Iface.class, new Answer() {
      @Override
      public Object answer(String method, Object[] args) throws Exception {
        if ("getVolume".equals(method)) {
          return 0.25;
        }
        if ("getStatus".equals(method)) {
          return new PlayerStatus(PlayerState.PLAYING, ChannelStatus.GOOD);
        }
        if ("pause".equals(method)) {
          throw new SimplePlayerException(3, "nothing to pause");
        }
        return null;
      }
    });
    TProtocol protocol = connect("player", new PlayerService.Processor<PlayerService.Iface>(player));
    PlayerService.Client client = new PlayerService.Client.ClientFactory().getClient(protocol);

    // The value crosses the binary protocol as a double and is compared with a delta of 0.0, so it
    // must come back exactly.
    assertEquals(0.25, client.getVolume(), 0.0);
    assertEquals(PlayerState.PLAYING.getValue(), client.getStatus().state.getValue());
    client.setMediaSource("http://127.0.0.1/movie.mp4", "{}", true, false, null);
    calls.clear();
    try {
      // The handler throws the declared SimplePlayerException; the client must rethrow it with its
      // code 3 and its message intact.
      client.pause();
      fail("pause should fail");
    } catch (SimplePlayerException expected) {
      assertEquals("nothing to pause", expected.message);
      assertEquals(3, expected.error);
    }
  }

  @Test
  public void activityServicesAnswerAndDeliverEvents() throws Exception {
    final ActivityProviderSubscription granted = new ActivityProviderSubscription("sub-1", 5000L, device("tv"));
    ActivityService.ActivityServiceInterface provider = handler(ActivityService.ActivityServiceInterface.class, new Answer() {
      @Override
      public Object answer(String method, Object[] args) {
        // Every other method answers null.
        return "subscribeToChanges".equals(method) ? granted : null;
      }
    });
    TProtocol providerProtocol = connect("provider", new ActivityService.ActivityServiceProcessor<ActivityService.ActivityServiceInterface>(provider));
    ActivityService.ActivityServiceClient providerClient = new ActivityService.ActivityServiceClient(providerProtocol, providerProtocol);
    DeviceCallback callback = new DeviceCallback(device("phone"), new Description("cb", "callback", 0, 0, 0, (short) 1));
    assertEquals(granted, providerClient.subscribeToChanges(callback));

    ActivityService2.ActivityServiceIface registrar = handler(ActivityService2.ActivityServiceIface.class, new Answer() {
      @Override
      public Object answer(String method, Object[] args) {
        return "searchActivities".equals(method) ? Collections.singletonList(device("tv")) : null;
      }
    });
    TProtocol registrarProtocol = connect("registrar",
        new ActivityService2.ActivityServiceProcessor<ActivityService2.ActivityServiceIface>(registrar));
    ActivityService2.ActivityServiceClient registrarClient = new ActivityService2.ActivityServiceClient(registrarProtocol, registrarProtocol);
    // The list decoded on the client is compared with a newly built list holding an equal device.
    assertEquals(Collections.singletonList(device("tv")), registrarClient.searchActivities(callback));

    ActivityEventMessages.ActivityEventListener listener = handler(ActivityEventMessages.ActivityEventListener.class, new Answer() {
      @Override
      public Object answer(String method, Object[] args) {
        return null;
      }
    });
    TProtocol eventProtocol = connect("events", new ActivityEventMessages.ActivityEventProcessor<ActivityEventMessages.ActivityEventListener>(listener));
    calls.clear();
    new ActivityEventMessages.ActivityEventClient(eventProtocol, eventProtocol).activityRemoved(device("tv"), new ActivityKey("movie"));
    // The handler runs on the server thread, so the test waits up to five seconds on calls for it
    // to record the call.
    Object[] call = calls.poll(5, TimeUnit.SECONDS);
    assertEquals("activityRemoved", call[0]);
    // Element 1 of the recorded arguments is the second argument, the activity key, which must
    // equal the key that was sent.
    assertEquals(new ActivityKey("movie"), ((Object[]) call[1])[1]);
  }

  @Test
  public void subscriptionServiceAnswers() throws Exception {
    final SubscriptionReply reply = new SubscriptionReply("sub-2", 60000L, SubscriptionStatus.SUCCESS);
    SubscriptionService.Iface publisher = handler(SubscriptionService.Iface.class, new Answer() {
      @Override
      public Object answer(String method, Object[] args) {
        return "subscribeListener".equals(method) ? reply : null;
      }
    });
    TProtocol protocol = connect("subscriptions", new SubscriptionService.Processor<SubscriptionService.Iface>(publisher));
    SubscriptionService.Client client = new SubscriptionService.Client(protocol, protocol);
    List<PropertyInfo> wanted = Collections.singletonList(new PropertyInfo("title", null));

    SubscriptionReply answer = client.subscribeListener(new Description("amzn.media", "Player", 0, 0, 0, (short) 1),
        new DeviceCallback(device("phone"), new Description("cb", null, 0, 0, 0, (short) 1)), wanted);

    assertEquals(reply, answer);
    Object[] call = calls.poll(5, TimeUnit.SECONDS);
    // Element 2 of the recorded arguments is the property list, which must arrive equal to the
    // list sent, including its null field.
    assertEquals(wanted, ((Object[]) call[1])[2]);
  }

  @Test
  public void closedServerRefusesClients() throws Exception {
    MemoryServerTransport server = new MemoryServerTransport(registry, "closed", 1000);
    server.listen();
    server.close();
    try {
      // On a closed server, enqueue fails with NOT_OPEN and accept fails with a message that
      // contains "closed".
      server.enqueue(new MemoryClientTransport(registry, "closed", 1000, true));
      fail("enqueue should fail");
    } catch (TTransportException expected) {
      assertEquals(TTransportException.NOT_OPEN, expected.getType());
    }
    try {
      server.accept();
      fail("accept should fail");
    } catch (TTransportException expected) {
      assertTrue(expected.getMessage().contains("closed"));
    }
  }
}
