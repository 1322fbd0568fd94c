/*
 * Computes mask penalty scores over a ByteMatrix and evaluates the condition of each of the eight
 * mask patterns at a given column and row. Every rule reads the matrix only through its backing
 * array and never writes to it. Rule 1 runs one private scan per direction. Rules 3 and 4 treat
 * the value 1 as dark, and rule 3 uses two helpers that check a clipped span for dark modules.
 */
package c.b.b.o.c;

final class MaskUtil {

  // Penalty for runs of five or more same-colored modules in rows and columns:
  // 3 for a run of five, plus 1 for each further module of the run.
  static int applyMaskPenaltyRule1(ByteMatrix matrix) {
    // Rows and columns are scored separately and summed, so one module can count in both.
    return applyMaskPenaltyRule1Internal(matrix, true)
        + applyMaskPenaltyRule1Internal(matrix, false);
  }

  // Penalty of 3 for each 2x2 block of same-colored modules.
  static int applyMaskPenaltyRule2(ByteMatrix matrix) {
    byte[][] matrixArray = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int answer = 0;

    // Both loops stop one short so the +1 neighbours stay inside.
    // Blocks overlap, so a 3x3 area of one color counts 4 blocks, 12 points.
    for (int y = 0; y < height - 1; y++) {
      byte[] row = matrixArray[y];
      for (int x = 0; x < width - 1; x++) {
        // Values are compared as raw bytes, so cells that hold any equal value, not only 0 or 1,
        // form a block.
        if (row[x] == row[x + 1] && row[x] == matrixArray[y + 1][x] &&
            row[x] == matrixArray[y + 1][x + 1]) {
          answer++;
        }
      }
    }
    return 3 * answer;
  }


  // Penalty of 40 for each 1011101 pattern in a row or column that has
  // four light modules on at least one side.
  static int applyMaskPenaltyRule3(ByteMatrix matrix) {
    byte[][] matrixArray = matrix.getArray();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int answer = 0;

    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        byte[] row = matrixArray[y];
        // This keeps all seven pattern modules inside the row; the light-side test is clipped at
        // the edge, so modules beyond the matrix count as light.
        if (x + 6 < width) {
          // P1 P2 P3 P4 P5 P6 P7 P8 P9 P10 P11
          // 1  0  1  1  1  0  1  0  0  0   0
          if (row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1 &&
              row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1 &&
              (isWhiteHorizontal(row, x - 4, x) || isWhiteHorizontal(row, x + 7, x + 11))) {
            answer++;
          }
        }
        // The column test mirrors the row test from the same start, so one (x, y) can raise the
        // count twice, once per direction.
        if (y + 6 < height) {
          if (matrixArray[y][x] == 1 && matrixArray[y + 1][x] == 0 && matrixArray[y + 2][x] == 1
              && matrixArray[y + 3][x] == 1 && matrixArray[y + 4][x] == 1
              && matrixArray[y + 5][x] == 0 && matrixArray[y + 6][x] == 1 &&
              (isWhiteVertical(matrixArray, x, y - 4, y)
                  || isWhiteVertical(matrixArray, x, y + 7, y + 11))) {
            answer++;
          }
        }
      }
    }
    return answer * 40;
  }

  // Penalty of 10 for each full 5% by which the share of dark modules differs from 50%.
  static int applyMaskPenaltyRule4(ByteMatrix bits) {
    byte[][] matrixArray = bits.getArray();
    int width = bits.getWidth();
    int height = bits.getHeight();
    int answer = 0;

    for (int y = 0; y < height; y++) {
      byte[] row = matrixArray[y];
      for (int x = 0; x < width; x++) {
        // Only the value 1 counts as dark; 0 and every other value count as light.
        if (row[x] == 1) {
          answer++;
        }
      }
    }
    int total = bits.getHeight() * bits.getWidth();
    // 2*dark - total is twice the offset from half. Multiplying |difference| by 10 before dividing
    // by total therefore counts full 5% steps.
    int difference = (answer << 1) - total;
    // Integer division floors to full 5% steps, and the matrix must not be empty. Example: 300
    // dark of 441 gives |600-441| = 159, 1590/441 = 3, so 30.
    return Math.abs(difference) * 10 / total * 10;
  }

  // True if no module in row[from, to) is dark; bounds are clipped to the row.
  private static boolean isWhiteHorizontal(byte[] row, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, row.length);
    // After clipping, a range can be empty, such as from 0 to 0 at the left edge. An empty range
    // skips the loop and returns true.
    for (int i = from; i < to; i++) {
      if (row[i] == 1) {
        return false;
      }
    }
    return true;
  }

  // True if no module in the column between rows [from, to) is dark; bounds are clipped.
  private static boolean isWhiteVertical(byte[][] matrixArray, int column, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, matrixArray.length);
    for (int i = from; i < to; i++) {
      if (matrixArray[i][column] == 1) {
        return false;
      }
    }
    return true;
  }



  // Whether the given mask pattern applies to the module at column x, row y.
  static boolean getDataMaskBit(int maskPattern, int x, int y) {
    switch (maskPattern) {
      case 0: //000
        return ((y + x) & 0x01) == 0;
      case 1: //001
        return (y & 0x01) == 0;
      case 2: //010
        return x % 3 == 0;
      case 3: //011
        return (y + x) % 3 == 0;
      case 4: //100
        // Integer division groups rows in pairs and columns in threes. For example, x=4, y=3 gives
        // 1+1=2, which is even, so the result is true.
        return (((y / 2) + (x / 3)) & 0x01) == 0;
      case 5: //101
        // True only when x*y is divisible by both 2 and 3, e.g. x=2, y=3.
        return ((y * x) & 0x01) + (y * x) % 3 == 0;
      case 6://110
        // Example x=1, y=1: the product 1 gives 1+1=2, which is even, so the result is true.
        return ((((y * x) & 0x01) + ((y * x) % 3)) & 0x01) == 0;
      case 7: //111
        // Example x=1, y=2: 2%3 is 2 and 3&1 is 1, so the sum 3 is odd and the result is false.
        return ((((y * x) % 3) + ((y + x) & 0x01)) & 0x01) == 0;
      default:
        // Any value outside 0 to 7 throws instead of falling back to a default.
        throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
    }
  }

  private static int applyMaskPenaltyRule1Internal(ByteMatrix bits, boolean horizontal) {
    // Horizontal scans walk each row across its columns. Vertical scans swap the two counts, and
    // the read below swaps its indexes to match.
    int fixedRunNumber = horizontal ? bits.getHeight() : bits.getWidth();
    int runNumber = horizontal ? bits.getWidth() : bits.getHeight();
    byte[][] matrixArray = bits.getArray();
    int answer = 0;
    for (int i = 0; i < fixedRunNumber; i++) {
      // Starts with an empty run, so the first module gives a run of size 1.
      int runType = -1;
      int runSize = 0;
      for (int j = 0; j < runNumber; j++) {
        byte value = horizontal ? matrixArray[i][j] : matrixArray[j][i];
        // A leading cell equal to -1 matches the initial runType and raises runSize from 0 to 1,
        // the same result as starting a new run.
        if (value == runType) {
          runSize += 1;
        } else {
          // A run is scored when a different value ends it. For example, six equal cells followed
          // by a change add 3 + 1 = 4.
          if (runSize >= 5) {
            answer += 3 + (runSize - 5);
          }
          runType = value;
          runSize = 1;
        }
      }
      // Scores a run that reaches the end of the line; a run of 7 scores 3 + 2 = 5.
      if (runSize >= 5) {
        answer += 3 + (runSize - 5);
      }
    }
    return answer;
  }
}
