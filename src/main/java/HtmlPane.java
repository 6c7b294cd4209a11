/*
 * Scroll pane that shows a read-only HTML page from a local file and follows activated links
 * inside the same pane. The constructor turns the file name into a file: URL for an editor pane;
 * hyperlinkUpdate passes activated links to linkActivated, which sets a wait cursor and queues a
 * PageLoader on the event thread. PageLoader runs twice: the first run loads the page, then clears
 * its url and queues itself again, and the second run restores the saved cursor.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

class HtmlPane extends JScrollPane implements HyperlinkListener
{
	JEditorPane html;
	public HtmlPane(String filename)
	{
		try
		{
			// Relative names resolve against the working directory; if the page cannot be opened,
			// the exceptions are swallowed and the viewport is left empty.
			String currentDirectory = new File(filename).getAbsolutePath();
			String initialPage = "file:" + currentDirectory;
			html = new JEditorPane(initialPage);
			html.setEditable(false);
			html.addHyperlinkListener(this);
			getViewport().add(html);
		} 
		catch (MalformedURLException e) {} 
		catch (IOException e) {}
	}
	
	public void hyperlinkUpdate( HyperlinkEvent evt )
	{
		if ( evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED )
			linkActivated(evt.getURL());
	}
	protected void linkActivated(URL url)
	{
		Cursor cursor = html.getCursor();
		Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		html.setCursor(waitCursor);
		SwingUtilities.invokeLater(new PageLoader(url, cursor));
	}
	
	class PageLoader implements Runnable
	{
		PageLoader(URL url, Cursor cursor)
		{
			this.url = url;
			this.cursor = cursor;
		}
	
		public void run()
		{
			// A null url marks the second pass, which only puts back the cursor saved before
			// loading and repaints the pane's parent.
			if (url == null)
			{
				html.setCursor(cursor);
				Component component = html.getParent();
				component.repaint();
			}
			else
			{
				Document doc = html.getDocument();
				try {
					html.setPage(url);
				} catch (IOException ioe) {
					// On a failed load the previous document is put back and a beep sounds; either
					// way, finally queues the cursor-restoring pass.
					html.setDocument(doc);
					getToolkit().beep();
				} finally {
					url = null;
					SwingUtilities.invokeLater(this);
				}
			}
		}
	URL url;
	Cursor cursor;
	}
}
