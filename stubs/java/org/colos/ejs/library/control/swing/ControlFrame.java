// Stand-in for the frame element of the outside simulation library.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    object = frame;
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        if (!exit) return;
        Simulation simulation = getSimulation();
        simulation.onExit();
        if (!OSPRuntime.isLauncherMode() && !simulation.getModel()._isApplet()) System.exit(0);
      }
    });
  }

  protected void apply(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "layout": ControlPanel.setLayout(frame.getContentPane(), value.toString()); break;
      case "visible": show(toBoolean(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "size":
        String[] size = value.toString().split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "background":
        try { frame.getContentPane().setBackground((Color) Color.class.getField(value.toString()).get(null)); }
        catch (ReflectiveOperationException exc) { exc.printStackTrace(); }
        break;
    }
  }
}
