/*
 * The test checks that DateFormats.DistanceUnit.fromSymbol maps a unit symbol to its enum constant
 * regardless of case, and maps unknown or null symbols to empty.
 */
package app.ui.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Distance units as the store list and details print them from the backend's symbol. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatsTest {

  @Test
  public void distanceUnitFromSymbolIgnoresCaseAndFallsBackToEmpty() {
    // The uppercase MI still maps to miles, so the symbol match ignores case. The unknown yd and a
    // null both give empty instead of throwing.
    assertEquals(DateFormats.DistanceUnit.miles, DateFormats.DistanceUnit.fromSymbol("MI"));
    assertEquals(DateFormats.DistanceUnit.kilometer, DateFormats.DistanceUnit.fromSymbol("km"));
    assertEquals(DateFormats.DistanceUnit.empty, DateFormats.DistanceUnit.fromSymbol("yd"));
    assertEquals(DateFormats.DistanceUnit.empty, DateFormats.DistanceUnit.fromSymbol(null));
  }
}
