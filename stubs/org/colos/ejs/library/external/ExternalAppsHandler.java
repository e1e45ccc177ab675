/* Stand-in for EJS's org.colos.ejs.library.external.ExternalAppsHandler: the external
 * applications linked to a model. This model links none. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }
  /** Resets the linked applications' initial conditions: there are none */
  public void resetIC() { }
}
