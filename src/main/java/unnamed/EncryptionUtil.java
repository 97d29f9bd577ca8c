/*
 * Static helpers for HMAC signing and Base64 conversion, plus one SecureRandom for the whole
 * process, chosen when the class loads. hmacData and hmacStrings build a SecretKeySpec, get a Mac
 * for the requested algorithm (HmacSHA256 when null is passed) and return the digest as Base64.
 * The deprecated hashString and hashStrings go through hmacStrings and use the salt's eight
 * big-endian bytes as the key. decodeBase64 maps characters through the base64Indexes table.
 * encodeBase64 hands each three-byte group to TBase64Utils.encode and adds the '=' padding itself.
 */
package unnamed;

import com.amazon.whisperlink.transport.EncryptionException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


public class EncryptionUtil {
  public static final String LOG_TAG = "EncryptionUtil";
  @Deprecated
  public static final String nativePrngAlgorithm = "NativePRNG";
  public static final String sha1PrngAlgorithm = "SHA1PRNG";
  public static final String base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
  /**
   * Static initializers run in textual order, so this table is built before the static block calls
   * initSecureRandom.
   */
  public static int[] base64Indexes = buildBase64Indexes();
  public static Random secureRandom;

  public static int[] buildBase64Indexes() {
    // The size is 123 so that 'z' (code 122), the highest character in the alphabet, is a valid
    // index. Any character above it throws ArrayIndexOutOfBoundsException, which decodeBase64
    // turns into an EncryptionException. Characters at or below 'z' that are not in the alphabet,
    // including '=', map to 0 just like 'A'.
    int[] tempIndexes = new int['\u007b'];

    for(int i = 0; i < 64; ++i) {
      char ch = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(i);
      tempIndexes[ch] = i;
    }

    return tempIndexes;
  }

  /**
   * Tries NativePRNG first, then SHA1PRNG, then the default SecureRandom constructor, logging each
   * fallback.
   */
  public static void initSecureRandom() {
    try {
      secureRandom = SecureRandom.getInstance("NativePRNG");
    } catch (NoSuchAlgorithmException e) {
      try {
        Log2.warning("EncryptionUtil", String.format("No random generator algorithm %s available, fall back to %s", new Object[]{"NativePRNG", "SHA1PRNG"}));
        secureRandom = SecureRandom.getInstance("SHA1PRNG");
      } catch (NoSuchAlgorithmException e1) {
        Log2.error("EncryptionUtil", String.format("No default random generator algorithm %s, security may be compromised", new Object[]{"SHA1PRNG"}));
        secureRandom = new SecureRandom();
      }
    }

  }

  public static String hmacData(byte[] data, byte[] key, String hmacAlgorithm) throws EncryptionException {
    String algorithm = hmacAlgorithm == null?"HmacSHA256":hmacAlgorithm;
    // A null or empty key makes SecretKeySpec throw IllegalArgumentException, which is not wrapped
    // in EncryptionException.
    SecretKeySpec signingKey = new SecretKeySpec(key, algorithm);

    Mac mac;
    try {
      mac = Mac.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new EncryptionException(e);
    }

    try {
      mac.init(signingKey);
    } catch (InvalidKeyException e) {
      throw new EncryptionException(e);
    }

    return encodeBase64(mac.doFinal(data));
  }

  @Deprecated
  public static String hashStringLegacy(String data) {
    try {
      return hashString(data, 0L);
    } catch (EncryptionException e) {
      // On failure this returns the Base64 of a random long's decimal text, so the result differs
      // from call to call instead of throwing.
      return encodeBase64(String.valueOf(secureRandom.nextLong()).getBytes());
    }
  }

  public static String hmacStrings(String[] strings, long initialSeed, byte[] key) throws EncryptionException {
    return hmacStrings(strings, initialSeed, key, (String)null);
  }

  public static String hmacStrings(String[] strings, long initialSeed, byte[] key, String hmacAlgorithm) throws EncryptionException {
    String algorithm = hmacAlgorithm == null?"HmacSHA256":hmacAlgorithm;
    byte[] initialSeedBytes = null;
    // A seed of zero means no prefix. Any other seed is fed to the MAC first as eight big-endian
    // bytes; for example, 258 becomes 00 00 00 00 00 00 01 02.
    if(initialSeed != 0L) {
      initialSeedBytes = new byte[]{(byte)((int)(initialSeed >>> 56)), (byte)((int)(initialSeed >>> 48)), (byte)((int)(initialSeed >>> 40)), (byte)((int)(initialSeed >>> 32)), (byte)((int)(initialSeed >>> 24)), (byte)((int)(initialSeed >>> 16)), (byte)((int)(initialSeed >>> 8)), (byte)((int)initialSeed)};
    }

    SecretKeySpec signingKey = new SecretKeySpec(key, algorithm);

    Mac mac;
    try {
      mac = Mac.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new EncryptionException(e);
    }

    try {
      mac.init(signingKey);
    } catch (InvalidKeyException e) {
      throw new EncryptionException(e);
    }

    if(initialSeed != 0L) {
      mac.update(initialSeedBytes);
    }

    String[] items = strings;
    // A null array throws NullPointerException here.
    int itemCount = strings.length;

    // Strings are joined with no separator and null entries are skipped, so {"ab","c"} and
    // {"a","bc"} give the same MAC.
    for(int i = 0; i < itemCount; ++i) {
      String s = items[i];
      if(s != null) {
        try {
          mac.update(s.getBytes("UTF-8"));
        } catch (IllegalStateException e) {
          throw new EncryptionException(e);
        } catch (UnsupportedEncodingException e) {
          throw new EncryptionException(e);
        }
      }
    }

    return encodeBase64(mac.doFinal());
  }

  @Deprecated
  public static String hashString(String data, long salt1) throws EncryptionException {
    return hashStrings(new String[]{data}, salt1);
  }

  @Deprecated
  public static String hashStrings(String[] data, long salt1) throws EncryptionException {
    // A null or empty array is rejected here, but null elements inside a non-empty array are still
    // skipped silently by hmacStrings.
    if(data != null && data.length != 0) {
      byte[] saltBytes = new byte[]{(byte)((int)(salt1 >>> 56)), (byte)((int)(salt1 >>> 48)), (byte)((int)(salt1 >>> 40)), (byte)((int)(salt1 >>> 32)), (byte)((int)(salt1 >>> 24)), (byte)((int)(salt1 >>> 16)), (byte)((int)(salt1 >>> 8)), (byte)((int)salt1)};
      return hmacStrings(data, 0L, saltBytes);
    } else {
      throw new EncryptionException(new InvalidParameterException("Cannot hash null data"));
    }
  }

  public static byte[] decodeBase64(String encoded) throws EncryptionException {
    // Only the last two characters are checked for '=' padding. The output size is derived from
    // length/4*3, so each four characters count as one quantum.
    if(encoded != null && encoded.length() >= 4) {
      // Worked cases: "xxxx" gives finalLength 3 and tailBytes 0; "xxx=" gives 2 and tailBytes 2;
      // "xx==" gives 1 and tailBytes 1.
      int finalLengthCopy = encoded.length() / 4 * 3;
      int finalLength;
      // number of bytes decoded from the padded last quantum
      int tailBytes = 1;
      if(encoded.charAt(encoded.length() - 1) == '=') {
        finalLength = finalLengthCopy - 1;
        if(encoded.charAt(encoded.length() - 2) == '=') {
          --finalLength;
        } else {
          tailBytes = 2;
        }
      } else {
        finalLength = finalLengthCopy;
        tailBytes = 0;
      }

      byte[] data = new byte[finalLength];
      int index = 0;
      int i = 0;

      try {
        int fragment;
        // finalLength - tailBytes is always a multiple of three, so this loop decodes whole quanta
        // and stops before the padded one. For example, "xxxxxx==" gives 4 - 1 = 3, so exactly one
        // full quantum is decoded.
        while(index < finalLength - tailBytes) {
          fragment = (base64Indexes[encoded.charAt(i)] << 18) + (base64Indexes[encoded.charAt(i + 1)] << 12) + (base64Indexes[encoded.charAt(i + 2)] << 6) + base64Indexes[encoded.charAt(i + 3)];
          data[index++] = (byte)(fragment >> 16 & 255);
          data[index++] = (byte)(fragment >> 8 & 255);
          data[index++] = (byte)(fragment & 255);
          i += 4;
        }

        // When padding is present, the last quantum's two or three real characters are decoded
        // here. The second byte is written only when the quantum had a single '='.
        if(finalLength != finalLengthCopy) {
          fragment = (base64Indexes[encoded.charAt(i)] << 18) + (base64Indexes[encoded.charAt(i + 1)] << 12);
          if(tailBytes == 2) {
            fragment += base64Indexes[encoded.charAt(i + 2)] << 6;
          }

          data[index++] = (byte)(fragment >> 16 & 255);
          if(index < finalLength) {
            data[index] = (byte)(fragment >> 8 & 255);
          }
        }

        return data;
      } catch (ArrayIndexOutOfBoundsException e) {
        Log2.error("EncryptionUtil", "Illegal base64 character (something over \'z\') found while decoding");
        throw new EncryptionException("Illegal encoding character in base64 string to decode");
      }
    } else {
      throw new EncryptionException("Encoded String too short");
    }
  }

  public static String encodeBase64(byte[] data) {
    // trailingChars is the number of '=' to append: 4 bytes leave remainder 1 and need 2 pads,
    // while 5 bytes need 1.
    int trailingChars = data.length % 3;
    if(trailingChars != 0) {
      trailingChars = 3 - trailingChars;
    }

    int numEncodedChars = (int)(Math.ceil((double)data.length / 3.0D) * 4.0D);
    // The buffer leaves out the pad positions. For 4 bytes, ceil(4/3)*4 = 8, minus 2 pads, gives 6
    // characters.
    byte[] encodedChars = new byte[numEncodedChars - trailingChars];
    int index = 0;

    int encodeIndex;
    // The loop stops while one to three bytes are still left, so the final call below always
    // encodes the last group. For 6 bytes, the loop encodes bytes 0-2 and the final call encodes
    // bytes 3-5.
    for(encodeIndex = 0; index < data.length - 3; encodeIndex += 4) {
      TBase64Utils.encode(data, index, 3, encodedChars, encodeIndex);
      index += 3;
    }

    TBase64Utils.encode(data, index, data.length - index, encodedChars, encodeIndex);

    try {
      // The padding is appended as text after the encoded characters. null is returned only if the
      // UTF8 charset is unavailable.
      return (new String(encodedChars, "UTF8")) + "==".substring(0, trailingChars);
    } catch (UnsupportedEncodingException e) {
      Log2.error("EncryptionUtil", e.toString());
      return null;
    }
  }

  static {
    initSecureRandom();
  }
}
