/*
 * Resizable, closable internal frame of 500×350 whose whole content is an HtmlPane showing the
 * given file.
 */
import javax.swing.JInternalFrame;

public class MusicHelp extends JInternalFrame
{
	public MusicHelp (String title, String filename)
	{
		super(title, true, true, true, true);
		setSize(500, 350);
		HtmlPane content = new HtmlPane(filename);
		setContentPane(content);
		setVisible(true);
	}
}
