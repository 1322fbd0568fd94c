package c.b.b.o.c;

/** Holds two byte arrays. */
final class a_2 {

  private final byte[] a;
  private final byte[] b;

  /**
   * Keeps both arrays as passed; the getters hand back those same arrays.
   */
  a_2(byte[] first, byte[] second) {
    this.a = first;
    this.b = second;
  }

  public byte[] a() {
    return a;
  }

  public byte[] b() {
    return b;
  }
}
