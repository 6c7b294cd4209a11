/*
 * Exercises item handling from a MainWindow made with 1 and 1: adding an item with its missing-id
 * and duplicate-id checks, the item list with rates and shop stock, and deleting into DeletedItem.
 * It also checks the item lists of several windows once more than a hundred items exist.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class ItemTest extends GuiTest
{
	@Test
	void addNewItemStoresTheItem() throws Exception
	{
		MainWindow mw = new MainWindow(1, 1);
		click(mw, "addItem");
		AddItem item = frame(mw, AddItem.class);
		type(item, "txtItemName", "Guitar");
		// Ok with no id gives the first message and saves nothing; after the id is typed, the
		// second Ok saves.
		click(item, "btnOk");
		type(item, "txtItemId", "1");
		click(item, "btnOk");
		assertEquals(List.of("Item Id not Provided.", "Record has been Saved."), messages);
		assertEquals(List.of("1|Guitar"), rows("SELECT * FROM Item WHERE IId=1"));
		assertTrue(((Statement) field(item, "st")).getConnection().isClosed());

		messages.clear();
		type(item, "txtItemId", "1");
		type(item, "txtItemName", "Drum");
		JTextField id = field(item, "txtItemId");
		// leaving the id field, handed to its listeners as AWT does: no window here holds focus
		onEdt(() -> {
			// Calling the focus listeners directly: an id already in Item clears the name and
			// reports that it is assigned.
			for (FocusListener l : id.getFocusListeners())
				l.focusLost(new FocusEvent(id, FocusEvent.FOCUS_LOST));
		});
		assertEquals(List.of("1 is already assigned."), messages);
		assertEquals("", text(item, "txtItemName"));
	}

	@Test
	void viewAllShowsRatesAndShopStock()
	{
		MainWindow mw = new MainWindow(1, 1);
		addItem(mw, 2, "Drum");
		addItem(mw, 3, "Flute");
		purchase(mw, 2, "Shop", "100", "150", "20");
		click(mw, "viewAll");
		JTable table = find(window(TableDisp.class), JTable.class);
		assertEquals("Drum 100.0 150.0 20", cells(table, "2"));
		// An item never purchased shows N/A, padded with spaces, in both rate columns and the
		// stock column.
		assertEquals("Flute  N/A   N/A   N/A ", cells(table, "3"));
	}

	@Test
	void deleteItemRecordsTheDeletedItem() throws Exception
	{
		MainWindow mw = new MainWindow(1, 1);
		addItem(mw, 4, "Piano");
		click(mw, "delItem");
		DeleteItem delete = frame(mw, DeleteItem.class);
		choose(delete, "comboDel", "4");
		assertEquals("Piano", text(delete, "tempDel"));
		messages.clear();
		click(delete, "btnDel");
		assertEquals(List.of("Item id 4 is successfully deleted from databse"), messages);
		assertEquals(List.of(), rows("SELECT * FROM Item WHERE IId=4"));
		assertEquals(List.of("4|Piano"), rows("SELECT * FROM DeletedItem"));

		messages.clear();
		// Deleting the same id again fails, and DeletedItem still holds one row for it.
		click(delete, "btnDel");
		assertEquals(List.of("Error in deleting the record."), messages);
		assertEquals(List.of("4|Piano"), rows("SELECT * FROM DeletedItem"));
	}

	@Test
	void everyWindowListsMoreThanAHundredItems() throws Exception
	{
		List<String> inserts = new ArrayList<>();
		// 101 items, ids 1001 to 1101, so every list must hold more than 100.
		for (int id = 1001; id <= 1101; id++)
			inserts.add("INSERT INTO Item VALUES(" + id + ", 'Item" + id + "')");
		update(inserts.toArray(new String[0]));
		MainWindow mw = new MainWindow(1, 1);
		click(mw, "viewAll");
		assertEquals("Item1101  N/A   N/A   N/A ", cells(find(window(TableDisp.class), JTable.class), "1101"));

		click(mw, "delItem");
		click(mw, "addPurchase");
		click(mw, "sale");
		click(mw, "Transfer");
		// The Transfer window's list is the first combo box that find meets in it.
		List<JComboBox<?>> lists = List.of(field(frame(mw, DeleteItem.class), "comboDel"), field(frame(mw, PurchaseEntry.class), "comboItemId"),
				field(frame(mw, Bill.class), "comboId"), find(frame(mw, G2S.class), JComboBox.class));
		for (JComboBox<?> list : lists)
			assertTrue(((DefaultComboBoxModel<?>) list.getModel()).getIndexOf("1101") >= 0);
	}

	private static String cells(JTable table, String id)
	{
		int row = 0;
		// The id is compared with equals against a String, so the id cells must hold Strings for
		// the scan to stop.
		while (!id.equals(table.getValueAt(row, 0)))
			row++;
		return table.getValueAt(row, 1) + " " + table.getValueAt(row, 2) + " " + table.getValueAt(row, 3) + " " + table.getValueAt(row, 4);
	}
}
