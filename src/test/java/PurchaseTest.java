/*
 * Covers purchase entry, deleting purchase entries, the percentage setting and both searches
 * against one MainWindow, whose items 1 to 4 are created once for the class. Each purchase test
 * works on its own item, so rows left by one test do not change another's totals.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PurchaseTest extends GuiTest
{
	static MainWindow mw;

	@BeforeAll
	static void items()
	{
		mw = new MainWindow(1, 1);
		addItem(mw, 1, "Guitar");
		addItem(mw, 2, "Drum");
		addItem(mw, 3, "Flute");
		addItem(mw, 4, "Harp");
	}

	@Test
	void firstPurchaseStoresRatesSecondAddsToTotal() throws Exception
	{
		click(mw, "addPurchase");
		PurchaseEntry entry = frame(mw, PurchaseEntry.class);
		assertEquals("Guitar", text(entry, "txtItemName"));
		Connection used = field(entry, "con");
		choose(entry, "comboMoveTo", "Godown1");
		// Changing the location closes the connection the entry held before.
		assertTrue(used.isClosed());
		choose(entry, "comboMoveTo", "Shop");

		fill(entry, "100", "150", "20");
		// ItemRate holds the latest rates, and TotalShop the running quantity.
		assertEquals(List.of("1|100.0|150.0"), rows("SELECT * FROM ItemRate WHERE IId=1"));
		assertEquals(List.of("1|20"), rows("SELECT * FROM TotalShop WHERE IId=1"));
		// After the first save, the previous-stock field shows 20.
		assertEquals("20", text(entry, "txtPrevStock"));

		fill(entry, "110", "160", "5");
		assertEquals(List.of("1|110.0|160.0"), rows("SELECT * FROM ItemRate WHERE IId=1"));
		// A second purchase replaces the rates and adds to the total: 20 + 5 = 25.
		assertEquals(List.of("1|25"), rows("SELECT * FROM TotalShop WHERE IId=1"));
		// Each Shop row records the total before it in PrevQuantity: 0, then 20.
		assertEquals(List.of("1|Guitar|Yamaha|20|Shop|2|0", "1|Guitar|Yamaha|5|Shop|2|20"),
				rows("SELECT IId, IName, Vendor, Quantity, MoveTo, MinStock, PrevQuantity FROM Shop WHERE IId=1"));
		assertEquals(2, messages.stream().filter("Record has been saved."::equals).count());
		onEdt(entry::dispose);
	}

	@Test
	void purchaseNeedsEveryFieldAndSaneRates() throws Exception
	{
		// A blank purchase rate and a purchase rate above the retail rate are both refused, and
		// nothing is stored.
		purchase(mw, 3, "Godown3", "", "150", "20");
		purchase(mw, 3, "Godown3", "200", "150", "20");
		assertTrue(messages.containsAll(List.of(" Item's Purchase Rate is not provided. ", " Check Purchase / Retail Rates. ")));
		assertEquals(List.of(), rows("SELECT * FROM Godown3"));
		assertEquals(List.of(), rows("SELECT * FROM ItemRate WHERE IId=3"));
	}

	@Test
	void deletePurchaseEntryLowersTheLocationTotal() throws Exception
	{
		purchase(mw, 2, "Godown1", "10", "15", "20");
		purchase(mw, 2, "Shop", "10", "15", "7");
		click(mw, "delPurchase");
		DeletePurchase delete = frame(mw, DeletePurchase.class);
		choose(delete, "comboLoc", "Godown1");
		choose(delete, "comboDel", "2");
		assertEquals("Drum", text(delete, "tempDel"));
		messages.clear();
		click(delete, "btnDel");
		assertEquals(List.of("Purchase entries of item id 2 are successfully deleted from Godown1"), messages);
		assertEquals(List.of(), rows("SELECT * FROM Godown1 WHERE IId=2"));
		// Godown1's total drops by the deleted 20 to 0, while the Shop entry of 7 is untouched.
		assertEquals(List.of("2|0"), rows("SELECT * FROM TotalGodown1 WHERE IId=2"));
		assertEquals(List.of("2|7"), rows("SELECT * FROM TotalShop WHERE IId=2"));
	}

	@Test
	void setPercentageStoresTheValue() throws Exception
	{
		click(mw, "setPer");
		setPercent per = frame(mw, setPercent.class);
		type(per, "txtPer", "12");
		click(per, "btnClear");
		assertEquals("", text(per, "txtPer"));
		type(per, "txtPer", "15");
		click(per, "btnSave");
		assertEquals(List.of("Value has been changed"), messages);
		assertEquals(List.of("15"), rows("SELECT * FROM Percent"));

		// Pointing odbc.dir at a directory that does not exist makes the connection fail;
		// setProperty returns the old value, which is put back right after the click.
		String dir = System.setProperty("odbc.dir", System.getProperty("odbc.dir") + "/missing");
		messages.clear();
		click(per, "btnSave");
		System.setProperty("odbc.dir", dir);
		assertEquals(List.of("Unable to Connect to Database."), messages);
		// The failure is reported and the frame stays open.
		assertTrue(per.isShowing());
	}

	@Test
	void searchByIdAndByNameShowRatesAndStock() throws Exception
	{
		purchase(mw, 4, "Shop", "100", "150", "20");
		purchase(mw, 4, "Godown2", "100", "150", "4");
		click(mw, "IdSearch");
		Search search = frame(mw, Search.class);
		type(search, "txtId", "4");
		click(search, "btnSearch");
		String byId = details(search, "txtName");
		assertTrue(((Connection) field(search, "con")).isClosed());
		// The fields in order are the name, the two rates, shop 20, Godown1 not available and
		// Godown2 4.
		assertEquals("Harp 100.0 150.0 20  Not Available  4", byId);

		click(mw, "NameSearch");
		searchName byName = frame(mw, searchName.class);
		JTextField name = field(byName, "txtName");
		onEdt(() -> {
			// The key release updates the name list; hA matches Harp regardless of case.
			name.setText("hA");
			name.dispatchEvent(new KeyEvent(name, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_U, 'U'));
		});
		assertEquals("Harp\n", text(byName, "txt"));
		click(byName, "btnSearch");
		// Searching by name fills the same fields, with the id 4 in place of the name.
		assertEquals(byId.replace("Harp", "4"), details(byName, "txtId"));
	}

	private static String details(Object search, String first)
	{
		return text(search, first) + " " + text(search, "txtPRate") + " " + text(search, "txtRRate") + " "
				+ text(search, "txtSQuantity") + " " + text(search, "txtG1Quantity") + " " + text(search, "txtG2Quantity");
	}
}
