package unnamed;

import java.lang.reflect.Type;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) reflective thrift codec: reads a call's
 * arguments and writes a result field for the plain types (bool, byte, i16, i32, i64, double,
 * string) and structs that have read(TProtocol) and write(TProtocol).
 */
public final class ThriftSerializer {

  private ThriftSerializer() {
  }

  public static byte getTType(Type type) {
    if (type == boolean.class || type == Boolean.class) {
      return TType.BOOL;
    } else if (type == byte.class || type == Byte.class) {
      return TType.BYTE;
    } else if (type == short.class || type == Short.class) {
      return TType.I16;
    } else if (type == int.class || type == Integer.class) {
      return TType.I32;
    } else if (type == long.class || type == Long.class) {
      return TType.I64;
    } else if (type == double.class || type == Double.class) {
      return TType.DOUBLE;
    } else if (type == String.class) {
      return TType.STRING;
    } else if (type == void.class || type == Void.class) {
      return TType.VOID;
    }
    return TType.STRUCT;
  }

  /** Reads the argument struct; each field goes to the parameter at its id's position. */
  public static Object[] readArguments(TProtocol in, short[] ids, Type[] types, TypeRegistry registry) throws TException {
    Object[] args = new Object[types.length];
    in.readStructBegin();
    while (true) {
      TField field = in.readFieldBegin();
      if (field.type == TType.STOP) {
        break;
      }
      int index = -1;
      for (int i = 0; i < ids.length; i++) {
        if (ids[i] == field.id) {
          index = i;
        }
      }
      if (index < 0 || field.type != getTType(types[index])) {
        TProtocolUtil.skip(in, field.type);
      } else {
        args[index] = readValue(in, types[index], registry);
      }
      in.readFieldEnd();
    }
    in.readStructEnd();
    for (int i = 0; i < types.length; i++) {
      if (args[i] == null && types[i] instanceof Class && ((Class<?>) types[i]).isPrimitive()) {
        throw new TProtocolException(TProtocolException.INVALID_DATA, "Missing argument " + ids[i]);
      }
    }
    return args;
  }

  public static void writeField(TProtocol out, short id, Type type, Object value, String name, boolean optional,
                                TypeRegistry registry) throws TException {
    out.writeFieldBegin(new TField(name, getTType(type), id));
    switch (getTType(type)) {
      case TType.BOOL:
        out.writeBool((Boolean) value);
        break;
      case TType.BYTE:
        out.writeByte((Byte) value);
        break;
      case TType.I16:
        out.writeI16((Short) value);
        break;
      case TType.I32:
        out.writeI32((Integer) value);
        break;
      case TType.I64:
        out.writeI64((Long) value);
        break;
      case TType.DOUBLE:
        out.writeDouble((Double) value);
        break;
      case TType.STRING:
        out.writeString((String) value);
        break;
      default:
        invoke(value, "write", out);
    }
    out.writeFieldEnd();
  }

  private static Object readValue(TProtocol in, Type type, TypeRegistry registry) throws TException {
    switch (getTType(type)) {
      case TType.BOOL:
        return in.readBool();
      case TType.BYTE:
        return in.readByte();
      case TType.I16:
        return in.readI16();
      case TType.I32:
        return in.readI32();
      case TType.I64:
        return in.readI64();
      case TType.DOUBLE:
        return in.readDouble();
      case TType.STRING:
        return in.readString();
      default:
        try {
          Object struct = registry.newInstance((Class<?>) type);
          invoke(struct, "read", in);
          return struct;
        } catch (ReflectiveOperationException e) {
          throw new TException("Cannot make " + type, e);
        }
    }
  }

  private static void invoke(Object struct, String method, TProtocol protocol) throws TException {
    try {
      struct.getClass().getMethod(method, TProtocol.class).invoke(struct, protocol);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause() instanceof TException ? (TException) e.getCause() : new TException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new TException("Not a thrift struct: " + struct.getClass(), e);
    }
  }
}
