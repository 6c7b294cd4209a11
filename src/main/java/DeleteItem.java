/*
 * Shows an internal frame that lists item ids from the Item table in a combo box, displays the
 * chosen item's name, and deletes that item on request. The constructor opens its own ODBC
 * connection, fills the combo from the first column of every Item row, and registers itself as
 * listener for the combo and both buttons, so actionPerformed dispatches on the event source.
 * Choosing an id stores it in the id and delName fields, which the Delete branch reads later, so a
 * deletion always acts on the last id chosen. After a reported delete, the id and name are
 * inserted into DeletedItem.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DeleteItem extends JInternalFrame implements ActionListener
{
	private JPanel panDel = new JPanel();
	private JPanel panTop;
	private JLabel lblDel,itemName;
	private JButton btnDel,btnCancel;
	private JComboBox comboDel;
	private Statement st = null;
	private ResultSet rs = null;
	private Connection con;
	private int id;
	/**
	 * Holds the first-column value of each Item row; it starts with 100 slots and grows in blocks
	 * of 100 while loading.
	 */
	private String cn1[] = new String[100];
	private JTextField tempDel = new JTextField();
	String delName;
	DeleteItem()
	{
		super("Delete Item",false,true,false,true);
		setSize(355, 250);
		
		// A missing driver or a failed connection ends the whole process, not just this frame.
		try {
			Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
			con = DriverManager.getConnection( "jdbc:odbc:Music", "", "" );
			st = con.createStatement();
		} catch(ClassNotFoundException e) {
				JOptionPane.showMessageDialog(null," Databse driver not found.");
				System.exit(0);
		} catch(SQLException e) {
				JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
				System.exit(0);
		} 
		lblDel = new JLabel(" Select Item : ");
		lblDel.setBounds(15,50,100,25);
		itemName = new JLabel(" Item Name ");
		itemName.setBounds(15,110,175,25);
		comboDel = new JComboBox();
		comboDel.setForeground(Color.BLACK);
		comboDel.setBounds(125,50,175,25);
		panTop = new JPanel();
		panTop.setLayout(null);
		btnDel = new JButton(" Delete ");
		btnDel.setBounds(30,165,125,25);
		btnDel.addActionListener(this);
		btnCancel = new JButton("Cancel");
		btnCancel.setBounds(190,165,125,25);
		btnCancel.addActionListener(this);
		panTop.setLayout(null);
		panTop.add(lblDel);
		panTop.add(itemName);
		panTop.add(comboDel);
		panTop.setBackground(Color.GRAY);
		panDel.add(btnDel);
		panDel.add(btnCancel);
		panDel.setBackground(Color.darkGray);
		TitledBorder tt = new TitledBorder(" Delete Item ");
		panTop.setBorder(tt);
		TitledBorder tb = new TitledBorder("");
		panDel.setBorder(tb);
		getContentPane().add(panTop,"Center");
		getContentPane().add(panDel,"Last");
		
		try {
				int i = 0;
				ResultSet r = st.executeQuery("Select * from Item");
				while ( r.next() )
			{
				// When the array is full it grows by 100: on the 101st row i is 100, so the copy
				// has 200 slots.
				if (i == cn1.length)
					cn1 = Arrays.copyOf(cn1, i + 100);
				cn1[i] = r.getString(1);
				i++;
			}
			for(int j = 0; j < i; j++)
			{
				comboDel.addItem(cn1[j]);
			}
			// The listener is attached after filling, so the selection on the next line notifies
			// it and the name field starts out filled for the first id.
			comboDel.addActionListener(this);
			comboDel.setSelectedItem(cn1[0]);
			r.close();
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(null,"A Problem Occurs While Loading Form.");
			this.dispose();
			}
		}
		
	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();
		if (o == comboDel)
		{
			// Combo entries are parsed as ints, so the first Item column must hold numeric text;
			// the parsed value stays in id for the Delete branch.
			id = Integer.parseInt(comboDel.getSelectedItem().toString());
			String query = "select * from Item where IId=" + id + "";
			try {
				st = null;
				st = con.createStatement();
				rs = st.executeQuery(query);
				// Only the first matching row is read; column 2 is taken as the name and kept in
				// delName for the DeletedItem insert.
				rs.next();
				delName = rs.getString(2);
				tempDel.setText(delName);
				st.close();
			} catch(SQLException e) {
				JOptionPane.showMessageDialog(null,"Item not found.");
			}
			tempDel.setEditable(false);
			tempDel.setBounds(125,110,175,25);
			// The read-only field sits on the "Item Name" label's row, to its right, and is added
			// to the panel again on every selection.
			panTop.add("Item Name", tempDel);
		} else 
		if (o == btnCancel)
			this.dispose();
		else
		if (o == btnDel)
		{
			String query = "Delete * from Item where IId=" + id + "";
			try {
				st = null;
				st = con.createStatement();
				// executeUpdate returns the number of rows removed; zero means no row had the
				// stored id.
				int exec = st.executeUpdate(query);
				st.close();
				if (exec > 0)
				{
					JOptionPane.showMessageDialog(null,"Item id " + id + " is successfully deleted from databse");
					// The archive insert runs only once the delete has reported rows; if it fails,
					// the exception text is shown but the deleted row stays gone.
					try {
						PreparedStatement ps = con.prepareStatement("INSERT INTO DeletedItem VALUES(?, ?)");
						ps.setInt(1, id);
						ps.setString(2, delName);
						ps.executeUpdate();
						ps.close();
					} catch (SQLException sql){
						JOptionPane.showMessageDialog(null,"" + sql);
					}
				}
				else 
					JOptionPane.showMessageDialog(null,"Error in deleting the record.");
			} catch(SQLException e) {
				JOptionPane.showMessageDialog(null,"Error in excution of query.");
			}
			
		}
		
	}

	public void dispose()	// the frame's connection goes with it
	{
		// Close errors are ignored so that super.dispose still runs.
		try { con.close(); } catch(SQLException e) {}
		super.dispose();
	}
}
