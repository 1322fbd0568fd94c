package c.b.b.o.c;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class b_2Test {

  @Test
  public void cellsAreSetAndReadByColumnThenRow() {
    b_2 m = new b_2(3, 2);
    m.a(2, 0, 1);
    m.a(0, 1, true);
    assertEquals(1, m.a(2, 0));
    assertEquals(0, m.a(0, 0));
    assertEquals(1, m.a()[1][0]);
    m.a(0, 1, false);
    assertEquals(0, m.a(0, 1));
    assertEquals(2, m.b());
    assertEquals(3, m.c());
  }

  @Test
  public void clearFillsEveryCellAndToStringPrintsRows() {
    b_2 m = new b_2(3, 2);
    m.a((byte) 1);
    m.a(1, 0, 0);
    m.a(2, 1, -1);
    assertEquals(" 1 0 1\n 1 1  \n", m.toString());
  }
}
