/*
 * Shows a given JTable, scrollable, in a window of the caller's size whose border names the table.
 * grow gives callers filling a row array from a query room for 100 more rows.
 */
import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

public class TableDisp extends JFrame
{
		public JPanel pBook = new JPanel(new BorderLayout());
		TableDisp(JTable table,int w,int h,String table_name)
		{
			super("Table Display");
			setSize(w,h);
			pBook.setBackground(Color.GRAY);
			table.setBackground(Color.lightGray);
			pBook.add(new JScrollPane(table),BorderLayout.CENTER);
			TitledBorder border = new TitledBorder("Table Contains : "+table_name);
			pBook.setBorder(border);
			getContentPane().add(pBook,BorderLayout.CENTER);
			setVisible(true);
		}

		/** The rows of data and 100 more, empty, for a table whose query gives more rows than data holds. */
		static Object[][] grow(Object[][] data)
		{
			// data needs at least one row, since data[0] sets the column count; row references are
			// copied, and the added rows stay null.
			Object[][] more = new Object[data.length+100][data[0].length];
			System.arraycopy(data,0,more,0,data.length);
			return more;
		}
}
