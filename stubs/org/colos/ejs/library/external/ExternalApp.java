/* Stand-in for EJS's org.colos.ejs.library.external.ExternalApp: an external application
 * (Matlab and the like) that a model may link to. This model links none. */
package org.colos.ejs.library.external;

public interface ExternalApp { }
