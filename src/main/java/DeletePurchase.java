/*
 * Removes every purchase row of one item from one stock location and lowers that location's
 * running total by the quantities removed. The constructor opens one connection and Statement,
 * kept for the frame's life, and exits the program if either fails; dispose closes the connection.
 * Choosing a location refills the item list from that location's table, and choosing an item shows
 * its name. Delete sums, deletes and subtracts, in that order. Each location name is also a table
 * name, and Total plus it names the totals table, such as TotalGodown1.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class DeletePurchase extends JInternalFrame implements ActionListener
{
	private JPanel panDel = new JPanel();
	private JPanel panTop;
	private JLabel lblLoc,lblDel,itemName;
	private JButton btnDel,btnCancel;
	private JComboBox comboLoc,comboDel;
	private Statement st = null;
	private Connection con;
	private int id;
	private JTextField tempDel = new JTextField();
	DeletePurchase()
	{
		super("Delete Purchase Entry",false,true,false,true);
		setSize(355, 250);
		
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
		lblLoc = new JLabel(" Location : ");
		lblLoc.setBounds(15,30,100,25);
		comboLoc = new JComboBox();
		// These labels are spliced into the queries as table names, so each must match a table.
		comboLoc.addItem("Shop");
		comboLoc.addItem("Godown1");
		comboLoc.addItem("Godown2");
		comboLoc.addItem("Godown3");
		comboLoc.addItem("Godown4");
		comboLoc.setBounds(125,30,175,25);
		lblDel = new JLabel(" Select Item : ");
		lblDel.setBounds(15,70,100,25);
		comboDel = new JComboBox();
		comboDel.setForeground(Color.BLACK);
		comboDel.setBounds(125,70,175,25);
		itemName = new JLabel(" Item Name ");
		itemName.setBounds(15,110,175,25);
		tempDel.setEditable(false);
		tempDel.setBounds(125,110,175,25);
		btnDel = new JButton(" Delete ");
		btnDel.addActionListener(this);
		btnCancel = new JButton("Cancel");
		btnCancel.addActionListener(this);
		panTop = new JPanel();
		panTop.setLayout(null);
		panTop.add(lblLoc);
		panTop.add(comboLoc);
		panTop.add(lblDel);
		panTop.add(comboDel);
		panTop.add(itemName);
		panTop.add(tempDel);
		panTop.setBackground(Color.GRAY);
		panDel.add(btnDel);
		panDel.add(btnCancel);
		panDel.setBackground(Color.darkGray);
		panTop.setBorder(new TitledBorder(" Delete Purchase Entry "));
		panDel.setBorder(new TitledBorder(""));
		getContentPane().add(panTop,"Center");
		getContentPane().add(panDel,"Last");
		comboLoc.addActionListener(this);
		comboDel.addActionListener(this);
		// setSelectedIndex fires an action event even though Shop is already selected, so the Shop
		// item list is loaded before the frame shows. The listeners were added after the fixed
		// entries, so those additions fired nothing.
		comboLoc.setSelectedIndex(0);
	}
		
	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();
		String loc = comboLoc.getSelectedItem().toString();
		if (o == comboLoc)
		{
			tempDel.setText("");
			comboDel.removeAllItems();
			try {
				ResultSet r = st.executeQuery("Select distinct IId from " + loc);
				while ( r.next() )
					comboDel.addItem(r.getString(1));
				r.close();
			} catch (SQLException e) {
				JOptionPane.showMessageDialog(null,"A Problem Occurs While Loading Form.");
			}
		} else
		if (o == comboDel && comboDel.getSelectedItem() != null)
		{
			// The id is kept for Delete, which uses the item last looked up here.
			id = Integer.parseInt(comboDel.getSelectedItem().toString());
			try {
				ResultSet r = st.executeQuery("select * from Item where IId=" + id);
				// If Item has no such row, getString fails and the catch reports Item not found.
				r.next();
				tempDel.setText(r.getString(2));
			} catch(SQLException e) {
				JOptionPane.showMessageDialog(null,"Item not found.");
			}
		} else 
		if (o == btnCancel)
			this.dispose();
		else
		if (o == btnDel && comboDel.getSelectedItem() != null)
		{
			try {
				// The sum is read before the delete because it is lost once the rows are gone;
				// entries of 20 and 5 give 25, which comes off TotQuantity.
				ResultSet r = st.executeQuery("select sum(Quantity) from " + loc + " where IId=" + id);
				r.next();
				int quantity = r.getInt(1);
				st.execute("Delete * from " + loc + " where IId=" + id);
				st.executeUpdate("Update Total" + loc + " set TotQuantity=TotQuantity-" + quantity + " where IId=" + id);
				JOptionPane.showMessageDialog(null,"Purchase entries of item id " + id + " are successfully deleted from " + loc);
				// Only a successful delete drops the id from the list; removing it changes the
				// selection, which refreshes id and the name shown.
				comboDel.removeItem(comboDel.getSelectedItem());
			} catch(SQLException e) {
				JOptionPane.showMessageDialog(null,"Error in excution of query.");
			}
		}
	}

	public void dispose()	// the frame's connection goes with it
	{
		// A failure on close is ignored, so super.dispose still runs.
		try { con.close(); } catch(SQLException e) {}
		super.dispose();
	}
}
