/*
 * Borderless window that, once run (Login runs it on its own thread), shows the image from
 * Images/screen.bmp centred on screen in a 380×270 black panel.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

class FrmSplash extends JWindow implements Runnable
{
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    
    public void run()
    {
        ImageIcon img = new ImageIcon("Images/screen.bmp");
        JLabel c = new JLabel("", img, SwingConstants.CENTER);
        JPanel p = new JPanel();
        p.add(c);
        p.setForeground(Color.black);
        p.setBackground(Color.black);
        getContentPane().add(p, BorderLayout.CENTER);
        setSize(380, 270);
        // Uses the screen size captured when the object was created: on a 1920×1080 screen the
        // top-left corner is (770, 405).
        setLocation(d.width/2 - getWidth()/2, d.height/2 - getHeight()/2);
        setVisible(true);
    }
}
