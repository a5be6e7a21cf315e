// Stand-in for the description page record of the outside simulation library.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String directory, fileName;

  public HtmlPageInfo(LocaleItem localeItem, String directory, String fileName) {
    this.localeItem = localeItem;
    this.directory = directory;
    this.fileName = fileName;
  }

  public LocaleItem getLocaleItem() { return localeItem; }
}
