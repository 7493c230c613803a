/*
 * Holds a country's name and calling code as public strings that callers may change.
 */
package app.listeners;

public class CountryInfo {
    public String name, callingCode;

    public CountryInfo(String name, String callingCode, String flag) {
        this.name = name;
        this.callingCode = callingCode;
    }
}
