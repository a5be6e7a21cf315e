// Stand-in for a launcher program that embeds the model: it puts the pane that getModelPane returns
// into a frame of its own and shows it.
package host;

import javax.swing.JFrame;

import users.ntnu.fkh.illusion_rotation_pkg.illusion_rotation;

public class Launcher {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Launcher");
    frame.setContentPane(illusion_rotation.getModelPane(args, frame));
    frame.setSize(illusion_rotation._getEjsAppletDimension());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
