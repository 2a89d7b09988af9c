/*
 * Converts a value between two unit labels; AreaUnitConverter implements it for areas.
 */
package util;

public interface UnitConverter {
    double convert(String fromLabel, String toLabel, double value);
}
