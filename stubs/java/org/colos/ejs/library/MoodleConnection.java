// Stand-in for the connection to a Moodle server: there is no server here, so it only keeps the
// applet's Moodle parameters and the simulation, and sends nothing.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({ "deprecation", "removal" })
public class MoodleConnection {
  private final Map<String, String> parameters = new HashMap<String, String>();
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" })
      parameters.put(name, applet.getParameter(name));
    this.simulation = simulation;
  }
}
