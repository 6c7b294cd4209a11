import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests: each test class starts on a fresh database, every JOptionPane the program
 * opens is answered "No" (which closes a message too) and its message recorded, and the program's
 * own buttons, fields and lists are reached by their field names.
 */
abstract class GuiTest
{
	/**
	 * The closer thread adds while the test thread reads and clears, hence a copy-on-write list.
	 */
	static final List<String> messages = new CopyOnWriteArrayList<>();
	static final Calendar today = Calendar.getInstance();
	/** Today as the program stores a date: day|month|year. */
	static final String date = today.get(Calendar.DATE) + "|" + (today.get(Calendar.MONTH) + 1) + "|" + today.get(Calendar.YEAR);

	static
	{
		// Every 20 ms, each JOptionPane on a showing dialog is recorded once. The set is by
		// identity, so a pane still showing until the EDT answers it is not recorded twice.
		Thread closer = new Thread(() -> {
			Set<JOptionPane> seen = Collections.newSetFromMap(new IdentityHashMap<>());
			while (true)
			{
				for (Window w : Window.getWindows())
				{
					JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class) : null;
					if (pane != null && seen.add(pane))
					{
						messages.add(String.valueOf(pane.getMessage()));
						// Answered on the EDT. NO_OPTION turns down a confirmation and closes a
						// plain message.
						SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.NO_OPTION));
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// Daemon, so the endless loop never keeps the JVM alive after the tests.
		closer.setDaemon(true);
		closer.start();
		// No window takes focus from the window system, whose focus changes land at any time:
		// AddItem's check on leaving the id field runs only where a test sends that event.
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == WindowEvent.WINDOW_OPENED)
				((Window) e.getSource()).setFocusableWindowState(false);
		}, AWTEvent.WINDOW_EVENT_MASK);
	}

	@BeforeAll
	static void freshDatabase() throws Exception
	{
		// A new empty directory for each test class, read through odbc.dir, gives that class its
		// own database.
		System.setProperty("odbc.dir", Files.createTempDirectory("music").toString());
	}

	@AfterAll
	static void closeWindows()
	{
		// Every window is disposed, so the next class's window() and frame() find none of this
		// class's windows.
		for (Window w : Window.getWindows())
			onEdt(w::dispose);
	}

	@BeforeEach
	void forgetMessages()
	{
		messages.clear();
	}

	static void onEdt(Runnable r)
	{
		try {
			// Waits until the action and all its handlers have run, so a check made right after
			// sees their effect. Must not be called on the EDT itself.
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name)
	{
		// Searches from the object's class upward and returns the nearest field of that name.
		// Private fields are reached through setAccessible.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
		{
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	static void click(Object owner, String button)
	{
		AbstractButton b = field(owner, button);
		// doClick runs the button's action listeners as a user's click would.
		onEdt(b::doClick);
	}

	static void type(Object owner, String textField, String text)
	{
		JTextComponent t = field(owner, textField);
		onEdt(() -> t.setText(text));
	}

	static String text(Object owner, String textField)
	{
		return ((JTextComponent) field(owner, textField)).getText();
	}

	static void choose(Object owner, String list, Object item)
	{
		JComboBox<?> c = field(owner, list);
		onEdt(() -> c.setSelectedItem(item));
	}

	/**
	 * Depth first, the root itself included; the first match is returned.
	 */
	static <T extends Component> T find(Component root, Class<T> type)
	{
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
			{
				T found = find(c, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** The internal frame of that type on the main window's desktop. */
	static <T extends JInternalFrame> T frame(MainWindow mw, Class<T> type)
	{
		JDesktopPane desktop = field(mw, "desktop");
		for (JInternalFrame f : desktop.getAllFrames())
			if (type.isInstance(f))
				return type.cast(f);
		throw new AssertionError("no " + type.getSimpleName() + " on the desktop");
	}

	/** The newest showing window of that type. */
	static <T extends Window> T window(Class<T> type)
	{
		// Of several showing windows of the type, the last one in getWindows() order is returned.
		T found = null;
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				found = type.cast(w);
		if (found == null)
			throw new AssertionError("no " + type.getSimpleName() + " showing");
		return found;
	}

	/** The rows of a query, each as its values joined by "|". */
	static List<String> rows(String sql) throws Exception
	{
		List<String> rows = new ArrayList<>();
		// A new connection for each call, so it sees what the program has written through its own
		// connections.
		try (Connection con = DriverManager.getConnection("jdbc:odbc:Music", "", ""); ResultSet rs = con.createStatement().executeQuery(sql))
		{
			while (rs.next())
			{
				// A null in the first column throws here. Nulls in later columns appear as "null".
				StringBuilder row = new StringBuilder(rs.getString(1));
				for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
					row.append('|').append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	static void update(String... sqls) throws Exception
	{
		try (Connection con = DriverManager.getConnection("jdbc:odbc:Music", "", ""))
		{
			for (String sql : sqls)
				con.createStatement().executeUpdate(sql);
		}
	}

	/** Item > Add New Item. */
	static void addItem(MainWindow mw, int id, String name)
	{
		click(mw, "addItem");
		AddItem item = frame(mw, AddItem.class);
		type(item, "txtItemId", "" + id);
		type(item, "txtItemName", name);
		click(item, "btnOk");
		// Disposed, so the next addItem opens and finds a new frame.
		onEdt(item::dispose);
	}

	/** Purchase > Add Purchase Entry. */
	static void purchase(MainWindow mw, int id, String location, String pRate, String rRate, String quantity)
	{
		click(mw, "addPurchase");
		PurchaseEntry entry = frame(mw, PurchaseEntry.class);
		choose(entry, "comboItemId", "" + id);
		choose(entry, "comboMoveTo", location);
		fill(entry, pRate, rRate, quantity);
		onEdt(entry::dispose);
	}

	/** Fills the open purchase entry and saves it. */
	static void fill(PurchaseEntry entry, String pRate, String rRate, String quantity)
	{
		type(entry, "txtItemPRate", pRate);
		type(entry, "txtItemRRate", rRate);
		type(entry, "txtVendor", "Yamaha");
		type(entry, "txtQuantity", quantity);
		type(entry, "txtMinStock", "2");
		click(entry, "btnSave");
	}
}
