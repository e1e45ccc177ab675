/* Stand-in for EJS's org.colos.ejs.library.utils.VideoUtilClass: video capture of a view.
 * Nothing here calls it. */
package org.colos.ejs.library.utils;

public class VideoUtilClass { }
