/*
 * Builds one row of a stock-transfer form and records a transfer from one location to another in
 * an ODBC database. The constructor connects, loads every item id and name from the Item table,
 * and places seven components on the shared panel at this row's height. actionPerformed dispatches
 * on the event source. Choosing an item fills in its name, which then refreshes the source
 * quantity. Choosing a source reads the available quantity, and choosing a destination reads the
 * stock already there. The button validates the input and calls saveTransfer first. If the item is
 * new at the destination it then calls InsertNew and InsertQuantity; otherwise it calls
 * UpdateQuantity and InsertNew. Quantities found by earlier events are kept in fields and read by
 * the later save methods, so each row is meant to be filled in before it is saved, and it locks
 * itself after one save.
 */
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates one row of the transfer form and puts its components in the given panel.
 */
class TransferPanel implements ActionListener
{
    /**
     * Seven components make up one row, and this object listens to all of them, so actionPerformed
     * tells them apart only by the event source.
     */
    private JComboBox comboId, comboFrom, comboTo;
    private JTextField txtItemName, txtQuantity, txtAQuantity;
    private JButton btnTransfered;
    private JPanel pan;
    private Statement st=null;              //st=statement
    private ResultSet rs=null,rs1;          //rs= result
    /**
     * Each row has one connection, opened in the constructor and replaced each time the item id
     * changes; every query and update in this class goes through it.
     */
    private Connection con=null;
    /**
     * st3 and st4 are reused by UpdateQuantity and InsertQuantity for the source and destination
     * total updates.
     */
    private Statement st1,st3,st4;

    /**
     * These are parallel arrays: cn1[k] and cn2[k] hold the id and name from the same Item row, in
     * the order the query returns them.
     */
    private String cn1[]=new String[100] ;   //will rember item no //cn=column name
    private String cn2[]=new String[100];
    /**
     * Both counters are static, so every row shares them; the constructor resets i to 0 before
     * loading, and j only indexes the loop that fills comboId.
     */
    private static int j;                    //j= counter for Id 
    private static int i=0;                  //i= counter for loaded items
    private String strFrom;                  //souce of transfer item
    private String strTo;                    //destination where item is to be transferd
    int y2=80;          	//initial value for y-coordinate on panel
    /**
     * These values are carried between events: comboFrom sets prevQuantityFrom, comboTo and the
     * button set FOUNDto and prevQuantityTo, and the button computes TotQuantityFrom and
     * TotQuantityTo for the save methods; FOUNDto is 1 when the destination total table already
     * holds the item, else 0.
     */
    private int FOUNDto=0,sq=0,totQuantity=0,prevQuantityFrom=0,prevQuantityTo=0,TotQuantityFrom=0,TotQuantityTo=0;
    int Run=0;                              //row offset; 440 selects the destination automatically

    //======================================= Constructor Method ==============================================
    TransferPanel(JPanel pan,String str,int y)
    {
         this.pan = pan;
         Run=y;
         // The row's y position is 80 plus the offset, e.g. an offset of 40 puts every component
         // of this row at y=120.
         y2+=y;
                        try{
                            // Loads the JDBC-ODBC bridge driver and connects to the Music data
                            // source with an empty user and password; either failure shows a
                            // dialog and ends the whole program.
                            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                            con=DriverManager.getConnection("jdbc:odbc:Music","","");
                            st = con.createStatement();

                        }
                        catch(ClassNotFoundException ex){
                                JOptionPane.showMessageDialog(null," Databse driver not found.");
                                System.exit(0);
                            }
                         catch(SQLException ex){
                                JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
                                System.exit(0);

                            }

                            comboId=new JComboBox();
                            // All seven components share y2 and are laid out left to right at x =
                            // 15, 90, 185, 280, 375, 470 and 565, so rows built with different
                            // offsets line up as columns.
                            comboId.setBounds(15, y2, 70, 25);
                            comboId.addActionListener(this);
                            comboId.setBackground(Color.LIGHT_GRAY);

                            txtItemName = new JTextField();
                            txtItemName.setBounds(90, y2, 80, 25);
                            txtItemName.setEditable(false);
                            txtItemName.setBackground(Color.LIGHT_GRAY);
                           

                            comboFrom=new JComboBox();
                            comboFrom.setBounds(185, y2, 80, 25);
                            // Both location combos list the same five names in the same order,
                            // which lets actionPerformed compare them by index; each name also
                            // forms table names such as TotalShop.
                            comboFrom.addItem("Shop");
                            comboFrom.addItem("Godown1");
                            comboFrom.addItem("Godown2");
                            comboFrom.addItem("Godown3");
                            comboFrom.addItem("Godown4");
                            comboFrom.setEditable(false);
                            comboFrom.addActionListener(this);
                            comboFrom.setBackground(Color.LIGHT_GRAY);

                            comboTo=new JComboBox();
                            comboTo.setBounds(280, y2, 80, 25);
                            comboTo.addItem("Shop");
                            comboTo.addItem("Godown1");
                            comboTo.addItem("Godown2");
                            comboTo.addItem("Godown3");
                            comboTo.addItem("Godown4");
                            comboTo.addActionListener(this);
                            comboTo.setBackground(Color.LIGHT_GRAY);

                            txtAQuantity=new JTextField();
                            txtAQuantity.setBounds(375, y2, 80, 25);
                            txtAQuantity.setEditable(false);
                            txtAQuantity.setToolTipText("Shows the available quantity of item");
                            txtAQuantity.setBackground(Color.LIGHT_GRAY);
                            

                            txtQuantity=new JTextField();
                            txtQuantity.setBounds(470, y2, 80, 25);
                            txtQuantity.setToolTipText("Enter the quantity whitch is to bo transfer.");
                            txtQuantity.setBackground(Color.LIGHT_GRAY);
//____________________________________ For Quantity ______________________________________
                                //provides confirmation of putting only digit not char or string in the Quantity box
                             txtQuantity.addKeyListener(new KeyAdapter(){
                            // Runs for each typed character, so typed input in the quantity field
                            // stays digits only and later Integer.parseInt calls on it see a
                            // number or an empty string, which the button rejects first.
                            public void keyTyped(KeyEvent keye){
                                        char ch= keye.getKeyChar();

                                        if(!Character.isDigit(ch))
                                        {
                                            //beeps and drops the typed non-digit character
                                            Toolkit.getDefaultToolkit().beep();
                                            keye.consume();
                                          }
                                        }

                            });
                //_________________________________ For Button _________________________________
                            btnTransfered = new JButton(" Transfered ");
                            // The button is disabled once a transfer has run, so each row records
                            // at most one transfer.
                            btnTransfered.setBounds(565, y2, 100, 25);
                            btnTransfered.addActionListener(this);

                              try
                                {   i=0;
                                    st = con.createStatement();
                                    // Reads every item's id and name; the ids fill comboId in the
                                    // order this query returns them.
                                    rs=st.executeQuery("Select IId,IName from Item");
                                     while(rs.next())
                                          {
                                            //column no starts from 1 not from 0
                                              if(i==cn1.length){
                                                  cn1=Arrays.copyOf(cn1,i+100);
                                                  cn2=Arrays.copyOf(cn2,i+100);
                                              }
                                              cn1[i]=rs.getString(1);  //item Id
                                              cn2[i]=rs.getString(2);  //item name
                                              i++;
                                            }

                                     for(j=0; j<i; j++)
                                          {
                                            // Adding the first id to the empty combo selects it
                                            // and fires an action event, so actionPerformed runs
                                            // for comboId while the constructor is still running
                                            // and fills in that item's name and source quantity.
                                            comboId.addItem(cn1[j]);
                                            }
                                            System.out.println(""+cn2[2]);
                                     comboId.addActionListener(this);
                                     comboId.setSelectedItem(2);
                                     st.close();

                                }

                               
                              catch(SQLException ex3)
                                    {
                                        // A failed load leaves comboId with whatever ids were
                                        // added before the error, and the row is still added to
                                        // the panel below.
                                        JOptionPane.showMessageDialog(null," Problem Occurs While Loading Form.");
                                    } 
                               
                               // Components go into the shared panel only after the id list is
                               // loaded.
                               pan.add(comboId);
                               pan.add(txtItemName);
                               pan.add(comboFrom);
                               pan.add(comboTo);
                               pan.add(txtAQuantity);
                               pan.add(txtQuantity);
                               pan.add(btnTransfered);



    }  //end constructor

//=================================== METHOD ACTION PERFORMED  =====================================================

public void actionPerformed(ActionEvent evt)
            {
               

                Object src=evt.getSource();
                // Every event starts by parsing the selected id, so the ids in Item must be
                // integer text and comboId must have a selection.
                int itemId = Integer.parseInt(comboId.getSelectedItem().toString());  

                //contins the DESTINATION like Shop, and checks that source and destination is same
                //THIS METHOD CHECKS ONLY DISTINATION ItemId wise 
                //show the selected Item in from DESTINATION selected Item Total Quantity
                if(src == comboTo){
                   System.out.println(""+comboTo.getSelectedItem().toString());
                   // The two combos hold the same list in the same order, so equal indexes mean
                   // the same location.
                   if(comboFrom.getSelectedIndex() == comboTo.getSelectedIndex()){
                       JOptionPane.showMessageDialog(null,"You can not Transfer Items within same location");
                       comboTo.requestFocus();
                       comboTo.setToolTipText("Do not use same location to transfer the items. ");
                       //checks that selected item is last or not if not than next 
                       if(comboFrom.getSelectedIndex() == 4){  //if last item is selected
                        comboTo.setSelectedIndex(comboFrom.getSelectedIndex()-1);
                    }else {comboTo.setSelectedIndex(comboFrom.getSelectedIndex()+1);}
                       
                    }
                   
                   //give the message that no item found in selected TATAL Shop,Godown...
                   else{
                   try
                        {
                            // Destination totals live in one table per location, named Total plus
                            // the location, e.g. TotalGodown2; column 2 is read as the item's
                            // total quantity.
                            String qry = "SELECT * FROM Total"+comboTo.getSelectedItem().toString()+" WHERE IId="+itemId+"";
                            System.out.println("QUERY comboTO :" +qry);
                            Statement st= con.createStatement();
                            ResultSet rs= st.executeQuery(qry);

                         if(rs.next())
                          {
                              // FOUNDto and prevQuantityTo set here are read again when the button
                              // is pressed, so this lookup mainly informs the user.
                              FOUNDto = 1;
                              prevQuantityTo = rs.getInt(2);
                              JOptionPane.showMessageDialog(null," Available quantity of Item No. ="+itemId+" in "+comboTo.getSelectedItem().toString()+" is : = "+prevQuantityTo);
                          
                        }
                         else {
                             prevQuantityTo=0;
                             FOUNDto = 0;
                             JOptionPane.showMessageDialog(null,"Stock quantity of selected Item No. "+itemId+" is NOT Available in = "+comboTo.getSelectedItem().toString());
                         }
                           st.close();
                           rs=null;
                         }
                        catch(SQLException ex){ }
                       }
                }

		//re-creates the connection and shows the name of the selected Item
                if(src == comboId){
                    try
                        {
                            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                            // Closes the current connection and opens a new one on each id change;
                            // if either step fails the handler returns before the name lookup, so
                            // the previous name stays shown.
                            con.close();
                            con=DriverManager.getConnection("jdbc:odbc:Music","","");
                            st = con.createStatement();
                        }
                        catch(ClassNotFoundException ex){
                                JOptionPane.showMessageDialog(null," Databse driver not found.");
                                return;
                            }
                         catch(SQLException ex){
                                JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
                                return;

                            }
                    // The item is looked up again by id, and column 2 of its row is taken as the
                    // name.
                    String qry="select * from Item where IId="+itemId+"";
                    try
                        {
                            st=null;
                            rs=null;
                            st = con.createStatement();
                            System.out.println("Before Query ");
                            rs=st.executeQuery(qry);
                            System.out.println("After item selected" );

                            rs.next();
                            txtItemName.setText(rs.getString(2));
                            st.close();
                          }
                     catch(SQLException ex){
                            System.out.println(ex);
                            // The dialog covers any failure in the lookup, including a read from a
                            // result that has no row.
                            JOptionPane.showMessageDialog(null,"Item not found.");
                        }


                              // Selecting the current index again still fires an action event on
                              // comboFrom, so the available quantity is refreshed for the newly
                              // chosen item.
                              comboFrom.setSelectedIndex(comboFrom.getSelectedIndex());
            }

            //For available Quantity of source
                if(src == comboFrom){
                    String strFr = comboFrom.getSelectedItem().toString();
                    // The source quantity comes from the source location's total table, e.g.
                    // TotalShop, and its TotQuantity column.
                    String qry2="select IID,TotQuantity from Total"+strFr+" where IId="+itemId+"";
                    try
                        {
                            st=null;
                            rs=null;
                            st = con.createStatement();
                            System.out.println("Before Query ");
                            rs=st.executeQuery(qry2);
                            System.out.println("After item selected" );
                            rs.next();
                            // Kept for the button, which subtracts the requested quantity from it
                            // to get the new source total.
                            prevQuantityFrom = rs.getInt(2);
                            txtAQuantity.setText(""+String.valueOf(prevQuantityFrom));
                                 st.close();
                             }
                    catch(SQLException ex){
                                  System.out.println(ex);
                                  // N/A marks an item that is missing at the source; the button
                                  // checks for this text and refuses to transfer.
                                  txtAQuantity.setText("N/A");
                                  JOptionPane.showMessageDialog(null,"Item not found in "+comboFrom.getSelectedItem().toString());
                              }

                              //checks that selected item is last or not if not than next
                              if(Run==440){
                              if(comboFrom.getSelectedIndex() == 4){  //if last item is selected
                              comboTo.setSelectedIndex(comboFrom.getSelectedIndex()-1);    
                              } else {comboTo.setSelectedIndex(comboFrom.getSelectedIndex()+1);}

                            }

                }

//__________________________________ SAVE THE RECORD IN DATABASE ___________________________

                if(src == btnTransfered){
                    System.out.println(" Transfered ");
                     // Checks run in order: empty quantity, same location, then item missing at
                     // the source; the texts are parsed as numbers only when all three pass.
                     if(txtQuantity.getText().equals("")){
                     JOptionPane.showMessageDialog(null, "Quantity is not provided.");
                     txtQuantity.requestFocus();
                    }
                    else if(comboFrom.getSelectedIndex() == comboTo.getSelectedIndex())
                       JOptionPane.showMessageDialog(null,"You can not Transfer Items within same location");
                    else if(txtAQuantity.getText().equals("N/A"))
                       JOptionPane.showMessageDialog(null,"Item not found in "+comboFrom.getSelectedItem().toString());
                    else{
                    int TotItemQuan, ReqItemQuan;
                    TotItemQuan = Integer.parseInt(txtAQuantity.getText());
                    ReqItemQuan = Integer.parseInt(txtQuantity.getText());

                    //the item's total at the destination as it stands now, whatever was chosen before
                    try
                        {
                            // The destination total is read again here, so the branch below uses
                            // the table as it is now and not a value from an earlier comboTo
                            // event; a failed query keeps the previous values.
                            ResultSet rsTo = con.createStatement().executeQuery("SELECT * FROM Total"+comboTo.getSelectedItem().toString()+" WHERE IId="+itemId+"");
                            FOUNDto = rsTo.next() ? 1 : 0;
                            prevQuantityTo = FOUNDto == 1 ? rsTo.getInt(2) : 0;
                        }
                        catch(SQLException ex){ }
                    
                    // With 25 at the source, 10 at the destination and 4 requested,
                    // TotQuantityFrom is 21 and TotQuantityTo is 14.
                    TotQuantityFrom = prevQuantityFrom-ReqItemQuan;
                    TotQuantityTo = prevQuantityTo+ReqItemQuan;

                    System.out.println("FROM TOT QUANTITY = "+TotQuantityFrom);
                    System.out.println("TO TOT QUANTITY = "+TotQuantityTo);
                    System.out.println("FOUNDto = "+FOUNDto);

                       //Provide validation that quantity is not more than the available quantity
                    if(TotItemQuan < ReqItemQuan){

                        JOptionPane.showMessageDialog(null,"Only "+String.valueOf(TotItemQuan)+" Items are available in "+comboFrom.getSelectedItem().toString()+" ");
                        txtQuantity.requestFocus();
                    }

                    else {

                        // When the item is absent at the destination, this branch logs the
                        // transfer, adds a detail row to the destination location table, then
                        // lowers the source total and creates the destination total row.
                        if(FOUNDto==0)   {
                                System.out.println("************** IN INSERT NEW ***********");


                                  saveTransfer(itemId);
                                  InsertNew(itemId);
                                  InsertQuantity(itemId);
                              }

                              else{
                                     // When the item is already at the destination, this branch
                                     // logs the transfer, updates both totals, then adds the
                                     // detail row; in both branches saveTransfer runs first, using
                                     // the totals computed above.
                                     System.out.println("************** IN UPDATE ***********");

                                     saveTransfer(itemId);
                                     UpdateQuantity(itemId);
                                      InsertNew(itemId);
                              }

                               //making Disable all the fields after a record is added so that
                        //every time a new fields are to be displayed.
                                txtQuantity.setEditable(false);
                                 btnTransfered.setEnabled(false);
                                 comboId.setEnabled(false);
                                 comboFrom.setEnabled(false);
                                 comboTo.setEnabled(false);

                        }
                   } //end else

        } //end if button
}
//======================================== METHOD SAVE for TRANSFERETION TABLE ============================================= 
//SAVES THE RECORDS IN TRANSWER TABLE
public void saveTransfer(int itemId){

               // TrId stays 0 if reading the last id fails, and that 0 is then used as the new
               // row's id.
               int TrId = 0;
               try
                        {

                              //___________ FOR INCREAMENTAL ORDER NUMBER __________
                                  Statement st = con.createStatement(
                                  ResultSet.TYPE_SCROLL_INSENSITIVE,
                                  ResultSet.CONCUR_UPDATABLE);
                                  // A scroll-insensitive result lets afterLast and previous place
                                  // the cursor on the last row returned.
                                  ResultSet rs = st.executeQuery(
                                  "SELECT TId FROM Transfer");
                                  // If the last TId returned is 57, the new transfer gets 58; with
                                  // no ORDER BY, the last row is simply the last one the query
                                  // returns.
                                  rs.afterLast();
                                  rs.previous();

                                  //next TId is the last one plus 1
                                  TrId = rs.getInt(1)+1;
                                  System.out.println("TRANSACTION ID = "+TrId);
                        }

                            catch(SQLException se)
                            {
                                System.out.println(" ERROR in Transfer Id "+se);
                            }

              // Values for the Transfer row come from this row's fields and from the totals the
              // button computed just before this call.
              String strName = txtItemName.getText();
              String strFrom = comboFrom.getSelectedItem().toString();
              String strTo = comboTo.getSelectedItem().toString();
              int iAQuantity = Integer.parseInt(txtAQuantity.getText());
              int iTotQuantityFrom = TotQuantityFrom;
              int iQuantity = Integer.parseInt(txtQuantity.getText());
              // iUQuantity is the destination total before the transfer, and iTotQuantity is the
              // total after it.
              int iUQuantity = prevQuantityTo;
              int iTotQuantity = TotQuantityTo;


             //___________ For Transaction date__________
                  GregorianCalendar date=new GregorianCalendar();
                  //date.get(Calendar.DATE) returns the date of the month as integers
                  int day=date.get(Calendar.DATE);
                  //date.get(Calendar.MONTH) returns the month of the year as integers (0-based)
                  int intMonth=date.get(Calendar.MONTH) + 1;
                  //date.get(Calendar.YEAR) returns the year as integers
                  int year=date.get(Calendar.YEAR);
             //For staff Name
                 String strStaff = MainWindow.userName;
                 //NEW RECORD IN TRANSFER TABLE
                 String newTrn = "INSERT INTO Transfer VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                 // The fourteen placeholders are bound in the Transfer table's column order: id,
                 // item id, name, source, destination, available, new source total, quantity, old
                 // and new destination totals, day, month, year and staff name.
                 System.out.println(newTrn);

                    try
                        {
                            PreparedStatement st1 = con.prepareStatement(newTrn);
                            st1.setInt(1, TrId);
                            st1.setInt(2, itemId);
                            st1.setString(3, strName);
                            st1.setString(4, strFrom);
                            st1.setString(5, strTo);
                            st1.setInt(6, iAQuantity);
                            st1.setInt(7, iTotQuantityFrom);
                            st1.setInt(8, iQuantity);
                            st1.setInt(9, iUQuantity);
                            st1.setInt(10, iTotQuantity);
                            st1.setInt(11, day);
                            st1.setInt(12, intMonth);
                            st1.setInt(13, year);
                            st1.setString(14, strStaff);
                            
                            st1.execute();
                        }
                    catch(SQLException ex){ System.out.println("EROOR in Transfer Q = "+ex); }
}
//====================================== METHOD UPDATEQUANTITY ===============================================
// Called when the item already exists at the destination. It performs two operations:
//						 1) decrease quantity from the previous total quantity from the selected fromlocation.
//						 2) increase quantity of previous total quantity from the tolocation 

public void UpdateQuantity(int itemId){

				String strF,strt2,strt3,strm;
				int sQuantity,iQuantity,totQ;

                               // The new source total is the shown available amount minus the
                               // request, e.g. 25 - 4 = 21; the new destination total is the
                               // request plus prevQuantityTo, e.g. 4 + 10 = 14.
                               iQuantity = Integer.parseInt(txtAQuantity.getText());
                               sQuantity = Integer.parseInt(txtQuantity.getText());
                               totQ = iQuantity-sQuantity;
                               sq = sQuantity+prevQuantityTo;
			       strF=comboFrom.getSelectedItem().toString();		

				// The item id and total are ints parsed or computed above, and the location name
				// comes from the fixed combo list, so the SQL text is built from those values
				// only.
				strt2="Update Total"+strF+" set TotQuantity="+totQ+" Where IId="+itemId+"";
                                System.out.println(""+strt2);

                             System.out.println("Requested quantity = "+sQuantity);
                             System.out.println("Prev quantity = "+prevQuantityFrom);   
                             System.out.println("Total Quantity = "+sq);   
                             System.out.println(" NEXT LINE ");

                            //CODE FOR UPDATE source Total TABLE QUANTITY
                       try
                                    {
                                        System.out.println(" IN TRY ");
                                        System.out.println(" After 1 ");
                                        st3=null;
                                        st3 = con.createStatement();
                                       System.out.println(" Before Update 1 ");
                                        st3.executeUpdate(strt2);

                                        System.out.println(" After Update 1 ");

                                       }
                                       catch(SQLException ex){
                                            System.out.println(ex);
                                             JOptionPane.showMessageDialog(null,""+ex);
                                       }

                                try
                                    {   

                                        strm=comboTo.getSelectedItem().toString();		

				strt3="Update Total"+strm+" SET TotQuantity="+sq+" Where IId="+itemId+"";

                                        st4=null;
                                        st4 = con.createStatement();
                                        System.out.println(" Before Update 2 ");
                                        st4.executeUpdate(strt3);
                                        System.out.println(" After Update 2 ");
                                        con.commit();
                                        st4.close();
                              }
                                catch(SQLException ex){
                                        System.out.println(ex);
                                        JOptionPane.showMessageDialog(null,""+ex);
                                       }

    }

//==================================== METHOD INSERTQUANTITY ==================================================
// Decreases the source total and adds a new total row for the item at the destination.

public void InsertQuantity(int itemId){
        // The quantity entered becomes the item's whole total at the destination, since the item
        // had no total row there before.
        int uQuant = Integer.parseInt(txtQuantity.getText());

        System.out.println("\n\n\t.............. IN INSERT ..........."+itemId);
        String quantityTo = "Total"+comboTo.getSelectedItem().toString();
        String strFrom = comboFrom.getSelectedItem().toString();
                     
         String str3;

         // The source total becomes TotQuantityFrom, which the button computed just before calling
         // this method.
         str3="Update Total"+strFrom+" set TotQuantity="+TotQuantityFrom+" Where IId="+itemId+"";

            //CODE FOR UPDATE source Total TABLE QUANTITY
                       try
                                    {
                                        System.out.println(" IN TRY ");
                                        System.out.println(" After 1 ");
                                        st3=null;
                                        st3 = con.createStatement();
                                       System.out.println(" Before Update 1 ");
                                        st3.executeUpdate(str3);

                                        System.out.println(" After Update 1 ");

                                       }
                                       catch(SQLException ex){
                                            System.out.println(ex);
                                             JOptionPane.showMessageDialog(null,""+ex);
                                       }

         
           try
         {
             Statement st=null;
             st = con.createStatement();
             // The destination total row has two values, item id then quantity, e.g. INSERT INTO
             // TotalGodown1 VALUES(7,4).
             String sqlInsert="INSERT INTO "+quantityTo+" VALUES("+itemId+","+uQuant+")";

             System.out.println(sqlInsert);

             st.execute(sqlInsert);

             System.out.println("Inserted Successfully");
             System.out.println("TOTAL QUANTITY = "+uQuant);

         }

         catch(SQLException se){
                             JOptionPane.showMessageDialog(null,"Error while inserting data. "+se);
                            }
                            
}

//======================================= METHOD INSERTNEW ===================================================
// Inserts a record of the transferred item into the destination location table.

public void InsertNew(int itemId){
        System.out.println(" INSERT NEW FUNCTION");

                try{

                    System.out.println("\n\n\n\n\n\n\t\t --------- IN FIRST TRY CATCH OF INSERT NEW FUNCTION -------");
                    // Detail tables are named after the location alone, e.g. Shop or Godown1,
                    // while total tables add the Total prefix.
                    String inTo = comboTo.getSelectedItem().toString();
                    String sFrom = comboFrom.getSelectedItem().toString();

                    Statement st7 = con.createStatement();
                    // Item details are copied from the source location's detail table, so the item
                    // needs a row there for the insert below to happen.
                    ResultSet rsetTo = st7.executeQuery("SELECT IId,IName,Vendor,MinStock FROM "+sFrom+" WHERE IId="+itemId+"");

                    rsetTo.next();         //here exception occurs which is handled
                
                String strInam = rsetTo.getString(2);
                System.out.println("inte name : "+strInam);

                String strTVendor = rsetTo.getString(3) ;
                System.out.println("vendor : "+strTVendor);

                int intUQ = Integer.parseInt(txtQuantity.getText());
                // Records where the stock came from as TF plus the source name, e.g. TFGodown3.
                String strSFrom = "TF"+comboFrom.getSelectedItem().toString();

                int minStock = rsetTo.getInt(4) ;
                System.out.println("inte name : "+minStock);

                //Date for the entry
                GregorianCalendar date=new GregorianCalendar();
  //date.get(Calendar.DATE) returns the date of the month as integers
                  int day=date.get(Calendar.DATE);
                    //date.get(Calendar.MONTH) returns the month of the year as integers (0-based)
                  int intMonth=date.get(Calendar.MONTH) + 1;
                //date.get(Calendar.YEAR) returns the year as integers
                  int year=date.get(Calendar.YEAR);
                //Generating the name of Staff
                  String Staff = MainWindow.userName;


                  
                int totQ = Integer.parseInt(txtAQuantity.getText());
                int prevQ = Integer.parseInt(txtQuantity.getText());

                // The eleven values follow the destination table's column order: id, name, vendor,
                // quantity moved, origin tag, minimum stock, day, month, year, staff name, and the
                // destination total before the transfer.
                String str4="INSERT INTO "+inTo+" VALUES(?,?,?,?,?,?,?,?,?,?,?)";

                        System.out.println(str4);
                                try
                                    {
                                        st=null;
                                        PreparedStatement pst = con.prepareStatement(str4);
                                        st = pst;
                                        pst.setInt(1, itemId);
                                        pst.setString(2, strInam);
                                        pst.setString(3, strTVendor);
                                        pst.setInt(4, intUQ);
                                        pst.setString(5, strSFrom);
                                        pst.setInt(6, minStock);
                                        pst.setInt(7, day);
                                        pst.setInt(8, intMonth);
                                        pst.setInt(9, year);
                                        pst.setString(10, Staff);
                                        pst.setInt(11, prevQuantityTo);
                                        System.out.println(" BEFORE INSERT NEW RECORD. ");                                       
                                        // execute returns true only when the statement yields a
                                        // result set, so for an INSERT the printed value is false
                                        // even when the row was added.
                                        boolean success = pst.execute();
                                        System.out.println(" AFTER INSERT NEW RECORD. ");
                                        System.out.println("TOTAL RECORD INDERTED :"+success);
                                      }

                                       catch(SQLException ex){
                                        System.out.println(ex);
                                        }
                            }

                          catch(SQLException ex){
                                            // Reached when the source lookup fails, e.g. when the
                                            // source table has no row for the item; the error only
                                            // goes to the console and no detail row is inserted.
                                            System.out.println(ex);
                                            }            


}//end InsertNew Method
}	//end class Transfer
