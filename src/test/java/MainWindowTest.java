/*
 * Checks the quit confirmation and the shortcut-key help page of MainWindow.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JEditorPane;

import org.junit.jupiter.api.Test;

class MainWindowTest extends GuiTest
{
	@Test
	void quitSystemAsksBeforeQuitting()
	{
		MainWindow mw = new MainWindow(1, 1);
		click(mw, "end");
		// GuiTest answers the question No, so the window stays.
		assertEquals(List.of("Do you really want to exit From\n Musical System ?"), messages);
		assertTrue(mw.isShowing());
	}

	@Test
	void shortcutKeysShowsTheKeys() throws Exception
	{
		MainWindow mw = new MainWindow(1, 1);
		click(mw, "keyHelp");
		JEditorPane page = field(frame(mw, MusicHelp.class).getContentPane(), "html");
		String text = "";
		// The page fills in asynchronously, so its text is polled every 50 ms, up to 100 times,
		// until it contains Bristel.
		for (int i = 0; i < 100 && !text.contains("Bristel"); i++, Thread.sleep(50))
			text = page.getDocument().getText(0, page.getDocument().getLength()).replace('\n', ' ');
		assertTrue(text.contains("Ctrl+Q Item Quit System ?"), text);
		assertTrue(text.contains("Ctrl+R Purchase Delete Purchase Entry"), text);
	}
}
