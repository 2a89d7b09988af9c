/*
 * Holds two strings fixed at construction and returns them unchanged through getFirst and
 * getSecond.
 */
package util;

public class NameCodePair {
    private final String first, second;

    public NameCodePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() { return first; }
    public String getSecond() { return second; }
}
