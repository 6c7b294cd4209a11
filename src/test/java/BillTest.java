/*
 * Drives the sale windows through GuiTest's helpers and checks their effect with SQL on the
 * database. stock runs once, before the tests that share mw, and sets up item 1, Guitar, with 100
 * in the Shop at purchase rate 100 and retail rate 150. Each test reads the Shop total first and
 * asserts against that value, so the tests hold in any order.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BillTest extends GuiTest
{
	static MainWindow mw;

	@BeforeAll
	static void stock()
	{
		mw = new MainWindow(1, 1);
		addItem(mw, 1, "Guitar");
		purchase(mw, 1, "Shop", "100", "150", "100");
	}

	@Test
	void createBillPricesRowsAndTakesThemOffTheShop() throws Exception
	{
		Bill bill = newBill(mw);
		int no = field(bill, "BillNo");
		int shop = shopStock();
		type(bill, "txtQuantity", "3");
		type(bill, "txtDiscount", "10");
		click(bill, "btnPlus");
		// The amount 440 is 3 × 150 less the discount of 10.
		assertEquals(List.of(no + "|1|Guitar|3|150.0|10.0|440.0"), rows("SELECT * FROM BillView WHERE BillNo=" + no));
		assertEquals(shop - 3, shopStock());

		choose(bill, "custType", "Wholesaler");
		// The connection the bill held before this row must be closed once the row is added.
		Connection used = field(bill, "con");
		addRow(bill, "2", null);
		assertTrue(used.isClosed());
		// As Wholesaler the rate is 100, the purchase rate stocked above, not the retail 150.
		assertEquals(no + "|1|Guitar|2|100.0|0.0|180.0", rows("SELECT * FROM BillView WHERE BillNo=" + no).get(1));
		assertEquals(shop - 5, shopStock());

		messages.clear();
		// Asking for the whole starting count, more than the shop − 5 now left, is refused: no row
		// is added and stock stays.
		addRow(bill, "" + shop, null);
		assertTrue(messages.get(0).startsWith(" You can not sale this product."), messages.get(0));
		assertEquals(2, rows("SELECT * FROM BillView WHERE BillNo=" + no).size());
		assertEquals(shop - 5, shopStock());
		JPanel panBill = field(bill, "panBill");
		// The total field is reached by its position in panBill; 620 is 440 plus 180.
		assertEquals("620.0", ((JTextField) panBill.getComponentAt(420, 170)).getText());

		click(bill, "btnSave");
		// The date is stored as day|month|year, and the user of this window as ' Administrator '.
		assertEquals(List.of(no + "|Wholesaler|Ann|Main Street|" + date + "|620.0| Administrator "), rows("SELECT * FROM Bill WHERE BillNo=" + no));
		onEdt(bill::dispose);
	}

	@Test
	void deleteBillRemovesItAndRestoresTheShop() throws Exception
	{
		int shop = shopStock();
		int no = sell(mw);
		assertEquals(shop - 2, shopStock());

		click(mw, "saleDel");
		ViewBill view = window(ViewBill.class);
		clickBill(view, no);
		assertEquals("" + no, text(view, "txtBNo"));
		assertEquals("Ann Main Street", text(view, "txtCName") + " " + text(view, "txtCAdd"));
		// 2 × 150 with no discount gives 300.
		assertTrue(text(view, "jtxtA").contains("Guitar\t    2\t 150.0\t 0.0\t 300.0"), text(view, "jtxtA"));

		messages.clear();
		click(view, "btnDelete");
		assertEquals(List.of(" Record deleted successfully."), messages);
		assertEquals(List.of(), rows("SELECT * FROM Bill WHERE BillNo=" + no));
		assertEquals(List.of(), rows("SELECT * FROM BillView WHERE BillNo=" + no));
		assertEquals(shop, shopStock());
	}

	@Test
	void viewSaleListsTheBillsBetweenTheChosenDates() throws Exception
	{
		update("INSERT INTO Bill VALUES(90, 'Retailer', 'Old', 'Lane', 1, 6, 2015, 5.0, 'x')");
		// Replacing | with commas turns today's date into the day, month and year values.
		update("INSERT INTO Bill VALUES(91, 'Retailer', 'New', 'Road', " + date.replace('|', ',') + ", 7.0, 'x')");
		List<String> old = new ArrayList<>();
		// Bills 1000 to 1100 take the count past 100; finding 1100 in the table shows that no rows
		// are cut off.
		for (int no = 1000; no <= 1100; no++)
			old.add("INSERT INTO Bill VALUES(" + no + ", 'Retailer', 'Old', 'Lane', 1, 6, 2015, 5.0, 'x')");
		update(old.toArray(new String[0]));
		click(mw, "viewSale");
		ViewBill view = window(ViewBill.class);
		JTable table = field(view, "table");
		assertTrue(billNumbers(table).containsAll(List.of("90", "91", "1100")));

		clickBill(view, 91);
		assertEquals("New", text(view, "txtCName"));
		click(view, "btnClear");
		assertEquals("", text(view, "txtCName") + text(view, "txtBNo") + text(view, "jtxtA"));

		click(view, "btnOk");
		assertTrue(billNumbers(table).containsAll(List.of("90", "91")));
		// A from-year of this year leaves out bill 90, from 2015, but keeps 91, dated today.
		choose(view, "comboFromYear", "" + today.get(Calendar.YEAR));
		click(view, "btnOk");
		List<String> shown = billNumbers(table);
		assertTrue(shown.contains("91") && !shown.contains("90"), shown.toString());
		assertEquals("New", table.getValueAt(shown.indexOf("91"), 2));
	}

	@Test
	void memberBillRecordsTheMember() throws Exception
	{
		MainWindow member = new MainWindow(2, 7);
		int no = sell(member);
		// A bill saved from a MainWindow made with 2 and 7 stores 7 as its user.
		assertEquals(List.of("7"), rows("SELECT [user] FROM Bill WHERE BillNo=" + no));
		onEdt(member::dispose);
	}

	private static Bill newBill(MainWindow mw)
	{
		click(mw, "sale");
		Bill bill = frame(mw, Bill.class);
		type(bill, "txtCName", "Ann");
		type(bill, "txtCAdd", "Main Street");
		return bill;
	}

	private static void addRow(Bill bill, String quantity, String discount)
	{
		choose(bill, "comboId", "1");
		type(bill, "txtQuantity", quantity);
		if (discount != null)
			type(bill, "txtDiscount", discount);
		click(bill, "btnPlus");
	}

	/** A saved retail bill of two Guitars; returns its number. */
	private static int sell(MainWindow mw)
	{
		Bill bill = newBill(mw);
		addRow(bill, "2", "0");
		click(bill, "btnSave");
		onEdt(bill::dispose);
		// BillNo is read after dispose; the field keeps the saved bill's number.
		return field(bill, "BillNo");
	}

	private static int shopStock() throws Exception
	{
		return Integer.parseInt(rows("SELECT TotQuantity FROM TotalShop WHERE IId=1").get(0));
	}

	private static void clickBill(ViewBill view, int no)
	{
		JTable table = field(view, "table");
		int row = billNumbers(table).indexOf("" + no);
		onEdt(() -> {
			table.changeSelection(row, 0, false, false);
			// The row is both selected and clicked, at x 5 and 2 pixels below the row's top: row 3
			// with rows 16 high gives y 50.
			table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, table.getRowHeight() * row + 2, 1, false));
		});
	}

	private static List<String> billNumbers(JTable table)
	{
		List<String> numbers = new ArrayList<>();
		// Counting stops at the first row with no bill number, so empty rows at the end are left
		// out.
		for (int r = 0; r < table.getRowCount() && table.getValueAt(r, 0) != null; r++)
			numbers.add(table.getValueAt(r, 0).toString());
		return numbers;
	}
}
