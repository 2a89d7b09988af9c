/*
 * Robolectric tests that drive the area, loan and stamp-duty screens through their fields, radio
 * buttons, spinner and search buttons. They check the computed fields and the toasts given for
 * missing input.
 */
package com.mobile.meebhoomi;

import static com.mobile.meebhoomi.TestSupport.click;
import static com.mobile.meebhoomi.TestSupport.idle;
import static com.mobile.meebhoomi.TestSupport.toast;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Parses a result field; an empty or non-numeric field throws NumberFormatException and so
     * fails the test.
     */
    static double number(android.widget.TextView field) {
        return Double.parseDouble(field.getText().toString());
    }

    @Test
    public void areaConvertsAcreToHectareAndAgainOnEitherRadioGroup() {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        // Setting the text alone triggers conversion; the screen opens converting Acre to Hectare,
        // so 2 gives 0.80937128448.
        area.edtTxt1.setText("2");
        assertEquals(0.80937128448, number(area.edtTxt2), 1e-9);
        area.radio14.performClick();
        assertEquals("Sq. Metre", area.textTo.getText().toString());
        // 2 acres × 4046.8564224 = 8093.7128448 square metres.
        assertEquals(8093.7128448, number(area.edtTxt2), 1e-7);
        area.radio7.performClick();
        // radio7 switches the source unit to Sq. Yard on the other group, so 2 square yards give
        // 1.67225472 square metres.
        assertEquals(2 * 0.83612736, number(area.edtTxt2), 1e-9);
        area.edtTxt1.setText("");
        assertEquals("", area.edtTxt2.getText().toString());
    }

    @Test
    public void areaAsksForAValueForALoneDotAndARadioThenConvertsZero() {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        area.edtTxt1.setText(".");
        // A lone dot cannot be parsed as a number, so the screen asks for a value instead of
        // converting.
        assertEquals("Please enter value", toast());
        area.radio19.performClick();
        // Choosing a unit afterwards gives 0 rather than failing on the dot.
        assertEquals(0.0, number(area.edtTxt2), 0);
    }

    @Test
    public void loanGivesMonthlyPaymentAndInterest() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        loan.edtTxtLoan.setText("100000");
        loan.edtTxtInt.setText("12");
        loan.edtTxtTerm.setText("12");
        click(loan.btnSearch);
        // 100000 at 12% a year over 12 months: the monthly rate is 0.01, so the payment is 100000
        // × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8884.9. Twelve payments come to ≈ 106618.6, of which
        // 6618.6 is interest.
        assertEquals(8884.9, number(loan.edtTxt1), 0.1);
        assertEquals(6618.6, number(loan.edtTxt2), 0.5);
        assertEquals(106618.6, number(loan.edtTxt3), 0.5);
    }

    @Test
    public void loanAsksForAnEmptyField() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        loan.edtTxtLoan.setText("100000");
        loan.edtTxtTerm.setText("12");
        click(loan.btnSearch);
        // The toast names the missing interest rate, and no result is written.
        assertEquals("Please enter Interest Rate", toast());
        assertEquals("", loan.edtTxt1.getText().toString());
    }

    @Test
    public void stampDutySplitsTheDutyByCategory() {
        StampDutyActivity stamp = Robolectric.buildActivity(StampDutyActivity.class).setup().get();
        assertEquals(5, stamp.category.getCount());
        stamp.edtTxt.setText("100000");
        click(stamp.btnSearch);
        // The default category splits 100000 into 5% (5000), 1.5% (1500) and 1% (1000), totalling
        // 7500.
        assertEquals("5000.0", stamp.edtTxt1.getText().toString());
        assertEquals("1500.0", stamp.edtTxt2.getText().toString());
        assertEquals("1000.0", stamp.edtTxt3.getText().toString());
        assertEquals("7500.0", stamp.edtTxt4.getText().toString());
        stamp.category.setSelection(3);
        // Idling lets the spinner's selection callback run, and that callback clears the old
        // total.
        idle();
        assertEquals("", stamp.edtTxt4.getText().toString());
        click(stamp.btnSearch);
        // The fourth category gives 2% and 1%, totalling 3000, so the second field adds nothing to
        // this total.
        assertEquals("2000.0", stamp.edtTxt1.getText().toString());
        assertEquals("1000.0", stamp.edtTxt3.getText().toString());
        assertEquals("3000.0", stamp.edtTxt4.getText().toString());
    }

    @Test
    public void stampDutyAsksForAnEmptyValue() {
        StampDutyActivity stamp = Robolectric.buildActivity(StampDutyActivity.class).setup().get();
        click(stamp.btnSearch);
        assertEquals("Please enter Consideration value", toast());
    }
}
