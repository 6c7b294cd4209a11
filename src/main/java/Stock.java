/*
 * Shows an internal window that lists stock records from one of five stock tables within a chosen
 * date range. The top panel offers a table choice, Shop or Godown1 to Godown4, plus day, month and
 * year combos for the from and to dates. actionPerformed copies each chosen number into an int
 * field and the chosen table into the static field from. Pressing Ok calls showDatabse, which
 * opens a connection, selects the rows dated on or after the from date and keeps those on or
 * before the to date. For each kept row it adds the item's rates from ItemRate and its total from
 * the matching Total table, then hands the filled JTable to TableDisp.
 */
import java.awt.Color;
import java.awt.Dimension;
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
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Acts as the action listener of every combo and of the Ok button; the FocusListener methods are
 * empty.
 */
public class Stock extends JInternalFrame implements ActionListener, FocusListener
{
// Components for header panel in Stock Page
    private JPanel panUpper, panDown;
    private JLabel lblStockIn, lblFromDate, lblFromMonth, lblFromYear, lblToDate, lblToMonth, lblToYear;
// Components for panel containing Combo Boxes    
    private JComboBox comboStock, comboFromDate, comboFromMonth, comboFromYear, comboToDate, comboToMonth, comboToYear;
// Components for Databse Access    
    private Connection con = null;
    /**
     * st runs the main range query; the per-row lookups use their own statements so that rs stays
     * open while the loop reads it.
     */
    private Statement st = null;
    private ResultSet rs = null;

    private JButton btnOk;
    /**
     * Because the field is static, one value is shared by every Stock window; it names the table
     * that is queried and appears in the result window's title.
     */
    static public String from;
 /**
  * Chosen date parts: the F fields hold the from date and the T fields the to date, each updated
  * when its combo fires an action.
  */
 int intFD, intFM, intFY, intTD, intTM, intTY;
 
// CONSTRUCTOR DECLARATION ============================================    
    
 Stock(String databaseName)
 {
// Calling the superclass's constructor
     super("Stock in " + databaseName, true, true, true, true);
    setSize(750,600);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    // Centres the frame on the screen; on a screen 1366 pixels wide, x is (1366 - 750) / 2 = 308.
    setLocation((d.width - getWidth()) / 2, (d.height - getHeight()) / 2);
    
// Remember which stock table this frame shows
    from=databaseName;   
    
        lblStockIn = new JLabel("Stock in");
        lblStockIn.setForeground(Color.BLACK);
        
        comboStock = new JComboBox();
        // These item strings are used verbatim as table names, and again with Total in front for
        // the totals table, for example Godown2 and TotalGodown2.
        comboStock.addItem("Shop");
        comboStock.addItem("Godown1");
        comboStock.addItem("Godown2");
        comboStock.addItem("Godown3");
        comboStock.addItem("Godown4");
        comboStock.setSelectedIndex(0);
        comboStock.addActionListener(this);
 
        lblFromDate=new JLabel("From Date");
        lblFromDate.setForeground(Color.BLUE);
        
        comboFromDate = new JComboBox();
        for(int i=1; i<=31; i++)
        {
            comboFromDate.addItem(""+i);
        }
        comboFromDate.addActionListener(this);
        comboFromDate.setSelectedIndex(0);
        
        lblFromMonth=new JLabel("Month");
        lblFromMonth.setForeground(Color.BLUE);
        
        comboFromMonth = new JComboBox();
        for(int i=1; i<=12; i++)
        {
            comboFromMonth.addItem(""+i);
        }
        comboFromMonth.addActionListener(this);
        comboFromMonth.setSelectedIndex(0);
        
        lblFromYear = new JLabel("Year");
        lblFromYear.setForeground(Color.BLUE);
        
        comboFromYear = new JComboBox();
        // Years run from 2009 up to the current year, so the list gains one entry each calendar
        // year.
        for(int i=2009; i<=Calendar.getInstance().get(Calendar.YEAR); i++)
        {
            comboFromYear.addItem(""+i);
        }
        comboFromYear.addActionListener(this);
        comboFromYear.setSelectedIndex(0);
        
        Calendar c = new GregorianCalendar();
    
        int iDay = c.get(Calendar.DATE);
            // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12 to match the month combo
            // items.
            int iMonth = c.get(Calendar.MONTH)+1;
            int iYear = c.get(Calendar.YEAR);
    
        lblToDate= new JLabel("To Date");
        lblToDate.setForeground(Color.orange);
        
        comboToDate = new JComboBox();
        for(int j=1; j<=31; j++)
        {
            comboToDate.addItem(""+j);
        } 
        System.out.print(" "+iDay+" "+iMonth+" "+iYear);
        comboToDate.addActionListener(this);
        // Preselects today's day; the index is the day minus one because the items start at 1, so
        // day 15 is index 14. The listener registered just before receives this selection, which
        // sets intTD.
        comboToDate.setSelectedIndex(iDay-1);
        
        lblToMonth=new JLabel("Month");
        lblToMonth.setForeground(Color.orange);
            
        comboToMonth = new JComboBox();
        for(int j=1; j<=12; j++)
        {
            comboToMonth.addItem(""+j);
        }
        comboToMonth.addActionListener(this);
        comboToMonth.setSelectedIndex(iMonth-1);
        
        lblToYear = new JLabel("Year");
        lblToYear.setForeground(Color.orange);
        
        comboToYear = new JComboBox();
        for(int j=2009; j<=iYear; j++)
        {
            comboToYear.addItem(""+j);
        }
        comboToYear.addActionListener(this);
        System.out.println("int yr "+iYear);
        // The first item is 2009, so the index is the year minus 2009; for example, 2012 is index
        // 3. Like the other to combos, this selection sets intTY through actionPerformed.
        comboToYear.setSelectedIndex(iYear-2009);
        
        btnOk=new JButton("  Ok  ");
        btnOk.setForeground(Color.green);
        btnOk.setBackground(Color.BLACK);
        btnOk.addActionListener(this);
	
        panUpper = new JPanel(new FlowLayout());
        panUpper.setBackground(Color.gray);
        panUpper.add(lblStockIn);
        panUpper.add(comboStock);
        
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
        
        getContentPane().add(panUpper, "North");
        setVisible(true);
        
        // Reads back the from selections after setup, so intFD, intFM and intFY start at 1, 1 and
        // 2009 even if the user changes nothing.
        intFD = Integer.parseInt(comboFromDate.getSelectedItem().toString());
        intFM = Integer.parseInt(comboFromMonth.getSelectedItem().toString());
        intFY = Integer.parseInt(comboFromYear.getSelectedItem().toString());
   
}   
    
    //actionPerformed()
    public void actionPerformed(ActionEvent ae)
    {
         Object source=ae.getSource();
                
        if(source==btnOk)
        {
            // Reads the table choice again at click time before building the listing.
            from=comboStock.getSelectedItem().toString();
                showDatabse(from);
        }
        if (source==comboFromDate)
        {
            intFD = Integer.parseInt(comboFromDate.getSelectedItem().toString());
                System.out.println(""+intFD);
        }
         if (source==comboFromMonth)
        {
            intFM = Integer.parseInt( comboFromMonth.getSelectedItem().toString());
                System.out.println(""+intFM);
        }   
        if (source==comboFromYear)
        {
            intFY = Integer.parseInt( comboFromYear.getSelectedItem().toString());
                System.out.println(""+intFY);
        }
         if (source==comboToDate)
        {
            intTD = Integer.parseInt(comboToDate.getSelectedItem().toString());
                System.out.println(""+intTD);
        }
         if (source==comboToMonth)
        {
            intTM = Integer.parseInt(comboToMonth.getSelectedItem().toString());
                System.out.println(""+intTM);
        }
        if (source==comboToYear)
        {
            intTY = Integer.parseInt(comboToYear.getSelectedItem().toString());
                System.out.println(""+intTY);
        }
        
            if(source==comboStock)
            {
                // Keeps from in step with the table combo, so the title and query follow the
                // latest choice.
                from=comboStock.getSelectedItem().toString();
                
            }
  }

        /**
         * Required by FocusListener; both methods do nothing.
         */
        public void focusGained(FocusEvent fe){}
        public void focusLost(FocusEvent fe){}

    //showDatabse()
    
            public void showDatabse(String stockName)
            {
                                       
    	// To connect to the database.
         
    	try
    	{
            // Loads the JDBC-ODBC bridge driver so that the jdbc:odbc URL can be resolved; a
            // failure here shows a dialog and ends the method before any query runs.
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
  			String url = "jdbc:odbc:Music";
  			con = null;
  			con = DriverManager.getConnection(url, "", "");
                        st = null;
  			st = con.createStatement();
    	}
    	catch(ClassNotFoundException e)
        {
  			JOptionPane.showMessageDialog(null, " Databse driver not found.");
  			return;
  			
        }
    	catch(SQLException e)
   		{
  			JOptionPane.showMessageDialog(null, "Unable to Connect to Database.");
  			return;
  		  		
   		}
	
        // For Displaying database in JTable ======================================================================================
        // Starting JTable...
      
        Object[] columns = {"Item No.", "Item Name", "P. Rate","R Rate",  "Vendor", "Quantity",
                                 "Moveto",  "Min Stock", "Date", "Month", "Year", "User", "Prev Quantity", "Total Quantity"};   
        // Value for  JTable actial data

        Object[][] data = new Object[100][14];
        // Dates are packed as year*10000 + month*100 + day so that one integer comparison orders
        // them; for example, 5 March 2010 becomes 20100305. Only the from bound is applied in SQL.
        String sql = "select * from "+stockName+" where PGYear*10000+PGMonth*100+PGDate>="+(intFY*10000+intFM*100+intFD)+"";

        try
        {
            // Looking up the stock records and keeping those up to the chosen "to" date
            rs = st.executeQuery(sql);
            // A separate statement is needed because running another query on st would close rs in
            // the middle of the loop.
            Statement stRate = con.createStatement();
            int i=0;
            while(rs.next())
            {
                int iid = rs.getInt(1);
                int iDate1 = rs.getInt(7);
                int iMonth1 = rs.getInt(8);
                int iYear1 = rs.getInt(9);

                 System.out.println("I m in Loop1.");

                 // The to bound is checked here with the same packing, so later rows are skipped
                 // without using a slot in data.
                 if(iYear1*10000+iMonth1*100+iDate1<=intTY*10000+intTM*100+intTD)
                 {
                     System.out.println("I m in Loop2.");
                     // When all current rows are filled, data is replaced with the array that
                     // TableDisp.grow returns before writing row i.
                     if(i==data.length)
                        data=TableDisp.grow(data);
                     
                    // Every cell is stored as a string. The record's columns map as 1 item id, 2
                    // name, 3 vendor, 4 quantity, 5 moveto, 6 min stock, 7 to 9 the date parts, 10
                    // user and 11 previous quantity.
                    data[i][0] = ""+iid+""; 
                    data[i][1] = rs.getString(2);
                    // Column 2 of the ItemRate row fills P. Rate and column 3 fills R Rate.
                    ResultSet rs2 = stRate.executeQuery("select * from ItemRate where IId="+iid+"");
                    rs2.next();

                    data[i][2] = ""+rs2.getFloat(2)+"";
                    data[i][3] = ""+rs2.getFloat(3)+"";
                    data[i][4] = rs.getString(3);
                    data[i][5] = ""+rs.getInt(4)+""; 
                    data[i][6] = rs.getString(5);

                    data[i][7] = ""+rs.getInt(6)+"";
                    data[i][8] = ""+iDate1+"";
                    data[i][9] = ""+iMonth1+"";
                    data[i][10] = ""+iYear1+"";
                    data[i][11] = rs.getString(10);
                    data[i][12] = ""+rs.getInt(11)+"";

                    // The totals table is named Total plus stockName, for example TotalShop; its
                    // second column supplies the Total Quantity cell.
                    String sqlTotal = "select * from Total"+stockName+" where IId="+iid+"";
                    Statement stTotal = con.createStatement();
                    ResultSet rs5 = stTotal.executeQuery(sqlTotal);
                    rs5.next();

                    int iTtQty = rs5.getInt(2);
                    data[i][13] = ""+iTtQty+"";
                    i=i+1;
                }
             }

            rs.close();
            con.close();
  	
        // Rows past i stay null and show as empty rows; disabling the table makes every cell
        // read-only.
        JTable jt = new JTable(data, columns);
        jt.setEnabled(false);
  	
  	int vertPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
  	int horzPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
  			
  	System.out.println("hai we came here");
        JScrollPane jp = new JScrollPane(jt, vertPolicy, horzPolicy);	
  	// The table is passed to TableDisp with 900, 600 and a title built from from.
  	TableDisp td = new TableDisp(jt, 900, 600, "Stock in "+from);
              
  	System.out.println("hai we came here");
  			
        System.out.println("At last.");

        }
        catch(SQLException e)
        {
            // Any SQL error in the range query or in a per-row lookup shows the exception text in
            // a dialog, and no table is shown.
            JOptionPane.showMessageDialog(null, " "+e);
        }
  //catch end        
            
        //end showDatabase()
            }
 
    //end Stock
    }
//end Program
