package unnamed;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) copy of thrift's base64 helper (package-private
 * in the served libthrift): encodes 1 to 3 bytes into 2 to 4 unpadded base64 characters.
 */
public final class TBase64Utils {

  private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

  private TBase64Utils() {
  }

  public static void encode(byte[] src, int srcOff, int len, byte[] dst, int dstOff) {
    int b0 = src[srcOff] & 0xff;
    int b1 = len > 1 ? src[srcOff + 1] & 0xff : 0;
    int b2 = len > 2 ? src[srcOff + 2] & 0xff : 0;
    dst[dstOff] = (byte) ALPHABET.charAt(b0 >> 2);
    dst[dstOff + 1] = (byte) ALPHABET.charAt(((b0 << 4) | (b1 >> 4)) & 0x3f);
    if (len > 1) {
      dst[dstOff + 2] = (byte) ALPHABET.charAt(((b1 << 2) | (b2 >> 6)) & 0x3f);
    }
    if (len > 2) {
      dst[dstOff + 3] = (byte) ALPHABET.charAt(b2 & 0x3f);
    }
  }
}
