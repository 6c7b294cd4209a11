/*
 * Builds a Swing window around a supplied JTable of bills, filters it by a date range read from
 * the Bill table, and shows one bill's header and item lines when a row is clicked. The
 * constructor lays out a date panel on top, a button panel at the bottom and an absolutely
 * positioned centre panel whose fields StaticDisplay creates. Those fields must exist before any
 * click, because ClearDynamic and DynamicDisaplay write into them. Each database method opens its
 * own connection to the ODBC source "Music", runs concatenated SQL and closes it. Delete reads the
 * bill number back from the header field, returns each item's quantity to TotalShop, then removes
 * the bill's rows.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * One listener serves every button and combo box; actionPerformed compares the event source, so
 * combo box events reach it but match no branch.
 */
public class ViewBill extends JFrame implements ActionListener 
{
		/**
		 * Uses a null layout, so every child added to it needs explicit setBounds or it will not
		 * appear.
		 */
		public JPanel pBook = new JPanel();
		private JPanel panTop,panBottom;
		private JScrollPane scroller;
		private JTable table;
		private JButton btnPrint,btnClear,btnCancel,btnDelete,btnOk;
		private JLabel lbl,lblUser,lblFromDate,lblFromMonth,lblFromYear,lblToDate,lblToMonth,lblToYear;
		private JComboBox comboFromDate,comboFromMonth,comboFromYear,comboToDate,comboToMonth,comboToYear;
		public JLabel lblBillNo,lblDate,lblName,lblIName,lblCType,lblAddress,lblId,lblItemName,lblQuantity,lblRate,
										lblDiscount,lblAmount,lblTotAmount;	
		private JTextField txtBNo,txtCName,txtBDate,txtCType,txtUser;
		private JTextArea jtxtA = new JTextArea();
		private JTextArea txtCAdd;
		/**
		 * Today's day, 1-based month and year, filled in addTopPanel and used to preselect the
		 * "To" combo boxes.
		 */
		private int id=0,im=0,iy=0;
		/**
		 * tab is shown as is; w and h size the frame and scroller, and table_name only appears in
		 * the border title. With w = 800 the scroller spans x 20 to 570, clear of the bill detail
		 * widgets fixed at x 615 and beyond; a w above 845 makes them overlap.
		 */
		ViewBill(JTable tab,int w,int h,String table_name)
		{
			super("Table Display");
			setSize(w,h+100);
			pBook.setLayout(null);
			pBook.setBackground(Color.GRAY);
			table = tab;
			table.setBackground(Color.lightGray);
			scroller=new JScrollPane(table);
			scroller.setBounds(20,25,w-250,h-50);			
			scroller.setBackground(Color.LIGHT_GRAY);
			pBook.add(scroller);
			table.setCellSelectionEnabled(true);
			table.setAutoscrolls(true);
			// Preselects the first column, which is the column the click handler reads the bill
			// number from.
			table.setColumnSelectionInterval(0,0);
			table.setSelectionBackground(Color.red);
			table.setSelectionForeground(Color.orange);
			table.setToolTipText("Select the Bill No. to view the Bill Detail.");
			TitledBorder border = new TitledBorder("Table Contains : "+table_name);
			pBook.setBorder(border);	
			panTop = addTopPanel(panTop);
			panBottom = addBottomPan(panBottom);
			table.addMouseListener(new MouseAdapter()
			{
					// Reads the selected row, not the clicked point; column 0 of that row is taken
					// as the bill number.
					public void mouseClicked(MouseEvent me)
					{
						System.out.println(" Mouuse listener ");
						int c = table.getSelectedColumn();						
						int r = table.getSelectedRow();
						System.out.println(" ROW = "+r+" COL = "+c);
						String temp = String.valueOf(table.getValueAt(r,0));
						// Rows blanked by the Ok handler hold null, and for those the message is
						// shown and DynamicDisaplay runs with bill number 0.
						if(table.getValueAt(r,0)==null)
						{
							JOptionPane.showMessageDialog(null," Selected Row is Not Valid.");
							DynamicDisaplay(pBook,0);
						}
						else
						{
							// Column 0 must hold integer text, which the Ok handler writes as the
							// bill number; any other text makes parseInt throw
							// NumberFormatException.
							int billno = Integer.parseInt(temp);						
							System.out.println("Value is : = "+billno);
							jtxtA.setText("");
							jtxtA.setEditable(false);
							jtxtA.setToolTipText(" Panel shows the selected Bill Detail. ");
							// The header fields and detail area are emptied first because
							// DynamicDisaplay appends item lines rather than replacing them.
							ClearDynamic();
							DynamicDisaplay(pBook,billno);
						}			
					}
			});	
			// Creates the header fields; this has to happen in the constructor, before any mouse
			// click can reach ClearDynamic.
			DisplayBill(pBook);
			jtxtA.setBounds(615,160,400,400);
			TitledBorder border1 = new TitledBorder(" Bill Detail ");
			jtxtA.setBorder(border1);
			jtxtA.setWrapStyleWord(true);
			jtxtA.setFont(new Font("ARIAL",5,15));
			pBook.add(jtxtA);
			getContentPane().add(panTop,BorderLayout.PAGE_START);
			getContentPane().add(pBook,BorderLayout.CENTER);
			getContentPane().add(panBottom,BorderLayout.PAGE_END);
			setVisible(true);
		}
		/**
		 * The argument is not read; a freshly built panel is returned and the caller stores it in
		 * panTop.
		 */
		JPanel addTopPanel(JPanel pan)
		{
			JPanel pan1=new JPanel();
			lblFromDate = new JLabel("From Date");
			lblFromDate.setForeground(Color.BLUE);
			comboFromDate = new JComboBox();
			// Day items run 1 to 31 whatever the month, so index i - 1 always holds day i.
			for(int i=1;i<=31;i++)
				comboFromDate.addItem(""+i);
			comboFromDate.addActionListener(this);
			comboFromDate.setSelectedIndex(0);	
			lblFromMonth = new JLabel("Month");
			lblFromMonth.setForeground(Color.BLUE);
			comboFromMonth = new JComboBox();
			for(int i=1;i<=12;i++)
					comboFromMonth.addItem(""+i);
			comboFromMonth.addActionListener(this);
			comboFromMonth.setSelectedIndex(0);			
			lblFromYear = new JLabel("Year");
			lblFromYear.setForeground(Color.BLUE);
			comboFromYear = new JComboBox();
			// Years run from 2009 up to the current year, so a year's index is year - 2009.
			for(int i=2009;i<=Calendar.getInstance().get(Calendar.YEAR);i++)
					comboFromYear.addItem(""+i);
			comboFromYear.addActionListener(this);
			comboFromYear.setSelectedIndex(0);	
			GregorianCalendar gc = new GregorianCalendar();
			id = gc.get(Calendar.DATE);
			// Calendar.MONTH is zero-based, so 1 is added to match the month combo items, which
			// start at 1.
			im = gc.get(Calendar.MONTH)+1;
			iy = gc.get(Calendar.YEAR);
			lblToDate = new JLabel("To Date");
			lblToDate.setForeground(Color.orange);
			comboToDate = new JComboBox();
			for(int i=1;i<=31;i++)
					comboToDate.addItem(""+i);
			System.out.print(" "+id+" "+im+" "+iy);
			comboToDate.addActionListener(this);
			// Item index is day minus one: on day 17 index 16 is selected, which shows "17".
			comboToDate.setSelectedIndex(id-1);	
			lblToMonth = new JLabel("Month");
			lblToMonth.setForeground(Color.orange);
			comboToMonth = new JComboBox();
			for(int i=1;i<=12;i++)
					comboToMonth.addItem(""+i);
			comboToMonth.addActionListener(this);
			comboToMonth.setSelectedIndex(im-1);		
			lblToYear = new JLabel("Year");
			lblToYear.setForeground(Color.orange);
			comboToYear = new JComboBox();
			for(int i=2009;i<=iy;i++)
					comboToYear.addItem(""+i);
			comboToYear.addActionListener(this);	
			// iy - 2009 is the last index, since the loop above added years up to iy.
			comboToYear.setSelectedIndex(iy-2009);	
			btnOk = new JButton(" Ok ");
			btnOk.addActionListener(this);
			JPanel pan2 = new JPanel(new FlowLayout());
			pan2.setBackground(Color.darkGray);
			pan2.add(lblFromDate);	
			pan2.add(comboFromDate);	
			pan2.add(lblFromMonth);	
			pan2.add(comboFromMonth);	
			pan2.add(lblFromYear);	
			pan2.add(comboFromYear);	
			pan2.add(lblToDate);	
			pan2.add(comboToDate);	
			pan2.add(lblToMonth);	
			pan2.add(comboToMonth);	
			pan2.add(lblToYear);	
			pan2.add(comboToYear);	
			pan2.add(btnOk);
			TitledBorder border = new TitledBorder(" Select Date ");
			pan2.setBorder(border);		
			return pan2;
		}
		
		/**
		 * As with addTopPanel, the argument is ignored and a new panel is returned for panBottom.
		 */
		JPanel addBottomPan(JPanel pan)
		{
			JPanel pan2 = new JPanel(new FlowLayout());
			btnPrint = new JButton(" Print ");
			btnPrint.addActionListener(this);
			btnClear = new JButton(" Clear ");
			btnClear.addActionListener(this);
			btnCancel = new JButton(" Cancel ");
			btnCancel.addActionListener(this);
			btnDelete = new JButton(" Delete ");
			btnDelete.addActionListener(this);
			pan2.add(btnPrint);	
			pan2.add(btnClear);	
			pan2.add(btnDelete);
			pan2.add(btnCancel);
			pan2.setBackground(Color.darkGray);
			// A TitledBorder with an empty title draws only the frame line.
			pan2.setBorder(new TitledBorder(""));	
			return pan2;
		}
	
		/**
		 * Only delegates to StaticDisplay, which builds the fixed invoice fields on the given
		 * panel.
		 */
		public void DisplayBill(JPanel bp)
		{
			StaticDisplay(bp);
		}
		
		/**
		 * Requires StaticDisplay to have run; txtUser is left as it was.
		 */
		private void ClearDynamic()
		{
				jtxtA.setText("");
				txtBNo.setText("");
				txtBDate.setText("");
				txtCAdd.setText("");
				txtCName.setText("");
				txtCType.setText("");
		}
			
		/**
		 * Creates the header labels and read-only fields at fixed pixel positions on bp; the item
		 * headings at y 130 sit above the tab-separated lines that DynamicDisaplay writes into the
		 * detail area at y 160.
		 */
		private void StaticDisplay(JPanel bp)
		{
			//*** this component shown on invoice.
					lblBillNo = new JLabel(" Bill No ");
					lblBillNo.setBounds(615,20,75,25);
					txtBNo = new JTextField();
					txtBNo.setBounds(680,20,50,25);
					txtBNo.setEditable(false);
					txtBNo.setBackground(Color.LIGHT_GRAY);
					txtBNo.setToolTipText("Shows the Bill No. of the Customer.");
					lblDate = new JLabel(" Date ");
					lblDate.setBounds(800,20,75,25);
					txtBDate = new JTextField();
					txtBDate.setBounds(875,20,75,25);
					txtBDate.setToolTipText(" Purchse date of bill when bill created. ");
					txtBDate.setEditable(false);
					txtBDate.setBackground(Color.LIGHT_GRAY);
					lblCType = new JLabel(" Type ");
					lblCType.setBounds(800,50,75,25);
					txtCType = new JTextField();
					txtCType.setBounds(875,50,75,25);
					txtCType.setEditable(false);
					txtCType.setBackground(Color.LIGHT_GRAY);
					txtCType.setForeground(Color.WHITE);
					txtCType.setToolTipText("Shows Customer Type Retailer / Wholsaler.");
					lblName = new JLabel(" Name ");
					lblName.setBounds(615,50,75,25);
					txtCName = new JTextField();
					txtCName.setBounds(680,50,100,25);
					txtCName.setEditable(false);
					txtCName.setBackground(Color.LIGHT_GRAY);
					txtCName.setToolTipText(" Shows the Name of Customer. ");
					lblAddress = new JLabel(" Address ");
					lblAddress.setBounds(615,85,75,25);	
					txtCAdd = new JTextArea();
					txtCAdd.setBounds(680,85,200,35);
					txtCAdd.setEditable(false);
					txtCAdd.setBackground(Color.LIGHT_GRAY);
					txtCAdd.setToolTipText(" Shows the Address of Customer. ");
					lblUser = new JLabel("Created By");
					lblUser.setBounds(900,75,75,25);
					txtUser = new JTextField();
					txtUser.setBounds(900,95,75,25);
					txtUser.setBackground(Color.LIGHT_GRAY);
					txtUser.setEditable(false);
					txtUser.setToolTipText(" Shows the bill created by user. ");
					lblId = new JLabel(" Id ");
					lblId.setBounds(615,130,75,25);
					lblId.setForeground(Color.white);
					lblIName = new JLabel(" Name ");
					lblIName.setBounds(670,130,75,25);
					lblIName.setForeground(Color.white);
					lblQuantity = new JLabel(" Quantity ");
					lblQuantity.setBounds(750,130,75,25);
					lblQuantity.setForeground(Color.white);
					lblRate = new JLabel(" Rate ");
					lblRate.setBounds(825,130,75,25);
					lblRate.setForeground(Color.white);
					lblDiscount = new JLabel(" Discount ");
					lblDiscount.setBounds(890,130,75,25); 
					lblDiscount.setForeground(Color.white);
					lblAmount = new JLabel(" Amount ");
					lblAmount.setBounds(965,130,75,25);
					lblAmount.setForeground(Color.white);
					bp.add(lblBillNo);
					bp.add(lblName);
					bp.add(lblDate);
					bp.add(lblCType);
					bp.add(lblId);
					bp.add(lblName);
					bp.add(lblAddress);
					bp.add(lblUser);
					bp.add(lblIName);
					bp.add(lblQuantity);
					bp.add(lblRate);
					bp.add(lblDiscount);
					bp.add(lblAmount);
					bp.add(txtBNo);
					bp.add(txtBDate);
					bp.add(txtCType);
					bp.add(txtCName);
					bp.add(txtCAdd);
					bp.add(txtUser);
					
		}
		
		/**
		 * Fills the header fields from the Bill row and appends one line per BillView row into the
		 * detail area, then the total. Each query block catches its own SQLException, so a failure
		 * in the first still lets the item lines load.
		 */
		private void DynamicDisaplay(JPanel bp,int billno)
		{
					//*** this panel shown the bill detail 
					Statement stmt = null;
					Statement stmt_item = null;
	
					Connection con = null;
					ResultSet rs = null;
					ResultSet rs2 = null;
					double total_amount=0;
					String CreatedBy="";
					int quan = 0;
					
					// Default creator is the static user name from MainWindow; it is replaced by
					// Bill column 9 once the first query succeeds.
					CreatedBy = MainWindow.userName;
					try
					{
							// Loads the JDBC-ODBC bridge driver and connects with an empty user
							// and password; on failure a message is shown and nothing is changed.
							Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
							con = DriverManager.getConnection("jdbc:odbc:Music","","");
					}
					catch(ClassNotFoundException cne)
					{
							JOptionPane.showMessageDialog(null," Databse driver not found.");
							return;
					}
					catch(SQLException sqle)
					{
							JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
							return;
					}
					try
					{
							stmt = con.createStatement();
							String SQL = "SELECT * FROM Bill WHERE BillNo=" + billno;
							rs = stmt.executeQuery(SQL);
							// The result of next() is not checked; if no bill matches, the getInt
							// call throws SQLException, the "query no. 1" message appears and the
							// header stays empty.
							rs.next();
							// Bill columns by position: 1 bill number, 2 customer type, 3 name, 4
							// address, 5 day, 6 month, 7 year, 8 total, 9 creator.
							int ID = rs.getInt(1);	
							String CType = rs.getString(2);
							String CName = rs.getString(3);
							String CAddr = rs.getString(4);
							int date = rs.getInt(5);
							int month = rs.getInt(6);
							int year = rs.getInt(7);
							total_amount = rs.getDouble(8);
							CreatedBy = rs.getString(9);
							System.out.println("Bill no "+ID);
							System.out.println("Cust Type "+CType);
							System.out.println("Cust name "+CName);
							System.out.println("Cust Address "+CAddr);
							System.out.println("Date "+date+" "+month+" "+year);
							System.out.println("Total Amount "+total_amount);			
							txtBNo.setText(String.valueOf(ID));	
							// Shown as day, month, year with slashes, for example day 5 and month
							// 3 give "5 / 3 / " followed by the year.
							String t_date = ""+date+" / "+month+" / "+year;
							txtBDate.setText(t_date);
							txtCName.setText(String.valueOf(CName));
							txtCType.setText(String.valueOf(CType));
							txtCAdd.setText(String.valueOf(CAddr));
							txtUser.setText(CreatedBy);
					}
					catch(SQLException sqe)
					{
							JOptionPane.showMessageDialog(null,"Error in query no. 1."+sqe);
					}
					try
					{
						// Lines are numbered from 1 in display order; the item id read from column
						// 2 is only printed to the console.
						int row_count=1;
						stmt_item = con.createStatement();
						String SQL = "SELECT * FROM BillView WHERE BillNo=" +billno;
						rs2 = stmt_item.executeQuery(SQL);
						while( rs2.next() )
						{
							int ID = rs2.getInt(2);	
							String INAME = rs2.getString(3);
							quan = rs2.getInt(4);
							float rate = rs2.getFloat(5);
							float discount = rs2.getFloat(6);
							float amount = rs2.getFloat(7);
							System.out.println("ID "+ID);
							System.out.print(" "+INAME);
							System.out.print(" "+quan);
							System.out.print(" "+rate);
							System.out.print(" "+discount);
							System.out.println(" "+amount);
							jtxtA.setTabSize(5);
							jtxtA.setColumns(6);
							jtxtA.setBackground(Color.LIGHT_GRAY);
							// Each line holds the serial number, item name, quantity, rate,
							// discount and amount, separated by tabs at a tab size of 5.
							jtxtA.append("\n "+row_count+"\t"+INAME+"\t    "+quan+"\t "+rate+"\t "+discount+"\t "+amount);
							row_count++;
						}
						// The total line is appended only if the item loop and closing succeed;
						// total_amount comes from the first query and stays 0 if that failed.
						con.commit();
						con.close();
						rs = null;
						rs2 = null;
						stmt.close();
						stmt_item.close();
						jtxtA.append("\n\n=========================================");
						jtxtA.append("\n\t\t\t\t Total = \t"+total_amount);
					}
					catch(SQLException e)
					{
							JOptionPane.showMessageDialog(null,"Error in query no. 2."+e);
							System.out.println(""+e.getMessage());
							System.out.println(""+e.getStackTrace());
					}
		}
		
		/**
		 * txtBNo must hold a number, normally set by a row click; an empty field makes parseInt
		 * throw NumberFormatException, which is not caught here.
		 */
		void deleteBill()	// delete the bill from Bill and BillView table
		{
			int bill_no=0;
			bill_no = Integer.parseInt(txtBNo.getText());
			System.out.println("Deleted Bill No is : "+bill_no);
			Connection con = null;	
			try
			{
					Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
					con=DriverManager.getConnection("jdbc:odbc:Music","","");
			}
			catch(ClassNotFoundException cne)
			{
					JOptionPane.showMessageDialog(null," Databse driver not found.");
					return;
			}
			catch(SQLException sqle)
			{
					JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
					return;
			}
			try
			{
					ResultSet rst = null;
					Statement stmt2 = null;
					String s = "";
					stmt2 = con.createStatement();
					// Restores stock before deleting: each item line of the bill adds its quantity
					// back to TotalShop, each call on its own connection.
					s = "SELECT BillNo,IId,Quantity FROM BillView WHERE BillNo="+bill_no;
					rst = stmt2.executeQuery(s);
					while(rst.next())
					{
						int billno = rst.getInt(1);
						int iid = rst.getInt(2);
						int quan = rst.getInt(3);
						System.out.println("\n\t "+billno+"  "+iid+"  "+quan);
						UpdateShopQuantity(iid,quan);
					}
			}
			catch(SQLException s)
			{
				System.out.println(" \n\t\t ERROR in GETTING DELETED DATA."); 
				JOptionPane.showMessageDialog(null,"Error in Delete :: "+s);
				return;
			}	
			try
			{
					Statement s1 = con.createStatement();
					// The Bill row goes first, then its BillView rows; the connection is not taken
					// out of auto-commit, so if the second delete fails the first one has already
					// taken effect.
					String SQL = "DELETE * FROM Bill WHERE BillNo="+bill_no;
					System.out.println(" Before Del 1");
					s1.execute(SQL);
					System.out.println(" After Del 1");
					Statement s2 = con.createStatement();
					SQL = "DELETE * FROM BillView WHERE BillNo="+bill_no;
					System.out.println(" Before Del 2");								
					s2.execute(SQL);
					System.out.println(" After Del 2");
					System.out.println(" DELETE SUCCESSFULLY " );
					JOptionPane.showMessageDialog(null," Record deleted successfully.");
					con.close();
			}
			catch(SQLException er)
			{
					System.out.println(" ERROR IN DEL :: "+er );					
					JOptionPane.showMessageDialog(null,"Error in Delete :: "+er);		
			}
			
		}
	
		/**
		 * Adds quan to the item's TotQuantity in TotalShop by reading the current value and
		 * writing back the sum. Unlike the other methods, a connection failure here ends the whole
		 * program through System.exit(0).
		 */
		void UpdateShopQuantity(int iid,int quan)
		{
					int tot_shop_quantity = 0;	
					Connection con = null;	
					try
					{
							Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
							con=DriverManager.getConnection("jdbc:odbc:Music","","");
					}
					catch(ClassNotFoundException cne)
					{
							JOptionPane.showMessageDialog(null," Databse driver not found.");
							System.exit(0);
					}
					catch(SQLException sqle)
					{
							JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
							System.exit(0);
					}
					int shop_quantity = 0;
					int ins_row = 0;
					try
					{			
							Statement stmt3 = con.createStatement();
							ResultSet rs3 = stmt3.executeQuery(" SELECT IId,TotQuantity FROM TotalShop WHERE IId="+iid);
							// If no TotalShop row has this IId, getInt throws, the message is
							// shown and the method returns without updating.
							rs3.next();
							shop_quantity = rs3.getInt(2);	
							stmt3.close();
					}
					catch(SQLException ss)
					{
							JOptionPane.showMessageDialog(null,""+ss);
							return;
					}
						System.out.println(" SHOP Q = "+shop_quantity);				
						System.out.println(" UPDATE Q = "+quan);
						// For example, a stock of 40 with 3 returned on the bill gives 43.
						tot_shop_quantity = shop_quantity+quan;
						System.out.println("TOT SHOP Q = "+tot_shop_quantity);
					try
					{
							String Usql = "Update TotalShop set TotQuantity="+tot_shop_quantity+" Where IId="+iid+"";
							Statement stmt_up1 = con.createStatement();
							System.out.println(" Before Update 1 ");
							int upv = stmt_up1.executeUpdate(Usql);
							System.out.println(upv+" After Update 1 ");
						con.close();
					}
					catch(SQLException e1)
					{
							JOptionPane.showMessageDialog(null,""+e1);					
					}
		System.out.println("UPDATE SUCCESSFULLY");
		}
		
		/**
		 * Dispatches on the event source; each branch is a separate if, but a single source
		 * matches at most one of them.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			Object src = ae.getSource();
			if(src==btnOk)
			{
				// Dates are packed as year * 10000 + month * 100 + day, so integer order matches
				// calendar order; day 5 of month 3 in year Y gives Y * 10000 + 305.
				int from = Integer.parseInt(comboFromYear.getSelectedItem().toString())*10000+Integer.parseInt(comboFromMonth.getSelectedItem().toString())*100+Integer.parseInt(comboFromDate.getSelectedItem().toString());
				int to = Integer.parseInt(comboToYear.getSelectedItem().toString())*10000+Integer.parseInt(comboToMonth.getSelectedItem().toString())*100+Integer.parseInt(comboToDate.getSelectedItem().toString());
				try
				{
					Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
					Connection con = DriverManager.getConnection("jdbc:odbc:Music","","");
					ResultSet rs = con.createStatement().executeQuery("SELECT * FROM Bill");
					// Every existing cell is set to null first; the row count is not changed, so
					// the matching bills have to fit in the rows the table already has.
					for(int r=0;r<table.getRowCount();r++)
						for(int c=0;c<table.getColumnCount();c++)
							table.setValueAt(null,r,c);
					int count = 0;
					while(rs.next())
					{
						// Packs Bill columns 7, 6 and 5 (year, month, day) the same way as from
						// and to, so the range test is a plain integer comparison.
						int date = rs.getInt(7)*10000+rs.getInt(6)*100+rs.getInt(5);
						if(date>=from && date<=to)
						{
							// Table column 0 gets the bill number, columns 1 to 3 the text of Bill
							// columns 2 to 4, columns 4 to 6 the day, month and year, and column 7
							// the total.
							table.setValueAt(""+rs.getInt(1)+"",count,0);
							for(int c=1;c<=3;c++)
								table.setValueAt(rs.getString(c+1),count,c);
							for(int c=4;c<=6;c++)
								table.setValueAt(""+rs.getInt(c+1)+"",count,c);
							table.setValueAt(""+rs.getFloat(8)+"",count,7);
							count++;
						}
					}
					con.close();
				}
				catch(Exception e)
				{
					JOptionPane.showMessageDialog(null,""+e);
				}
			}
			if(src==btnPrint)
			{
				JOptionPane.showMessageDialog(null," Under Contruction. ");
			}
			if(src==btnCancel)
			{	
				// Closes only this frame, not the rest of the application.
				dispose();	
			}
			if(src==btnDelete)
			{
				deleteBill();
				// The deleted bill's row stays in the table until Ok reloads it; only the
				// selection is cleared.
				table.clearSelection();
			}
			if(src==btnClear)
			{
				// Empties the same fields as ClearDynamic, leaving the table and the date filters
				// unchanged.
				txtBDate.setText("");
				txtBNo.setText("");
				txtCAdd.setText("");
				txtCName.setText("");
				txtCType.setText("");
				jtxtA.setText("");
			}
		}	
}
