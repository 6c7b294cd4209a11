/*
 * A Swing internal frame that looks up stock and price details for a product by typing part of its
 * name, reading from the ODBC data source "Music". Each key release in the name field scans the
 * Item table and lists every name that starts with the typed text, case-insensitively, while
 * remembering the id of the last match in foundId. Pressing Search uses that id to fill the id,
 * purchase and retail rate, shop stock and four godown stock fields, one query per table. The
 * connection opened in the constructor is shared by both handlers and closed when the frame is
 * disposed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

class searchName  extends JInternalFrame implements ActionListener
{
	/**
	 * Item id from column 1 of the last matching row in the most recent scan; reset to 0 on every
	 * key release, so it stays 0 when the field is empty or nothing matches.
	 */
	public int foundId;
	private JLabel	lblId;			
	private JLabel	lblName;		
	private JLabel	lblSQuantity;	
	private JLabel	lblG1Quantity;	
	private JLabel	lblG2Quantity;	
	private JLabel	lblG3Quantity;	
	private JLabel	lblG4Quantity;		
	private JLabel	lblLastPurchase;
	private JLabel	lblPRate;
	private JLabel	lblRRate;
	
	
	private JTextField	txtId;			
	private JTextField	txtName;		
	private JTextField	txtSQuantity;	
	private JTextField	txtG1Quantity;	
	private JTextField	txtG2Quantity;	
	private JTextField	txtG3Quantity;	
	private JTextField	txtG4Quantity;	
	private JTextField	txtLastPurchase;
	private JTextField	txtPRate;
	private JTextField	txtRRate;
	
	private JPanel panSearch;

	private JButton btnSearch;
	/**
	 * Opened once in the constructor and closed in dispose; st starts as its statement but is
	 * replaced during Search.
	 */
	private Connection con = null;
	private Statement st = null;
	private Statement st1 = null;
	private Statement st2 = null;
	private Statement st3 = null;
	private Statement st4 = null;
	private Statement st5 = null;
	
	/**
	 * Read-only list of matching product names, rebuilt from scratch on each key release.
	 */
	private JTextArea txt = null;
	
	private String strName = null;
	
	JButton btnClear = new JButton(" Clear ");
	JButton btnCancel = new JButton(" Cancel ");
	searchName()
	{
		// Title, then resizable false, closable true, maximizable false, iconifiable true.
		super(" Search By Name ",false,true,false,true);
		
		setSize(475,440);
		try
		{
			// Uses the JDBC-ODBC bridge driver; if either the driver or the connection fails, the
			// whole program exits, not just this frame.
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			String url="jdbc:odbc:Music";
			con=DriverManager.getConnection(url,"","");
			st=con.createStatement();
		}
		catch(ClassNotFoundException cn)
		{
			JOptionPane.showMessageDialog(null," Databse driver not found.");
			System.exit(0);
		}
		catch(SQLException sq)
		{
			JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
			System.exit(0);
		}
		
		lblName=new JLabel("Product Name ");
		lblName.setBounds(15,20,125,25);
		
		txtName=new JTextField();
		txtName.setBounds(175,20,75,25);
		txtName.setFont(new Font("Arial",5,14));
		txtName.setBackground(Color.lightGray);
		
		// Runs on release so getText already includes the key just typed.
		txtName.addKeyListener(new KeyAdapter()
		{
			public void keyReleased(KeyEvent ke)
			{
				try
				{
					String str1 = txtName.getText();
					
					System.out.print(""+str1);
					
					// Reads every Item row and filters in Java rather than in SQL, so the cost
					// grows with the table size on each keystroke.
					ResultSet rs =st.executeQuery("select * from Item");
						
					// Clearing the list and id first means stale matches never survive a changed
					// prefix.
					txt.setText("");
					foundId=0;
					String s =txtName.getText();
					
					// An empty field leaves the list blank and foundId at 0.
					if(s.length()==0)
					{
						
					}
					else
					{
						String s1 = s.toLowerCase();//case-insensitive prefix search
						
						while(rs.next())
						{
							String s2 = rs.getString(2);
							String s3 = s2.toLowerCase();
							
							// Typing "gu" matches both "Guitar" and "gum"; both names are listed.
							if(s3.startsWith(s1))
							{
								txt.append(s2);
								// Overwritten on every match, so Search shows the last matching
								// row in the table's returned order.
								foundId=rs.getInt(1);
								txt.append("\n");
							}	
						}
					}
				}
				catch(SQLException sq)
				{
					System.out.println(""+sq);
				}
			}
		});
		// The key listener above refers to txt, which is only assigned here; this works because
		// key events can only arrive after the constructor has finished.
		txt=new JTextArea();
		txt.setBounds(315,20,120,325);
		txt.setBackground(Color.GRAY);
		txt.setEditable(false);
	
		
		btnSearch=new JButton(new ImageIcon("Images/Search.gif"));
		btnSearch.setBounds(275,20,25,25);
		btnSearch.addActionListener(this);
		
		
		lblId=new JLabel("Product Id ");
		lblId.setBounds(15,55,125,25);
		
		txtId=new JTextField();
		txtId.setBounds(175,55,125,25);
		txtId.setEditable(false);
		txtId.setFont(new Font("Arial",Font.BOLD,12));
		txtId.setBackground(Color.lightGray);
											
		
		lblPRate=new JLabel("Purchase Rate");
		lblPRate.setBounds(15,90,125,25);
		txtPRate=new JTextField();
		txtPRate.setBounds(175,90,125,25);
		txtPRate.setEditable(false);
		txtPRate.setBackground(Color.lightGray);
											
		
		lblRRate=new JLabel("Retail Rate");
		lblRRate.setBounds(15,125,130,25);
		txtRRate=new JTextField();
		txtRRate.setBounds(175,125,125,25);
		txtRRate.setEditable(false);
		txtRRate.setFont(new Font("Arial",Font.BOLD,12));
		txtRRate.setBackground(Color.lightGray);

		lblSQuantity=new JLabel("Shop Stock");
		lblSQuantity.setBounds(15,165,125,25);
		txtSQuantity=new JTextField();
		txtSQuantity.setBounds(175,165,125,25);
		txtSQuantity.setEditable(false);
		txtSQuantity.setBackground(Color.lightGray);
											
		lblG1Quantity=new JLabel("Godown1 Stock");
		lblG1Quantity.setBounds(15,200,125,25);
		txtG1Quantity=new JTextField();
		txtG1Quantity.setBounds(175,200,125,25);
		txtG1Quantity.setEditable(false);
		txtG1Quantity.setBackground(Color.lightGray);
											
		lblG2Quantity=new JLabel("Godown2 Stock");
		lblG2Quantity.setBounds(15,235,125,25);
		txtG2Quantity=new JTextField();
		txtG2Quantity.setBounds(175,235,125,25);
		txtG2Quantity.setEditable(false);
		txtG2Quantity.setBackground(Color.lightGray);
													
		lblG3Quantity=new JLabel("Godown3 Stock");
		lblG3Quantity.setBounds(15,270,125,25);
		txtG3Quantity=new JTextField();
		txtG3Quantity.setBounds(175,270,125,25);
		txtG3Quantity.setEditable(false);
		txtG3Quantity.setBackground(Color.lightGray);
		
		lblG4Quantity=new JLabel("Godown4 Stock");
		lblG4Quantity.setBounds(15,305,125,25);
		txtG4Quantity=new JTextField();
		txtG4Quantity.setBounds(175,305,125,25);
		txtG4Quantity.setEditable(false);
		txtG4Quantity.setBackground(Color.lightGray);
		
		panSearch=new JPanel();
		// With no layout manager, every component relies on the setBounds calls made above.
		panSearch.setLayout(null);
		
		panSearch.add(txt);	
		panSearch.add(lblId);
		panSearch.add(txtId);
		panSearch.add(btnSearch);
		panSearch.add(lblName);
		panSearch.add(txtName);
		panSearch.add(lblPRate);
		panSearch.add(txtPRate);
		panSearch.add(lblRRate);
		panSearch.add(txtRRate);
		panSearch.add(lblSQuantity);
		panSearch.add(txtSQuantity);
		panSearch.add(lblG1Quantity);
		panSearch.add(txtG1Quantity);
		panSearch.add(lblG2Quantity);
		panSearch.add(txtG2Quantity);
		panSearch.add(lblG3Quantity);
		panSearch.add(txtG3Quantity);
		panSearch.add(lblG4Quantity);
		panSearch.add(txtG4Quantity);
				
		panSearch.setBackground(Color.GRAY);
		TitledBorder border=new TitledBorder(" Search Product Details by Product Name ");
		panSearch.setBorder(border);

		JPanel panel=new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBorder(new TitledBorder(""));
		
		btnClear.addActionListener(this);
		btnCancel.addActionListener(this);
	
		panel.add(btnClear);
		panel.add(btnCancel);
		panel.setBackground(Color.darkGray);
		
		getContentPane().add(panSearch,BorderLayout.CENTER);
		getContentPane().add(panel,BorderLayout.SOUTH);
		
		setVisible(true);
	}
	
	/**
	 * One handler serves Cancel, Clear and Search, telling them apart by event source.
	 */
	public void actionPerformed(ActionEvent av)
	{
		Object s= av.getSource();
		if(s==btnCancel)
		{
			dispose();
		}
		// Clear empties the detail fields and the name, but leaves the match list and foundId as
		// they were, so a later Search still looks up the previous match.
		if(s==btnClear)
		{
			txtId.setText("");
			txtName.setText("");
			txtPRate.setText("");
			txtRRate.setText("");
			txtSQuantity.setText("");
			txtG1Quantity.setText("");
			txtG2Quantity.setText("");
			txtG3Quantity.setText("");
			txtG4Quantity.setText("");
		}
		if(s==btnSearch)
		{
			System.out.println("\n\n\t\t "+txt.getText());
			
			String g = txt.getText();
		
			System.out.println("\n\n\t\t "+g);
			// When foundId is 0, this query is expected to find no row.
			String q1 = "SELECT * FROM Item WHERE IId="+foundId+"";
			int itemId=0;
			try
			{
				ResultSet rs = con.createStatement().executeQuery(q1);
				// If there is no row, next returns false and getInt throws, which lands in the
				// catch below with itemId still 0.
				rs.next();
				System.out.println("\n\n\t Second B4");
				itemId = rs.getInt(1);
				System.out.println(itemId);
				txtId.setText( String.valueOf(itemId));
			}
			catch(SQLException s1)
			{
				System.out.println("\n\n\t\t "+s1);
				txtId.setText("");
			}
			
           	// Runs even if the Item lookup failed, using itemId 0.
           	String q2="SELECT IId,PRate,RRate FROM ItemRate Where IId="+itemId+"";
			try
			{
				ResultSet rs=st.executeQuery(q2);
                                        rs.next();
                                        // A missing rate row makes getFloat throw, so both rate
                                        // fields show "Not Purchased".
                                        txtPRate.setText(String.valueOf(rs.getFloat(2)));
                                        txtRRate.setText(String.valueOf(rs.getFloat(3)));

			}
			catch(SQLException sql)
			{
				txtPRate.setText(" Not Purchased ");
				txtRRate.setText(" Not Purchased ");
			}
			String q3="SELECT IId,TotQuantity FROM TotalShop WHERE IId="+itemId+"";

			try
			{
				// From here on the field st holds this new statement, which the remaining stock
				// queries reuse one after another.
				st=con.createStatement();
				ResultSet rs=st.executeQuery(q3);
					rs.next();
					// Each stock lookup below follows the same pattern: a missing row throws and
					// the field shows "Not Available".
					txtSQuantity.setText(rs.getString(2));
			}
			catch(SQLException sql)
			{
				txtSQuantity.setText(" Not Available ");
			}
			String q4="SELECT IId,TotQuantity FROM TotalGodown1 WHERE IId="+itemId+"";
			try
			{			
				ResultSet rs=st.executeQuery(q4);
					rs.next();
					txtG1Quantity.setText(rs.getString(2));
			}
			catch(SQLException sql)
			{
				txtG1Quantity.setText(" Not Available ");
			}
			String q5="SELECT IId,TotQuantity FROM TotalGodown2 WHERE IId="+itemId+"";
			try
			{			
				ResultSet rs=st.executeQuery(q5);
					rs.next();
					txtG2Quantity.setText(rs.getString(2));
			}
			catch(SQLException sql)
			{
				txtG2Quantity.setText(" Not Available ");
			}
			String q6="SELECT IId,TotQuantity FROM TotalGodown3 WHERE IId="+itemId+"";
			try
			{			
				ResultSet rs=st.executeQuery(q6);
					rs.next();
					txtG3Quantity.setText(rs.getString(2));
			}
			catch(SQLException sql)
			{
				txtG3Quantity.setText(" Not Available ");
			}
			String q7="SELECT IId,TotQuantity FROM TotalGodown4 WHERE IId="+itemId+"";
			try
			{			
				ResultSet rs=st.executeQuery(q7);
					rs.next();
					// Unlike the other stock fields, this one is read as an int, so a fractional
					// stored value would be cut off.
					txtG4Quantity.setText(String.valueOf(rs.getInt(2)));
			}
			catch(SQLException sql)
			{
				txtG4Quantity.setText(" Not Available ");
			}
		}
	}

	/**
	 * Cancel and the frame's close button both come here, so the shared connection is closed
	 * before the frame goes.
	 */
	public void dispose()	// the frame's connection goes with it
	{
		// Close errors are ignored so the frame is always disposed.
		try { con.close(); } catch(SQLException e) {}
		super.dispose();
	}
}
