/*
 * Groups a data byte array with an error-correction byte array under one reference. Both fields
 * are final, but anyone who holds the arrays can still change their contents.
 */
package c.b.b.o.c;

/** Holds two byte arrays. */
final class BlockPair {

  private final byte[] dataBytes;
  private final byte[] errorCorrectionBytes;

  /**
   * Keeps both arrays as passed; the getters hand back those same arrays.
   */
  BlockPair(byte[] dataBytes, byte[] errorCorrectionBytes) {
    this.dataBytes = dataBytes;
    this.errorCorrectionBytes = errorCorrectionBytes;
  }

  public byte[] getDataBytes() {
    return dataBytes;
  }

  public byte[] getErrorCorrectionBytes() {
    return errorCorrectionBytes;
  }
}
