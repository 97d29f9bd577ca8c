/*
 * Builds a fixed 27-byte string in toString. Each byte comes from a hard-coded int constant that
 * is shifted right without sign and then cast to byte, which keeps only the low eight bits.
 */
package unnamed;

public final class EncodedText {
  public int value;

  @Override
  public String toString() {
    // The array has one slot per constant below, and each slot is written exactly once.
    byte[] out = new byte[27];
    // Each constant is first written into the public value field and only then read back. After
    // any call, value therefore holds the last constant, not a number set by a caller.
    value = -793511215;
    out[0] = (byte) (value >>> 1);
    value = -286780667;
    out[1] = (byte) (value >>> 17);
    value = 1671797048;
    out[2] = (byte) (value >>> 19);
    value = 484497937;
    out[3] = (byte) (value >>> 17);
    value = -1043265200;
    out[4] = (byte) (value >>> 19);
    value = 1645715169;
    out[5] = (byte) (value >>> 15);
    value = 854995439;
    out[6] = (byte) (value >>> 20);
    value = -1332404891;
    out[7] = (byte) (value >>> 23);
    value = 870980514;
    out[8] = (byte) (value >>> 6);
    value = 288499825;
    out[9] = (byte) (value >>> 15);
    value = 1941522812;
    out[10] = (byte) (value >>> 15);
    value = 1870277332;
    out[11] = (byte) (value >>> 24);
    value = -1687560885;
    out[12] = (byte) (value >>> 16);
    value = -1307957846;
    out[13] = (byte) (value >>> 23);
    value = 997291277;
    out[14] = (byte) (value >>> 11);
    value = -1821740818;
    out[15] = (byte) (value >>> 8);
    value = 1617126434;
    out[16] = (byte) (value >>> 11);
    value = -1436468397;
    out[17] = (byte) (value >>> 16);
    value = 1990592402;
    out[18] = (byte) (value >>> 4);
    value = -1064541459;
    out[19] = (byte) (value >>> 1);
    value = 1792155696;
    out[20] = (byte) (value >>> 17);
    value = -215301241;
    out[21] = (byte) (value >>> 19);
    value = 838539135;
    out[22] = (byte) (value >>> 4);
    value = 485541337;
    out[23] = (byte) (value >>> 5);
    value = 1379201973;
    out[24] = (byte) (value >>> 15);
    value = -1519540801;
    out[25] = (byte) (value >>> 2);
    value = 1690182878;
    out[26] = (byte) (value >>> 18);
    // new String(byte[]) decodes with the platform default charset, so bytes outside ASCII may
    // read differently on a platform with another default.
    return new String(out);
  }

}
