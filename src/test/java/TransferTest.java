/*
 * Drives the stock transfer screens end to end through the main window, checking both what the
 * forms and tables show and what the database tables hold. One MainWindow is built once and
 * stocked with a Guitar bought into Shop, leaving 20 there. The tests run in declared order
 * because each builds on the totals, Transfer rows and open frames the earlier ones leave. Helpers
 * find a transfer row by its button's height on the form, read table cells as space-joined text,
 * and set a date range through six combos.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Ordering is required: the fourth test reuses the transfer frame opened by the first and expects
 * the totals of 12 and 8 it left behind.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TransferTest extends GuiTest
{
	static MainWindow mw;

	@BeforeAll
	static void stock()
	{
		mw = new MainWindow(1, 1);
		addItem(mw, 1, "Guitar");
		// Leaves 20 Guitars in Shop, which the first test reads back as the available quantity.
		purchase(mw, 1, "Shop", "100", "150", "20");
	}

	@Test
	@Order(1)
	void transferStockMovesQuantityBetweenLocations() throws Exception
	{
		click(mw, "Transfer");
		G2S transfer = frame(mw, G2S.class);
		TransferPanel first = row(transfer, 0);
		choose(first, "comboId", "1");
		choose(first, "comboTo", "Godown2");
		assertEquals("Guitar 20", text(first, "txtItemName") + " " + text(first, "txtAQuantity"));
		messages.clear();
		type(first, "txtQuantity", "25");
		click(first, "btnTransfered");
		// Asking for 25 when 20 are available must be refused with a message and write no Transfer
		// row.
		assertEquals(List.of("Only 20 Items are available in Shop "), messages);
		assertEquals(List.of(), rows("SELECT * FROM Transfer"));

		type(first, "txtQuantity", "5");
		click(first, "btnTransfered");
		// 20 - 5 leaves 15 in Shop, and Godown2 goes from nothing to 5.
		assertEquals(List.of("1|15"), rows("SELECT * FROM TotalShop"));
		assertEquals(List.of("1|5"), rows("SELECT * FROM TotalGodown2"));

		TransferPanel second = row(transfer, 1);
		choose(second, "comboId", "1");
		choose(second, "comboTo", "Godown2");
		type(second, "txtQuantity", "3");
		click(second, "btnTransfered");
		assertEquals(List.of("1|12"), rows("SELECT * FROM TotalShop"));
		assertEquals(List.of("1|8"), rows("SELECT * FROM TotalGodown2"));
		// Each row keeps the source before and after, the amount moved, and the destination before
		// and after: 20→15 moving 5 with Godown2 0→5, then 15→12 moving 3 with Godown2 5→8; ids
		// count from 0.
		assertEquals(List.of("0|1|Guitar|Shop|Godown2|20|15|5|0|5|" + date + "| Administrator ",
				"1|1|Guitar|Shop|Godown2|15|12|3|5|8|" + date + "| Administrator "), rows("SELECT * FROM Transfer"));
		// Godown2 keeps one entry per transfer instead of merging them into a single row.
		assertEquals(List.of("1|Guitar|Yamaha|5|TFShop|2", "1|Guitar|Yamaha|3|TFShop|2"),
				rows("SELECT IId, IName, Vendor, Quantity, MoveTo, MinStock FROM Godown2"));
	}

	@Test
	@Order(2)
	void transferReportListsTheTransfers()
	{
		click(mw, "TransferDetail");
		click(frame(mw, TransferReport.class), "btnOk");
		JTable table = find(window(TableDisp.class), JTable.class);
		assertEquals("0 1 Guitar Shop Godown2 20 15 5", cells(table, 0, 8));
		assertEquals("1 1 Guitar Shop Godown2 15 12 3", cells(table, 1, 8));
		// A null first cell right after the expected rows shows that no third transfer is listed.
		assertEquals(null, table.getValueAt(2, 0));
	}

	@Test
	@Order(3)
	void stockListsTheEntriesOfTheChosenLocation()
	{
		click(mw, "btnStock");
		Stock stock = frame(mw, Stock.class);
		// The Stock frame opened by btnStock is disposed on the Swing event thread before
		// viewStock opens another.
		onEdt(stock::dispose);
		click(mw, "viewStock");
		stock = frame(mw, Stock.class);
		choose(stock, "comboStock", "Godown2");
		click(stock, "btnOk");
		JTable table = find(window(TableDisp.class), JTable.class);
		// The last two cells are the Godown2 quantity before that transfer (0, then 5) and the
		// current total of 8.
		assertEquals("1 Guitar 100.0 150.0 Yamaha 5 TFShop 2 " + date.replace('|', ' ') + "  Administrator  0 8", cells(table, 0, 14));
		assertEquals("1 Guitar 100.0 150.0 Yamaha 3 TFShop 2 " + date.replace('|', ' ') + "  Administrator  5 8", cells(table, 1, 14));
		assertEquals(null, table.getValueAt(2, 0));
	}

	@Test
	@Order(4)
	void transferToTheDefaultDestinationAddsToItsTotal() throws Exception
	{
		G2S transfer = frame(mw, G2S.class);
		TransferPanel third = row(transfer, 2);
		// Taken before an item is chosen, so the next check shows that choosing it closes this
		// connection.
		Connection used = field(third, "con");
		choose(third, "comboId", "1");
		assertTrue(used.isClosed());
		// Only the source is changed, so the default destination is used: Godown2 8 - 2 = 6 and
		// Shop 12 + 2 = 14.
		choose(third, "comboFrom", "Godown2");
		type(third, "txtQuantity", "2");
		click(third, "btnTransfered");
		assertEquals(List.of("1|14"), rows("SELECT * FROM TotalShop"));
		assertEquals(List.of("1|6"), rows("SELECT * FROM TotalGodown2"));

		TransferPanel fourth = row(transfer, 3);
		choose(fourth, "comboId", "1");
		messages.clear();
		type(fourth, "txtQuantity", "1");
		click(fourth, "btnTransfered");
		// Choosing only the item leaves source and destination the same, which is refused, so Shop
		// stays at 14.
		assertEquals(List.of("You can not Transfer Items within same location"), messages);
		assertEquals(List.of("1|14"), rows("SELECT * FROM TotalShop"));
	}

	@Test
	@Order(5)
	void stockAndTransferReportKeepToTheChosenDates() throws Exception
	{
		List<String> inserts = new ArrayList<>(List.of("INSERT INTO TotalGodown3 VALUES(1, 0)"));
		// 28 Jan 2024 falls before the range, 15 Mar 2024 inside it and 5 Jul 2025 after it; the
		// other 100 rows use 20 May 2025, also inside.
		int[][] dates = {{28, 1, 2024}, {15, 3, 2024}, {5, 7, 2025}};
		for (int i = 0; i < 103; i++)
		{
			int[] d = i < dates.length ? dates[i] : new int[] {20, 5, 2025};
			inserts.add("INSERT INTO Godown3 VALUES(1, 'Guitar', 'Yamaha', 1, 'Godown3', 2, " + d[0] + ", " + d[1] + ", " + d[2] + ", 'x', 0)");
			inserts.add("INSERT INTO Transfer VALUES(" + (100 + i) + ", 1, 'Guitar', 'Shop', 'Godown3', 1, 1, 1, 1, 1, " + d[0] + ", " + d[1] + ", " + d[2] + ", 'x')");
		}
		update(inserts.toArray(new String[0]));

		click(mw, "viewStock");
		Stock stock = frame(mw, Stock.class);
		choose(stock, "comboStock", "Godown3");
		chooseFromFebruary2024ToJune2025(stock);
		click(stock, "btnOk");
		assertEquals(List.of("15 3 2024", "20 5 2025"), dates(find(window(TableDisp.class), JTable.class), 8));

		click(mw, "TransferDetail");
		TransferReport report = frame(mw, TransferReport.class);
		chooseFromFebruary2024ToJune2025(report);
		click(report, "btnOk");
		assertEquals(List.of("15 3 2024", "20 5 2025"), dates(find(window(TableDisp.class), JTable.class), 10));
	}

	/**
	 * Selects 1 Feb 2024 to 10 Jun 2025; it works for both Stock and TransferReport frames because
	 * they use the same combo names.
	 */
	private static void chooseFromFebruary2024ToJune2025(Object frame)
	{
		choose(frame, "comboFromDate", "1");
		choose(frame, "comboFromMonth", "2");
		choose(frame, "comboFromYear", "2024");
		choose(frame, "comboToDate", "10");
		choose(frame, "comboToMonth", "6");
		choose(frame, "comboToYear", "2025");
	}

	/** The dates the table shows, each once, as "day month year" from the column of the day; 101 rows show. */
	private static List<String> dates(JTable table, int day)
	{
		List<String> dates = new ArrayList<>();
		// Stops at the first row whose first cell is null, since the table can hold more rows than
		// data.
		for (int r = 0; r < table.getRowCount() && table.getValueAt(r, 0) != null; r++)
			dates.add(table.getValueAt(r, day) + " " + table.getValueAt(r, day + 1) + " " + table.getValueAt(r, day + 2));
		// 1 row on 15 Mar 2024 plus 100 on 20 May 2025 give the 101 rows inside the range.
		assertEquals(101, dates.size());
		return dates.stream().distinct().toList();
	}

	private static String cells(JTable table, int row, int count)
	{
		List<String> cells = new ArrayList<>();
		for (int c = 0; c < count; c++)
			cells.add(String.valueOf(table.getValueAt(row, c)));
		return String.join(" ", cells);
	}

	/** The index-th row of the transfer form: the TransferPanel behind its Transfered button. */
	private static TransferPanel row(G2S transfer, int index)
	{
		List<JButton> buttons = new ArrayList<>();
		for (Component c : transfer.pan.getComponents())
			if (c instanceof JButton)
				buttons.add((JButton) c);
		// Sorting by y makes the index count rows from the top of the form, whatever order the
		// container holds them in.
		buttons.sort(Comparator.comparingInt(JButton::getY));
		// The row's TransferPanel is found among the button's action listeners; if none is a
		// TransferPanel, the lookup fails with an AssertionError.
		for (ActionListener l : buttons.get(index).getActionListeners())
			if (l instanceof TransferPanel)
				return (TransferPanel) l;
		throw new AssertionError("no transfer row " + index);
	}
}
