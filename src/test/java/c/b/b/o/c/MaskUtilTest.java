/*
 * Checks MaskUtil's four penalty rules and getDataMaskBit on small matrices in which 1 counts as
 * dark. The rules score runs of five or more like cells, 2x2 blocks of one colour, a 1011101
 * pattern with four light cells beside it, and how far the dark share lies from half.
 */
package c.b.b.o.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MaskUtilTest {

  // Builds a matrix from rows of '0' and '1'.
  private static ByteMatrix matrix(String... rows) {
    // Width comes from the first string, so every row must be as long; each character minus '0'
    // gives the cell, 0 or 1.
    ByteMatrix m = new ByteMatrix(rows[0].length(), rows.length);
    for (int y = 0; y < rows.length; y++) {
      for (int x = 0; x < rows[y].length(); x++) {
        m.set(x, y, rows[y].charAt(x) - '0');
      }
    }
    return m;
  }

  /**
   * Makes a single column with one row per character, so the same string also tests column
   * scoring.
   */
  private static ByteMatrix transpose(String row) {
    String[] column = new String[row.length()];
    for (int i = 0; i < row.length(); i++) {
      column[i] = row.substring(i, i + 1);
    }
    return matrix(column);
  }

  @Test
  public void runsOfFiveScoreThreePlusOneForEachFurtherModule() {
    // A run of 5 ended by another colour (3) and a run of 6 reaching the end (4).
    assertEquals(7, MaskUtil.applyMaskPenaltyRule1(matrix("000001", "111111")));
    // Columns are scored the same way.
    assertEquals(5, MaskUtil.applyMaskPenaltyRule1(transpose("0000000")));
    // Two runs of four, split by a 1, never reach five, so nothing scores.
    assertEquals(0, MaskUtil.applyMaskPenaltyRule1(matrix("0000100001")));
  }

  @Test
  public void eachTwoByTwoBlockOfOneColourScoresThree() {
    // Blocks overlap: a 3x3 square holds four 2x2 blocks, so 4 x 3 = 12, and the 2x3 case holds
    // two, so 6.
    assertEquals(12, MaskUtil.applyMaskPenaltyRule2(matrix("111", "111", "111")));
    assertEquals(6, MaskUtil.applyMaskPenaltyRule2(matrix("000", "000")));
    assertEquals(0, MaskUtil.applyMaskPenaltyRule2(matrix("010", "101", "010")));
  }

  @Test
  public void finderLikePatternScoresFortyOnlyWithFourLightModulesBeside() {
    assertEquals(40, MaskUtil.applyMaskPenaltyRule3(matrix("10111010000")));
    assertEquals(40, MaskUtil.applyMaskPenaltyRule3(transpose("00001011101")));
    // Here 0001 comes before the pattern and 0100 after it, so neither side has four light cells
    // and it scores 0; the next case ends in 0000 and scores 40.
    assertEquals(0, MaskUtil.applyMaskPenaltyRule3(matrix("000110111010100")));
    assertEquals(40, MaskUtil.applyMaskPenaltyRule3(matrix("000110111010000")));
  }

  @Test
  public void darkShareScoresTenPerFullFivePercentFromHalf() {
    assertEquals(0, MaskUtil.applyMaskPenaltyRule4(matrix("10", "01")));
    assertEquals(50, MaskUtil.applyMaskPenaltyRule4(matrix("10", "00")));
    assertEquals(100, MaskUtil.applyMaskPenaltyRule4(matrix("11", "11")));
    // One dark cell in three lies 16.7 points from half, which is three whole five-point steps, so
    // 30.
    assertEquals(30, MaskUtil.applyMaskPenaltyRule4(matrix("100")));
  }

  @Test
  public void maskConditions() {
    // Each pattern from 0 to 7 gets one position that yields true and one that yields false.
    assertTrue(MaskUtil.getDataMaskBit(0, 1, 1));
    assertFalse(MaskUtil.getDataMaskBit(0, 1, 0));
    assertTrue(MaskUtil.getDataMaskBit(1, 1, 2));
    assertFalse(MaskUtil.getDataMaskBit(1, 2, 1));
    assertTrue(MaskUtil.getDataMaskBit(2, 3, 1));
    assertFalse(MaskUtil.getDataMaskBit(2, 1, 3));
    assertTrue(MaskUtil.getDataMaskBit(3, 1, 2));
    assertFalse(MaskUtil.getDataMaskBit(3, 1, 1));
    assertTrue(MaskUtil.getDataMaskBit(4, 3, 2));
    assertFalse(MaskUtil.getDataMaskBit(4, 0, 2));
    assertTrue(MaskUtil.getDataMaskBit(5, 2, 3));
    assertFalse(MaskUtil.getDataMaskBit(5, 2, 2));
    assertTrue(MaskUtil.getDataMaskBit(6, 1, 2));
    assertFalse(MaskUtil.getDataMaskBit(6, 1, 5));
    assertTrue(MaskUtil.getDataMaskBit(7, 0, 0));
    assertFalse(MaskUtil.getDataMaskBit(7, 1, 1));
  }

  @Test(expected = IllegalArgumentException.class)
  public void unknownMaskPatternThrows() {
    MaskUtil.getDataMaskBit(8, 0, 0);
  }
}
