/*
 * Checks that ByteMatrix takes the column before the row in get and set, keeps rows as the outer
 * index of getArray, and prints each cell as two characters, with a blank pair for -1.
 */
package c.b.b.o.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

  @Test
  public void cellsAreSetAndReadByColumnThenRow() {
    ByteMatrix m = new ByteMatrix(3, 2);
    m.set(2, 0, 1);
    m.set(0, 1, true);
    assertEquals(1, m.get(2, 0));
    assertEquals(0, m.get(0, 0));
    assertEquals(1, m.getArray()[1][0]);
    m.set(0, 1, false);
    assertEquals(0, m.get(0, 1));
    assertEquals(2, m.getHeight());
    assertEquals(3, m.getWidth());
  }

  @Test
  public void clearFillsEveryCellAndToStringPrintsRows() {
    ByteMatrix m = new ByteMatrix(3, 2);
    m.clear((byte) 1);
    m.set(1, 0, 0);
    m.set(2, 1, -1);
    assertEquals(" 1 0 1\n 1 1  \n", m.toString());
  }
}
