package c.b.b.o.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class d_2Test {

  // Builds a matrix from rows of '0' and '1'.
  private static b_2 matrix(String... rows) {
    b_2 m = new b_2(rows[0].length(), rows.length);
    for (int y = 0; y < rows.length; y++) {
      for (int x = 0; x < rows[y].length(); x++) {
        m.a(x, y, rows[y].charAt(x) - '0');
      }
    }
    return m;
  }

  private static b_2 transpose(String row) {
    String[] column = new String[row.length()];
    for (int i = 0; i < row.length(); i++) {
      column[i] = row.substring(i, i + 1);
    }
    return matrix(column);
  }

  @Test
  public void runsOfFiveScoreThreePlusOneForEachFurtherModule() {
    // A run of 5 ended by another colour (3) and a run of 6 reaching the end (4).
    assertEquals(7, d_2.a(matrix("000001", "111111")));
    // Columns are scored the same way.
    assertEquals(5, d_2.a(transpose("0000000")));
    assertEquals(0, d_2.a(matrix("0000100001")));
  }

  @Test
  public void eachTwoByTwoBlockOfOneColourScoresThree() {
    assertEquals(12, d_2.b(matrix("111", "111", "111")));
    assertEquals(6, d_2.b(matrix("000", "000")));
    assertEquals(0, d_2.b(matrix("010", "101", "010")));
  }

  @Test
  public void finderLikePatternScoresFortyOnlyWithFourLightModulesBeside() {
    assertEquals(40, d_2.c(matrix("10111010000")));
    assertEquals(40, d_2.c(transpose("00001011101")));
    assertEquals(0, d_2.c(matrix("000110111010100")));
    assertEquals(40, d_2.c(matrix("000110111010000")));
  }

  @Test
  public void darkShareScoresTenPerFullFivePercentFromHalf() {
    assertEquals(0, d_2.d(matrix("10", "01")));
    assertEquals(50, d_2.d(matrix("10", "00")));
    assertEquals(100, d_2.d(matrix("11", "11")));
    assertEquals(30, d_2.d(matrix("100")));
  }

  @Test
  public void maskConditions() {
    assertTrue(d_2.a(0, 1, 1));
    assertFalse(d_2.a(0, 1, 0));
    assertTrue(d_2.a(1, 1, 2));
    assertFalse(d_2.a(1, 2, 1));
    assertTrue(d_2.a(2, 3, 1));
    assertFalse(d_2.a(2, 1, 3));
    assertTrue(d_2.a(3, 1, 2));
    assertFalse(d_2.a(3, 1, 1));
    assertTrue(d_2.a(4, 3, 2));
    assertFalse(d_2.a(4, 0, 2));
    assertTrue(d_2.a(5, 2, 3));
    assertFalse(d_2.a(5, 2, 2));
    assertTrue(d_2.a(6, 1, 2));
    assertFalse(d_2.a(6, 1, 5));
    assertTrue(d_2.a(7, 0, 0));
    assertFalse(d_2.a(7, 1, 1));
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownMaskPatternThrows() {
    d_2.a(8, 0, 0);
  }
}
