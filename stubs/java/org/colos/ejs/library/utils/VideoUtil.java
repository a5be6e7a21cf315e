// Stand-in for the video capture tool of the outside simulation library: the simulation only creates it.
package org.colos.ejs.library.utils;

public class VideoUtil { }
