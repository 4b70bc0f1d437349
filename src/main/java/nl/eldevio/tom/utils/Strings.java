package nl.eldevio.tom.utils;

/**
 * Static utility methods pertaining to {@code String} instances.
 *
 */
public class Strings {

  /**
   * Returns the given string if it is non-null; the empty string otherwise.
   *
   * @param string the string to test and possibly return
   * @return {@code string} if it is not null; {@code ""} otherwise
   */
  public static String nullToEmpty(String string) {
    // Callers can use the result without their own null check.
    return (string == null) ? "" : string;
  }

}
