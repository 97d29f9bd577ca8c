/*
 * A Thrift TProcessor that dispatches incoming calls to a service object by reflection. The
 * constructor indexes each public interface method by name, recording its ServiceMethod
 * annotation, the implementation method with matching parameter types, and the declared
 * exceptions. process reads the message header, looks up the method, reads arguments with
 * ThriftSerializer using the annotation's field ids, and invokes the method. Unless the call is
 * oneway, it then writes either the success value as field 0 or a declared exception under its
 * annotated id. Unknown names, missing annotations and failures are answered with
 * TApplicationException replies.
 */
package unnamed;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ReflectiveProcessor<T> implements TProcessor {
  public static final String LOG_TAG = "TProcessorImpl";
  public Map<String, Method> methods;
  public Map<String, ServiceMethod> annotations;
  public Map<String, Class[]> exceptionTypes;
  public Class<T> serviceClass;
  public T service;
  public TypeRegistry registry;

  public ReflectiveProcessor(Class<T> aClass, T t, TypeRegistry reg) {
    this.exceptionTypes = new HashMap();
    this.methods = new HashMap();
    this.annotations = new HashMap();
    this.serviceClass = aClass;
    this.service = t;
    this.registry = reg;
    // Methods are keyed by name only, so overloads share a single key and a later entry replaces
    // an earlier one.
    Method[] serviceMethods = this.serviceClass.getMethods();
    int methodCount = serviceMethods.length;

    for(int i = 0; i < methodCount; ++i) {
      Method method = serviceMethods[i];
      String name = method.getName();

      try {
        ServiceMethod e = method.getAnnotation(ServiceMethod.class);
        // The annotation is stored before the implementation lookup. If that lookup throws, no
        // method entry exists for the name, and process reports the name as invalid.
        this.annotations.put(name, e);
        Method implMethod = this.service.getClass().getMethod(name, method.getParameterTypes());
        this.methods.put(name, implMethod);
        this.exceptionTypes.put(name, method.getExceptionTypes());
      } catch (Exception ex) {
        Log2.error("TProcessorImpl", "Exception getting methods for service", ex);
      }
    }

  }

  /**
   * Replies with message type 3 (EXCEPTION), carrying a TApplicationException with the given type
   * code, then flushes so the client gets it at once.
   */
  private void writeException(TProtocol outP, int exceptionType, String messageName, int messageId, String message) throws TException {
    TApplicationException te = new TApplicationException(exceptionType, message);
    outP.writeMessageBegin(new TMessage(messageName, (byte)3, messageId));
    te.write(outP);
    outP.writeMessageEnd();
    outP.getTransport().flush();
  }

  @Override
  public boolean process(TProtocol iProt, TProtocol oProt) throws TException {
    boolean headerReadSuccessFully = false;
    ServiceMethod annotation = null;
    TMessage msg = iProt.readMessageBegin();
    int seqid = msg.seqid;
    Log2.debug("TProcessorImpl", "process called for " + this.service.getClass().getName());

    try {
      Method e = this.methods.get(msg.name);
      if(e == null) {
        // Type 12 is a struct. The whole argument struct is skipped so the input stays aligned
        // before the UNKNOWN_METHOD (1) reply.
        TProtocolUtil.skip(iProt, (byte)12);
        iProt.readMessageEnd();
        writeException(oProt, 1, msg.name, seqid, "Invalid method name: \'" + msg.name + "\'");
        return true;
      }

      annotation = this.annotations.get(msg.name);
      if(annotation != null) {
        short[] result = annotation.ids();
        short[] contentsClass = annotation.exceptionIds();
        Class[] message = this.exceptionTypes.get(msg.name);
        Type[] genericParameterTypes = e.getGenericParameterTypes();
        Log2.debug("TProcessorImpl", "reading arguments for " + msg.name);
        // Each of the annotation's ids is paired by position with a generic parameter type of the
        // implementation method.
        Object[] args = ThriftSerializer.readArguments(iProt, result, genericParameterTypes, this.registry);
        iProt.readMessageEnd();
        // From here on, the catch blocks know the arguments and the message end were already read
        // and must not read them again.
        headerReadSuccessFully = true;
        Object e1 = null;
        Object result1 = null;
        // Position in the declared exception list; it stays -1 when no declared exception was
        // caught.
        int exception = -1;

        try {
          Log2.info("TProcessorImpl", "calling method " + msg.name + "from class " + this.service.getClass().getName());
          result1 = e.invoke(this.service, args);
        } catch (InvocationTargetException invocationException) {
          Log2.error("TProcessorImpl", "Exception impl call in ProcessImpl.", invocationException);
          Throwable aClass = invocationException.getCause();
          Class i = aClass.getClass();

          // only exceptions declared by the service interface are written back as results
          for(int genericReturnType = 0; genericReturnType < message.length; ++genericReturnType) {
            // This is an exact class match, so a subclass of a declared exception is rethrown and
            // answered as INTERNAL_ERROR (6).
            if(i.equals(message[genericReturnType])) {
              exception = genericReturnType;
              e1 = aClass;
              break;
            }
          }

          if(e1 == null) {
            // An undeclared exception goes to the Throwable handler below.
            throw aClass;
          }
        }

        // A oneway call gets no reply at all, even when a declared exception was caught.
        if(!annotation.oneway()) {
          Log2.info("TProcessorImpl", "writing result for " + msg.name);
          // A struct result (type 12) is checked by validateResult first; a TException it throws
          // stops the reply and is handled by the catch blocks.
          if(result1 != null && ThriftSerializer.getTType(e.getGenericReturnType()) == 12) {
            this.validateResult(result1);
          }

          oProt.writeMessageBegin(new TMessage(e.getName(), (byte)2, seqid));
          oProt.writeStructBegin(new TStruct(e.getName() + "_result"));
          // When both values are null, as for a void method, an empty result struct containing
          // only the stop field is written.
          if(result1 != null) {
            ThriftSerializer.writeField(oProt, (short)0, e.getGenericReturnType(), result1, "success", false, this.registry);
          } else if(e1 != null) {
            // The exception ids in contentsClass line up by position with the declared exception
            // types in message.
            ThriftSerializer.writeField(oProt, contentsClass[exception], message[exception], e1, "exception", false, this.registry);
          }

          oProt.writeFieldStop();
          oProt.writeStructEnd();
          oProt.writeMessageEnd();
          oProt.getTransport().flush();
        } else {
          Log2.debug("TProcessorImpl", "no result for one way method " + msg.name);
        }
      } else {
        Log2.error("TProcessorImpl", "Cannot get annotation on method in ProcessImpl");
        iProt.readMessageEnd();
        writeException(oProt, 6, msg.name, seqid, "Bad Annotation");
        // Unlike an unknown name, which returns true, a missing annotation replies with
        // INTERNAL_ERROR (6) and returns false.
        return false;
      }
    } catch (TProtocolException protocolException) {
      Log2.error("TProcessorImpl", "Protocol Exception:", protocolException);
      // If the arguments were not fully read, the message end is still consumed before replying.
      int needsMessageEnd = headerReadSuccessFully?0:1;
      if(needsMessageEnd != 0) {
        iProt.readMessageEnd();
      }

      if(annotation != null && !annotation.oneway()) {
        // Sends PROTOCOL_ERROR (7). No reply is sent when the annotation is unknown or the call is
        // oneway.
        writeException(oProt, 7, msg.name, seqid, protocolException.getMessage());
      }

      return false;
    } catch (Throwable throwable) {
      Log2.error("TProcessorImpl", "ProcessingImpl Exception:", throwable);
      if(!headerReadSuccessFully) {
        iProt.readMessageEnd();
      }

      if(annotation != null && !annotation.oneway()) {
        writeException(oProt, 6, msg.name, seqid, throwable.getMessage());
      }

      return false;
    }

    return true;
  }

  /**
   * Calls a public no-argument validate method on the result. A missing or inaccessible method is
   * only logged, while a TException thrown inside validate propagates to process.
   */
  private void validateResult(Object obj) throws TException {
    try {
      Method e = obj.getClass().getMethod("validate", new Class[0]);
      if(e != null) {
        e.invoke(obj, new Object[0]);
      }
    } catch (SecurityException ex) {
      Log2.error("TProcessorImpl", "Exception calling validate.  data unvalidated");
    } catch (NoSuchMethodException ex) {
      Log2.warning("TProcessorImpl", "No validate method, data unvalidated");
    } catch (IllegalArgumentException ex) {
      Log2.error("TProcessorImpl", "Exception calling validate.  data unvalidated", ex);
    } catch (IllegalAccessException ex) {
      Log2.error("TProcessorImpl", "Exception calling validate.  data unvalidated", ex);
    } catch (InvocationTargetException ex) {
      Throwable t = ex.getCause();
      if(t instanceof TException) {
        throw (TException)t;
      }

      Log2.error("TProcessorImpl", "Exception calling validate.  data unvalidated", ex);
    }

  }
}
