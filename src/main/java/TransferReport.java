/*
 * Shows a window for choosing a date range and lists the Transfer table rows that fall inside it.
 * The constructor builds six day, month and year combo boxes and stores their parsed selections in
 * int fields. actionPerformed keeps those fields in step with the boxes. The Ok button calls
 * showDatabse, which opens an ODBC connection and queries rows on or after the start date. It then
 * keeps rows on or before the end date and hands the resulting JTable to TableDisp.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

/**
 * Internal frame that is its own action listener, so one handler serves the Ok button and all six
 * combo boxes.
 */
public class TransferReport extends JInternalFrame implements ActionListener,FocusListener
{
 private JPanel panUpper,panDown;
 private JLabel lblFromDate,lblFromMonth,lblFromYear,lblToDate,lblToMonth,lblToYear;
 private JComboBox comboFromDate,comboFromMonth,comboFromYear,comboToDate,comboToMonth,comboToYear;
 private Connection con=null;
 private Statement st=null;
 private ResultSet rs=null;
 private JButton btnOk;
 public static String from;
 /**
  * Current selections as numbers (from and to day, month, year), read by showDatabse when Ok is
  * pressed.
  */
 int intFD,intFM,intFY,intTD,intTM,intTY;
  
  TransferReport()
  {
	  super("Transfer Detail Report",true,true,true,true);
	  setSize(750,600);
	  setLocation((Toolkit.getDefaultToolkit().getScreenSize().width-getWidth())/2,(Toolkit.getDefaultToolkit().getScreenSize().height-getHeight())/2);
     GregorianCalendar cal=new GregorianCalendar();
	  // Calendar.MONTH counts from 0, so the next lines add one to get the 1 to 12 value the month
	  // boxes list.
	  int calD=cal.get(cal.DATE);
	  		 int calM=cal.get(cal.MONTH);
	  		  calM++;
	  		 int calY=cal.get(cal.YEAR);
	  		 
      lblFromDate=new JLabel("From Date");
	  lblFromDate.setForeground(Color.blue);
	  comboFromDate=new JComboBox<>();
	     for(int i=1;i<=31;i++)
	      {
	        comboFromDate.addItem(""+i);
	      }
	       comboFromDate.addActionListener(this);
	      // The start date defaults to day 1 of the current month and year.
	      comboFromDate.setSelectedIndex(0);
	  
      lblFromMonth=new JLabel("Month");
	  lblFromMonth.setForeground(Color.blue);
	  comboFromMonth=new JComboBox<>();
	      for(int i=1;i<=12;i++)
	      {
	       comboFromMonth.addItem(""+i);
	      }
	      comboFromMonth.addActionListener(this);
	      comboFromMonth.setSelectedIndex(calM-1);
	  
	  lblFromYear=new JLabel("Year");
	  lblFromYear.setForeground(Color.blue);
	  comboFromYear=new JComboBox<>();
	     // Years run from 2009 to the current year, so index calY-2009 is always the last entry,
	     // the current year.
	     for(int i=2009;i<=calY;i++)
	     {
	      comboFromYear.addItem(""+i);
	     }
	     comboFromYear.addActionListener(this);
	     comboFromYear.setSelectedIndex(calY-2009);
	  
	  lblToDate=new JLabel("To Date");
	  lblToDate.setForeground(Color.orange);
	  comboToDate=new JComboBox<>();
	     // Day boxes always list 1 to 31 whatever the month; an impossible date such as 31/2 still
	     // yields an ordinary numeric key in showDatabse.
	     for(int i=1;i<=31;i++)
	     {
		   comboToDate.addItem(""+i);
	     }
	  System.out.print(" "+calD+" "+calM+" "+calY);
	 	     comboToDate.addActionListener(this);
	       // The end date defaults to today.
	       comboToDate.setSelectedIndex(calD-1);
	  
	  lblToMonth=new JLabel("Month");
	  lblToMonth.setForeground(Color.orange);
	  comboToMonth=new JComboBox<>();
	       for(int i=1;i<=12;i++)
	       {
	           comboToMonth.addItem(""+i);
	       }
	      comboToMonth.addActionListener(this);
	      comboToMonth.setSelectedIndex(calM-1);
	  
	  lblToYear=new JLabel("Year");
	  lblToYear.setForeground(Color.orange);
	  comboToYear=new JComboBox<>();
	        for(int i=2009;i<=calY;i++)
	        {
	            comboToYear.addItem(""+i);
	        }
	     comboToYear.addActionListener(this);
	     comboToYear.setSelectedIndex(calY-2009);
	  btnOk=new JButton("  Ok  ");
	  btnOk.setForeground(Color.green);
	  btnOk.setBackground(Color.black);
	  btnOk.addActionListener(this);
	  panUpper=new JPanel(new FlowLayout());
	  panUpper.setBackground(Color.gray);
	  panUpper.add(lblFromDate);
	  panUpper.add(comboFromDate);
	  panUpper.add(lblFromMonth);
	  panUpper.add(comboFromMonth);
	  panUpper.add(lblFromYear);
	  panUpper.add(comboFromYear);
	 
	  panUpper.add(lblToDate);
	  panUpper.add(comboToDate);
	  panUpper.add(lblToMonth);
	  panUpper.add(comboToMonth);
	  panUpper.add(lblToYear);
	  panUpper.add(comboToYear);
	  panUpper.add(btnOk);
	  getContentPane().add(panUpper,"North");
	   setVisible(true);
	  
	  // The six fields are read here so they hold the defaults whether or not the setSelectedIndex
	  // calls above fired action events.
	  intFD=Integer.parseInt(comboFromDate.getSelectedItem().toString());
	  intFM=Integer.parseInt(comboFromMonth.getSelectedItem().toString());
	  intFY=Integer.parseInt(comboFromYear.getSelectedItem().toString());
	  intTD=Integer.parseInt(comboToDate.getSelectedItem().toString());
	  intTM=Integer.parseInt(comboToMonth.getSelectedItem().toString());
	  intTY=Integer.parseInt(comboToYear.getSelectedItem().toString());
  }
  
  /**
   * Only the Ok button starts a query; each combo box event just re-parses that box into its
   * field.
   */
  public void actionPerformed(ActionEvent ae)
   {
	Object ob=ae.getSource();
	 if(ob==btnOk)
	{
	 showDatabse();
	}
	if(ob==comboFromDate)
	{
	 intFD=Integer.parseInt(comboFromDate.getSelectedItem().toString());
	  System.out.println(""+intFD);
	}
	if(ob==comboFromMonth)
	{
	 intFM=Integer.parseInt(comboFromMonth.getSelectedItem().toString());
	  System.out.println(""+intFM);
	}
	if(ob==comboFromYear)
	{
	 intFY=Integer.parseInt(comboFromYear.getSelectedItem().toString());
	  System.out.println(""+intFY);
	}
	if(ob==comboToDate)
	{
	 intTD=Integer.parseInt(comboToDate.getSelectedItem().toString());
	  System.out.println(""+intTD);
	}
	if(ob==comboToMonth)
	{
	 intTM=Integer.parseInt(comboToMonth.getSelectedItem().toString());
	  System.out.println(""+intTM);
	}
	if(ob==comboToYear)
	{
	 intTY=Integer.parseInt(comboToYear.getSelectedItem().toString());
	  System.out.println(""+intTY);
	}
  }
/**
 * Each call opens a new connection to the ODBC data source named Music with an empty user and
 * password. On a missing driver or failed connection it shows a dialog and returns without
 * querying.
 */
public void showDatabse()
   { 
		try
		{
		 Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		 String conURL="jdbc:odbc:Music";
		 con=null;
		 con=DriverManager.getConnection(conURL,"","");
		 st=null;
		 st=con.createStatement();
		}
		catch (ClassNotFoundException cnfe) 
		{
		 JOptionPane.showMessageDialog(null," Databse driver not found.");
		 return;
		} 
		catch (SQLException se) 
		{
		 JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
		 return;
		}
		String[] column={"Transfer ID"," IID "," IName "," From "," To "," BUFQ "," AUFQ "," CURRQ "," BUTQ "," AUTQ ","Date","Month","Year"," User "};
     	// Starts with room for 100 rows; unfilled rows stay null and appear as blank table rows.
     	Object[][] data=new Object[100][14];
     	// Dates are compared as a single number year*10000+month*100+day, e.g. 7/3/2011 becomes
     	// 20110307. This orders the same as calendar order because day and month are each below
     	// 100. The database filters only the lower bound.
     	String query="select * from Transfer where Year*10000+Month*100+Date>="+(intFY*10000+intFM*100+intFD)+"";
     	try
		{
    	  rs=st.executeQuery(query);
    	  int i=0;
		while(rs.next())
		 {
		  System.out.println("I m in Loop.");
		  int trid=rs.getInt(1);
		  // Columns 11 to 13 are read as day, month and year; the column labels above follow the
		  // table's column order by position.
		  int date=rs.getInt(11);
		  int month=rs.getInt(12);
		  int year=rs.getInt(13);
		  System.out.println("DATE Q TO = "+date);
		  // The upper bound is checked here in Java with the same numeric key, so rows after the
		  // end date are fetched but skipped.
		  if(year*10000+month*100+date<=intTY*10000+intTM*100+intTD)
		  {
			 // When every row slot is used, data is replaced by TableDisp.grow before the next row
			 // is written.
			 if(i==data.length)
				data=TableDisp.grow(data);
			 data[i][0]=""+trid+"";
			 data[i][1]=""+rs.getInt(2)+"";
			 data[i][2]=rs.getString(3);
			 data[i][3]=rs.getString(4);
			 data[i][4]=""+rs.getString(5)+"";
			 data[i][5]=""+rs.getInt(6)+"";
			 data[i][6]=""+rs.getInt(7)+"";
			 data[i][7]=""+rs.getInt(8)+"";
			 data[i][8]=""+rs.getInt(9)+"";
			 data[i][9]=""+rs.getInt(10)+"";
             data[i][10]=""+date+"";
		     data[i][11]=""+month+"";
			 data[i][12]=""+year+"";
			 data[i][13]=""+rs.getString(14)+"";
			 i++;
		  }
		 }
		 rs.close();
		 con.close();
		JTable table=new JTable(data,column);
		// Disabling the table stops users from editing or selecting cells.
		table.setEnabled(false);
		int v=ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED;
	   	int h=ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED;
	   	System.out.println("hai we came here");
	   	JScrollPane sp=new JScrollPane(table,v,h);
	   	new TableDisp(table,950,650," Transfer Detail Report ");
	   	System.out.println("hai we came here");
		System.out.println("At last.");
	    }
		catch (SQLException se) 
		{
		 // Any SQL error during the query or reading shows its text in a dialog, and no table is
		 // shown.
		 JOptionPane.showMessageDialog(null," "+se);
		}
	}
    /**
     * Focus events are not handled; these bodies only satisfy the FocusListener interface.
     */
    public void focusGained(FocusEvent fe)
	{
	}
	 
	public void focusLost(FocusEvent fe)
	{
	}
}
