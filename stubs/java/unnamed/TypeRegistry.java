package unnamed;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) registry of the struct types a reflective
 * service uses: the serializer makes structs through their no-argument constructors.
 */
public class TypeRegistry {

  public Object newInstance(Class<?> type) throws ReflectiveOperationException {
    return type.getConstructor().newInstance();
  }
}
