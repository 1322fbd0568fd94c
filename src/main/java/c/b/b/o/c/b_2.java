package c.b.b.o.c;

import java.util.Arrays;

public final class b_2 {

  private final byte[][] a;
  private final int b;
  private final int c;

  /**
   * Rows form the outer array, so cells are indexed [y][x]; all cells start at 0.
   */
  public b_2(int width, int height) {
    a = new byte[height][width];
    this.b = width;
    this.c = height;
  }

  public byte a(int x, int y) {
    return a[y][x];
  }

  /**
   * b() gives the height and c() the width.
   */
  public int b() {
    return c;
  }

  public int c() {
    return b;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(b * 2 * c + 2);
    for (int i = 0; i < c; i++) {
      byte[] rowArray = a[i];
      for (int j = 0; j < b; j++) {
        byte fromByte = rowArray[j];
        switch (fromByte) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          // Values other than 0 and 1 print as two spaces.
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

  public byte[][] a() {
    return a;
  }

  public void a(int x, int y, int v) {
    a[y][x] = (byte) v;
  }

  public void a(int x, int y, boolean bit) {
    a[y][x] = (byte) (bit ? 1 : 0);
  }

  public void a(byte value) {
    for (byte[] row : a) {
      Arrays.fill(row, value);
    }
  }

}
