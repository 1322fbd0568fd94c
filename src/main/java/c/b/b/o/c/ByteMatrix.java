/*
 * A fixed-size grid of byte cells addressed as (x, y). It serves as the module grid that MaskUtil
 * reads and scores.
 */
package c.b.b.o.c;

import java.util.Arrays;

public final class ByteMatrix {

  private final byte[][] bytes;
  private final int width;
  private final int height;

  /**
   * Rows form the outer array, so cells are indexed [y][x]; all cells start at 0.
   */
  public ByteMatrix(int width, int height) {
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public String toString() {
    // Each cell prints two characters and each row adds a newline. The capacity is only a starting
    // size, and StringBuilder grows past it as needed.
    StringBuilder result = new StringBuilder(width * 2 * height + 2);
    for (int i = 0; i < height; i++) {
      byte[] rowArray = bytes[i];
      for (int j = 0; j < width; j++) {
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

  /**
   * Returns the live backing array, so writes through it change this matrix. MaskUtil reads cells
   * through it directly.
   */
  public byte[][] getArray() {
    return bytes;
  }

  public void set(int x, int y, int v) {
    // The int is cast to byte, which keeps its low 8 bits, so 257 stores 1.
    bytes[y][x] = (byte) v;
  }

  public void set(int x, int y, boolean bit) {
    bytes[y][x] = (byte) (bit ? 1 : 0);
  }

  public void clear(byte value) {
    for (byte[] row : bytes) {
      Arrays.fill(row, value);
    }
  }

}
