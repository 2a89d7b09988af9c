/*
 * Converts by multiplying the value into square metres with the source unit's factor, then
 * dividing by the target unit's factor; labels must match the keys exactly.
 */
package util;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts an area between the units shown on AreaActivity's radio buttons, through square
 * metres.
 */
public class AreaUnitConverter implements UnitConverter {
    private static final Map<String, Double> SQUARE_METRES = new HashMap<>();

    static {
        SQUARE_METRES.put("Acre", 4046.8564224);
        SQUARE_METRES.put("Hectare", 10000.0);
        SQUARE_METRES.put("Sq. Kilometre", 1000000.0);
        SQUARE_METRES.put("Sq. Metre", 1.0);
        SQUARE_METRES.put("Sq. Centimetre", 0.0001);
        SQUARE_METRES.put("Sq. Mile", 2589988.110336);
        SQUARE_METRES.put("Sq. Yard", 0.83612736);
        SQUARE_METRES.put("Sq. Foot", 0.09290304);
        SQUARE_METRES.put("Sq. Inch", 0.00064516);
    }

    @Override
    public double convert(String fromLabel, String toLabel, double value) {
        // For 2 Acre to Hectare: 2 × 4046.8564224 / 10000 = 0.80937128448. A label missing from
        // the map gives null, and unboxing it throws NullPointerException.
        return value * SQUARE_METRES.get(fromLabel) / SQUARE_METRES.get(toLabel);
    }
}
