// Stand-in for the translation tool of the outside simulation library: the model only creates it.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
