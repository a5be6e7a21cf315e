// Stand-in for an applet host (a browser's Java plug-in or an applet viewer): it loads the applet class,
// gives it its code base and the name=value parameters of its command line, places it in a frame of the
// applet's size, calls init() and start(), and stop() and destroy() when that frame is closed.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.ntnu.fkh.illusion_rotation_pkg.illusion_rotation;

@SuppressWarnings({ "deprecation", "removal" })
public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<String, String>();
  private final URL codeBase;

  private AppletHost(URL codeBase, String[] parameters) {
    this.codeBase = codeBase;
    for (String parameter : parameters) {
      int equals = parameter.indexOf('=');
      this.parameters.put(parameter.substring(0, equals), parameter.substring(equals + 1));
    }
  }

  /** Usage: AppletHost appletClass [name=value ...] */
  public static void main(String[] args) throws Exception {
    open(args[0], java.util.Arrays.copyOfRange(args, 1, args.length));
  }

  public static Applet open(String className, String... parameters) throws Exception {
    Class<?> appletClass = Class.forName(className);
    Applet applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
    applet.setStub(new AppletHost(appletClass.getProtectionDomain().getCodeSource().getLocation(), parameters));
    JFrame frame = new JFrame(className);
    applet.setPreferredSize(illusion_rotation._getEjsAppletDimension());
    frame.add(applet);
    frame.pack();
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    frame.setVisible(true);
    applet.init();
    applet.start();
    applet.validate();
    return applet;
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return parameters.get(name); }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) { }
}
