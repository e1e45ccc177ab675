/* Stand-in for EJS's org.colos.ejs.library.utils.TranslatorUtilClass: a model's translations.
 * The project ships none, so a key's default text is the answer. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {
  public TranslatorUtilClass(Simulation simulation) { }
  public String getString(String key, String defaultValue) { return defaultValue; }
}
