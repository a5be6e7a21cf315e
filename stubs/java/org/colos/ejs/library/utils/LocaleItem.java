// Stand-in for the locale item of the outside simulation library: a locale the Java runtime knows, or the default.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private static final LocaleItem DEFAULT = new LocaleItem(null);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  public static LocaleItem getDefaultItem() { return DEFAULT; }

  /** The item for a language such as "es" or "en_US", the default one for "default", else null */
  public static LocaleItem getLocaleItem(String language) {
    if ("default".equalsIgnoreCase(language)) return DEFAULT;
    Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return locale == null; }

  public boolean equals(Object other) {
    return other instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) other).locale);
  }

  public int hashCode() { return Objects.hashCode(locale); }
}
