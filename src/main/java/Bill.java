import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Internal frame that builds one bill. Customer details sit at the top, and one item row is added
 * per plus click. totAmount keeps the total, and the bill is saved to Bill and BillView.
 */
public class Bill extends JInternalFrame implements ActionListener,FocusListener
{
    private JPanel panTop,panBill,bottomPane;
    private JLabel lblDate,dispDate,lblCName,lblCAdd,lblCustType,lblDiscount,
            lblBillNo,lblBillNo1,lblTime;

    private JTextField txtCName,txtQuantity,txtDiscount,txtItemName,txtItemRate;
    private JTextField txtCust,txtTotAmount;
    private JComboBox comboId,custType;
    private JTextArea txtCAdd;
    /**
     * Item ids from table Item for each row's combo; grows as needed.
     */
    private String cn1[]=new String[100];

    private JLabel lblItemNo,lblItemName,lblQuantity,lblRate,lblAmount,lblTotAmount;
    // st->Statement    rs->ResultSet
    private int id,im,iy;
    private JButton btnPlus,btnSave,btnClear,btnPrint,btnCancel;
    private ResultSet rs=null;
    private Statement st=null;
    private Connection con=null;

    private static float floatRRate;
    /**
     * Static, so every Bill frame shares y and totAmount, and each constructor resets both.
     */
    private static int y;
    private static double totAmount;
    private int BillNo=0,intDiscount=0;
    /**
     * Column 2 of ItemRate for the selected item; the base for wholesale amounts.
     */
    private double PRate=0.0;
    Bill()
    {
        //  Create a new internal frame
        super("Create BIll",false,true,false,true);

        setSize(550,580) ;
        setLocation(200,20);
        //  Set the absolute postion on y axis for addCompo() method
        //  Rows of items start just below the table heading
        y=265;
        //  Set Initial value of totAmount for Total Amount of the Item
        totAmount=0;

        //	Construct a JLabel showing Bill no  and set bounds for it
        lblBillNo=new JLabel("Bill No : " ,SwingConstants.CENTER);
        lblBillNo.setBounds(15,10,70,25);
        lblBillNo.setForeground(Color.blue);

        //	Construct a new JLabel showing BIll Number assigned
        BillNo=getBillNo();
        lblBillNo1=new JLabel(""+String.valueOf(BillNo) , SwingConstants.CENTER);
        lblBillNo1.setBounds(80,10 ,100,25) ;
        lblBillNo1.setForeground(Color.white);

        //	Construct a label showing Customer Type and set bounds for it
        lblCustType=new JLabel("Customer Type ");
        lblCustType.setBounds(15,50,125,25);
        lblCustType.setForeground(Color.black);

        //	Set the bounds for combo box custType
        custType=new JComboBox();
        custType.addItem( "Retailer" );
        custType.addItem( "Wholesaler" );
        custType.setSelectedIndex(0);
        custType.setBounds(150,50,100,25);

        //	Add action listener to combo box custType
        custType.addActionListener( this);
        custType.setSelectedItem(1);

        //	Construct a new JLabel showing string Date
        lblDate=new JLabel(" Date ");
        lblDate.setBounds(400,15,85,25);
        lblDate.setForeground(Color.blue);

        //	Create a new GregorianCalendar to get the current Date
        GregorianCalendar calobj=new GregorianCalendar();
        //  Set current day in id,current month in im,current year in iy
        id=calobj.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so January reads 0 and is shown and stored as 1.
        im=calobj.get(Calendar.MONTH)+1;
        iy=calobj.get(Calendar.YEAR);
        //	Construct a new JLabel to display current date and set bounds for it
        dispDate=new JLabel("", SwingConstants.RIGHT);
        dispDate.setBounds(450,15,100,25);
        //  Make a String to put it in the label dispDate
        String s=id+" / "+im+" / "+iy;
        dispDate.setText(s);
        dispDate.setForeground(Color.WHITE);

        //	Construct a new JLabel to display current time
        lblTime=new JLabel(""+calobj.getTime().getHours()+": "+calobj.getTime().getMinutes());
        lblTime.setForeground(Color.white);

        //	create new JLabel showing string Name of Customer and set bounds for it
        lblCName=new JLabel("Name");
        lblCName.setForeground(Color.black);
        lblCName.setBounds(15,85,120,25);
        //  Construct a simple text field to get Customer Name and set bounds for it
        txtCName=new JTextField();
        txtCName.setBounds(150,85,200,25);
        txtCName.setBackground(Color.lightGray);
        txtCName.requestFocus();
        txtCName.setFont(new Font("Arial",5,14));
        txtCName.setToolTipText("Enter here Customer Name.");

        //	Add Key Listener on text field txtCName
        txtCName.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent ke)
            {
                //  To accept only characters in Customer name 
                char ch=ke.getKeyChar();
                // Only letters, backspace and space pass. Consuming the typed event keeps any
                // other character out of the field.
                if(  ( !Character.isLetter(ch) )    &&    (ch!='\b')    &&    (ch!=' ') )
                {
                    getToolkit().beep();
                    ke.consume();
                }//if
            }//keyTyped(KeyEvent ke)
        }//KeyAdapter()
        );//addKeyListener()

        //	Create new JLabel showing string Address of Customer and set bounds for it
        lblCAdd=new JLabel("Address");
        lblCAdd.setBounds(15,125,120,25) ;
        lblCAdd.setForeground(Color.black);
        //  Construct a Text Area to get the address and set bounds for it
        txtCAdd=new JTextArea();
        txtCAdd.setBackground(Color.lightGray);
        txtCAdd.setBounds(150,125,200,75 );
        txtCAdd.setFont(new Font("Arial",5,14 ));
        txtCAdd.setToolTipText("Enter here Customer Address.");

        //	Add Key Listener on text area txtCAdd
        txtCAdd.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent ke)
            {
                //  To accept only characters in Customer Address 
                char ch=ke.getKeyChar();
                // Same filter as the name, so digits, commas and Enter are refused in the address.
                if(   ( !Character.isLetter(ch) )   && (ch!='\b')  &&  (ch!=' ') )
                {
                    getToolkit().beep();
                    ke.consume();
                }//if
            }//keyTyped(KeyEvent ke)
        }//KeyAdapter()
        );//addKeyListener()
        //	Create new JPanel for top
        panTop=new JPanel();
        //  Add Bill no and date to the Top Panel
        panTop.add(lblBillNo);
        panTop.add(lblBillNo1);
        panTop.add(lblDate);
        panTop.add(dispDate);
        panTop.add(lblTime);
        panTop.setBackground(Color.darkGray);

        //	Create a new JPanel panBill
        panBill=new JPanel();
        //   Set its layout manager as null layout manager
        panBill.setLayout(null);
        //	 Construct a simple titled border with title "Customer & Bill Detail"
        TitledBorder titled=new TitledBorder(" Customer & Bill Detail ");
        panBill.setBorder(titled);
        //	Add to the panBill  the customer info componenet
        panBill.add(lblCustType);
        panBill.add(custType);
        panBill.add(lblCName);
        panBill.add(lblCAdd);
        panBill.add(txtCName);
        panBill.add(txtCAdd);
        panBill.setForeground(Color.GRAY);
        //     Set the bounds to the panBill
        panBill.setBounds(75,75,500,400);

        //  Create the table heading labels and set bounds for them
        //  Create Item No Label
        lblItemNo=new JLabel(" Item No ");
        lblItemNo.setBounds(15,220,75,25) ;
        lblItemNo.setForeground(Color.black);
        //	Create label showing string Name and set bounds for it
        lblItemName=new JLabel(" Name ");
        lblItemName.setBounds(100,220,75,25);
        lblItemName.setForeground(Color.black);
        //	Create a label showing string Quantity and set bounds for it
        lblQuantity=new JLabel(" Quantity ");
        lblQuantity.setBounds(200,220,75,25) ;
        lblQuantity.setForeground(Color.black);
        //	Construct a JLabel showing string Rate  and set bounds for it
        lblRate=new JLabel(" Rate ");
        lblRate.setBounds(300,220,75,25);
        lblRate.setForeground(Color.black);		
        //	Create  a JLabel showing string Discount and set bounds for it
        lblDiscount=new JLabel(" Discount ");
        lblDiscount.setBounds(350,220,75,25);
        lblDiscount.setForeground(Color.black);
        //	Construct a JLabel showing string Amount  and set bounds for it
        lblAmount=new JLabel(" Amount ");
        lblAmount.setBounds(425,220,75,25);
        lblAmount.setForeground(Color.black);
        //  Add the above labels to the JPanel panBill
        panBill.add(lblItemNo);
        panBill.add(lblItemName);
        panBill.add(lblQuantity);
        panBill.add(lblRate);
        panBill.add(lblAmount);
        panBill.setBackground(Color.gray);

        //  Create bottom JPanel
        bottomPane=new JPanel();
        //  Set the layout as Flow Layout
        bottomPane.setLayout(new FlowLayout());		
        //	Construct save button with "Save"	
        btnSave=new JButton(" Save ");
        //	Construct print button with "Print"	
        btnPrint=new JButton(" Print ");		
        //	Construct clear button with caption "Clear"
        btnClear=new JButton(" Clear ") ;
        //	Construct cancel button with caption "Cancel"
        btnCancel=new JButton(" Cancel ");
	//  Add Action Listeners to all the 4 buttons
        btnSave.addActionListener( this);
        btnPrint.addActionListener( this);
        btnClear.addActionListener( this );
        btnCancel.addActionListener( this );
        //  Add the buttons to the bottom  panel
        bottomPane.add(btnSave);bottomPane.add(btnPrint);
        bottomPane.add(btnClear);bottomPane.add(btnCancel);
        bottomPane.setBackground(Color.darkGray);
        //	Make the Internal Frame visible
        setVisible( true);

        //  Set the border for panel panTop
        panTop.setBorder(new TitledBorder(""));
        //  Set the border for panel bottomPane
        bottomPane.setBorder( new TitledBorder("") );
        //	Add panel panel panTop to the Internal Frame
        getContentPane().add(panTop,BorderLayout.NORTH );
        //	Add panBill to the Internal Frame
        getContentPane().add( panBill,BorderLayout.CENTER );
        //	Add bottom panel to the Internal Frame at south
        getContentPane().add(bottomPane,BorderLayout.SOUTH );
        //  Add the first item row
        addCompo(0);
    }//BILL()
    
    /**
     * Opens con and finds the next bill number. Ends the program on a driver or connection
     * failure. con stays non-null after it is closed here, which addCompo relies on.
     */
    int getBillNo()
    {
        // Load the JDBC-ODBC  bridge driver
        try
        {
            Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
            con=DriverManager.getConnection("jdbc:odbc:Music" ,"","" );
            st=con.createStatement ();
        }//try
        catch( ClassNotFoundException cne )
        {
            JOptionPane.showMessageDialog(null,   " Databse driver not found." );
            System.exit( 0);
        }//catch
        catch(SQLException sq)
        {
            JOptionPane.showMessageDialog(null,   "Unable to Connect to Database." );
            System.exit( 0);
        }//catch
        int last=0;
        Statement sts=null;
        ResultSet rs1=null;
        try
        {
            // A scrollable result set is needed for afterLast() and previous(). A forward-only one
            // could not step back to the last row.
            sts=con.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,ResultSet.CONCUR_UPDATABLE );
            rs1=sts.executeQuery("SELECT * FROM Bill");
            rs1.afterLast();
            rs1.previous();
            // The next bill number is the first column of the last row returned plus one, so a
            // last row of 41 gives 42. An empty table or any SQLException leaves it at 0.
            last=rs1.getInt(1)+1;
            System.out.println("Bill no is = "+last);
        }
        catch(SQLException sq)
        {
            System.out.println("Sumeet "+sq);
        }
        finally
        {
            try
            {
                con.close();
                sts.close();
                rs=null;
            }
            catch( SQLException  ex )
            {}
        }

        return last;
    }
    
    /**
     * Adds one item row at y plus step, so steps 0, 40, 40 give rows at 265, 305 and 345. The row
     * fields and btnPlus are replaced each time, so the handlers act on the newest row only. Older
     * rows stay drawn but are no longer referenced.
     */
    void  addCompo(int step)
    {
        y+=step;
        try
        {
            Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
            con.close();
            con=DriverManager.getConnection("jdbc:odbc:Music" ,"","" );
            con.createStatement ();
        }//try
        catch( ClassNotFoundException cne )
        {
            JOptionPane.showMessageDialog(null,   " Databse driver not found." );
            System.exit( 0);
        }//catch
        catch(SQLException sq)
        {
            JOptionPane.showMessageDialog(null,   "Unable to Connect to Database." );
            System.exit( 0);
        }//catch
        //	Construct a new combo box comboId and set its bounds
        comboId=new JComboBox();
        comboId.setBounds(15,y,50,25) ;
        comboId.setBackground(Color.lightGray);
        try
        {
            int i=0;
            Statement st=con.createStatement();
            //	Execute the query
            rs=st.executeQuery("Select IId,IName from Item");
            //	Repeat loop till rs has a next row
            while(rs.next())
            {
                //	Add the item id to combo box comboId
                if(i==cn1.length)
                    cn1=Arrays.copyOf(cn1,i+100);
                cn1[i]=rs.getString( 1);
                i++;
            }
            for (int j=0;j<i;j++)
            {
                comboId.addItem(cn1[j]);
            }
            //	ADD action listener to combo box comboId
            comboId.addActionListener(this);
            comboId.setSelectedItem(1);
            con.close();
            st.close();
        }//try
        catch( SQLException  se )
        {
            //	Shows the particular message 
            JOptionPane.showMessageDialog(null,  "A Problem Occurs While Loading Form.");
            //	Close the frame
            dispose();
        }//catch
        //	Construct a new text box txtItemName and set its bounds
        txtItemName=new JTextField();
        txtItemName.setBounds(75,y,100,25);
        txtItemName.setEditable(false);
        txtItemName.setBackground(Color.lightGray);

        //	Construct a new text box txtQuantity and set its bounds
        txtQuantity=new JTextField();
        txtQuantity.setBounds(200,y,50,25);
        txtQuantity.setFont( new Font("Arial",Font.BOLD,12));
        txtQuantity.setBackground(Color.lightGray);

        //	ADD the key listener on text box
        txtQuantity.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent ke)	
            {
                //	Take the char inpute in character ch
                char ch=ke.getKeyChar();
                //	Check it is the digit or not if not than event cancel it
                if( !Character.isDigit(ch) )
                {
                    //	Make a beep sound
                    getToolkit().beep();
                    //	event cancellation
                    ke.consume();
                }//if
            }//keyTyped()
        }//KeyAdapter()
        );//addKeyListener()
        //	Construct a new text box txtItemRate and set its bounds
        txtItemRate=new JTextField(  );
        txtItemRate.setBounds(275,y,75,25) ;
        txtItemRate.setBackground(Color.lightGray);

        //	ADD the key listener on text box
        txtItemRate.addKeyListener( new KeyAdapter()
		{
			public void keyTyped(KeyEvent ke)	
			{
				//	Take the char inpute in character ch
				char ch=ke.getKeyChar();
				//	Check it is the digit or not if not than event cancel it
				if(    (!Character.isDigit(ch))&&(ch!='.')   )
				{
					//	Make a beep sound
					getToolkit().beep();
					//	event cancellation
					ke.consume();
				}//if
			}//keyTyped()
		}//KeyAdapter()
        );//addKeyListener()

        //	Construct a new text box txtDiscount and set its bounds
        txtDiscount=new JTextField( );
        txtDiscount.setBounds(365,y,35,25);
        txtDiscount.setBackground(Color.lightGray);

        //	ADD the key listener on text box
        txtDiscount.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent ke)
            {
                char ch=ke.getKeyChar();
                if(  (!Character.isDigit(ch))&&(ch!='.')  )
                {
                    getToolkit().beep();
                    ke.consume();
                }//if
            }//keyTyped()
        }//KeyAdapter()
        );//addKeyListener()

        lblAmount=new JLabel("Rs:");
        lblAmount.setBounds(410,y,75,25);
        lblAmount.setFont(new Font("ARIAL",5 ,15) );

        lblTotAmount=new JLabel("Total Amount");
        lblTotAmount.setBounds(400,100,120,50);
        lblTotAmount.setFont(new Font("ARIAL",5 ,20) );

        //  One total field for the whole bill, made with the first row
        if(txtTotAmount==null)
            txtTotAmount=new JTextField();
        // Re-added to panBill with every row. Adding a component to the container it is already in
        // still leaves one copy.
        txtTotAmount.setBounds(400,150,100,50);
        txtTotAmount.setFont(new Font("ARIAL",5 ,17) );
        txtTotAmount.setBackground(Color.lightGray);
        txtTotAmount.setEditable(false);

        //	Construct a button with icon which you find in Images folder and set its bounds
        btnPlus=new JButton(new ImageIcon("Images/add.gif"));
        btnPlus.setBounds(475,y,25,25);
        btnPlus.addActionListener(this);
     
        // Whether the discount field shows follows the customer type chosen when the row is made.
        if(custType.getSelectedIndex()==0)
        {
            txtDiscount.setEditable(true);
            txtDiscount.show(true); lblDiscount.show(true);
        }
        else
        {
            txtDiscount.setEditable(false) ;
            txtDiscount.show(false);lblDiscount.show(false);
        }
        //	Add all the above GUI components to the JPanel panBill
        panBill.add(lblTotAmount);
        panBill.add(txtTotAmount);	panBill.add(lblAmount);
        panBill.add(btnPlus);		panBill.add(comboId);
        panBill.add( txtItemName );	panBill.add( txtQuantity );
        panBill.add(txtItemRate );
        panBill.add(lblDiscount);	panBill.add(txtDiscount);
        panBill.revalidate();
        panBill.repaint();
        //  Load the name and rate of the row's first item
        if(comboId.getItemCount()>0)
            comboId.setSelectedIndex(0);
    }//addCompo()
    
    public void actionPerformed(ActionEvent ade)
    {
        Object source=ade.getSource();
        // Load the JDBC-ODBC  bridge driver
        try
        {
            Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
            con.close();
            con=DriverManager.getConnection("jdbc:odbc:Music" ,"","" );
            st=con.createStatement ();
        }//try
        catch( ClassNotFoundException cne )
        {
            JOptionPane.showMessageDialog(null,   " Databse driver not found." );
            return;
        }//catch
        catch(SQLException sq)
        {
            JOptionPane.showMessageDialog(null,   "Unable to Connect to Database." );
            return;
        }//catch
        if(source==btnCancel)
        {
            //	Refuse to close while the bill is not yet saved
            if(btnSave.isEnabled()==true)
            {
                //	Make a beep sound
                Toolkit.getDefaultToolkit().beep();
                JOptionPane.showMessageDialog(null,  " Please Save the Bill before cancel");
                btnSave.requestFocus();
            }//if
            else
            {
                // Reached only after saving, when the button reads Close.
                dispose();
            }//else
        }//if
        
        if(source==btnClear)
        {
            // Clears only the name, the address and the current row's quantity. Added rows, stock
            // and the running total stay as they are.
            txtCName.setText("");
            txtCAdd.setText("")  ;
            txtQuantity.setText("");
        }//if
        
        if( source==btnPlus)
        {	
            //	Take the Customer type and put it in strCustType string
            String strCustType=custType.getSelectedItem().toString();
            // Emptied here and rewritten by the amount calculation once the row passes the checks.
            txtTotAmount.setText(""); 
            System.out.println(""+strCustType);
            if( txtCName.getText().equals("") )
            {
                JOptionPane.showMessageDialog(null," Please Enter Customer Name.");
                txtCName.requestFocus();
            }//if
            else if( txtCAdd.getText().equals("") )
            {
                JOptionPane.showMessageDialog(null,  " Please Enter Customer Address.");
                txtCAdd.requestFocus();
            }//if	
            else if( txtQuantity.getText().equals("")  )
            {
                JOptionPane.showMessageDialog(null,  "Quantity is not provided.");
                txtQuantity.requestFocus();
            }//if
            else if( txtItemRate.getText().equals(""))
            {
                JOptionPane.showMessageDialog(null,  "Item rate is not provided.");
                txtItemRate.requestFocus();
            }//if
            else if( strCustType.equals("Retailer") )
            {
                if(  txtDiscount.getText().equals("")    )
                {
                    JOptionPane.showMessageDialog(null,  "Discount is not provided.");
                    txtDiscount.requestFocus();
                }//if
                else
                {
                    // Disabled before saving so the same row cannot be added twice. saveRow
                    // re-enables it only when stock is short; otherwise addCompo supplies a new
                    // button.
                    btnPlus.setEnabled(false);
                    calAmount();
                    saveRow();
                }//else
            }//else if for Retailer
            else if(  strCustType.equals( "Wholesaler") )
            {
                txtItemRate.setEditable(false);
                // Wholesalers get no discount here, but saveRow still parses this field, so it
                // must hold a number.
                txtDiscount.setText("0.0");
                if( txtQuantity.getText().equals("") )
                {
                    JOptionPane.showMessageDialog(null, "Quantity is not provided.") ;
                    txtQuantity.requestFocus();
                }//if
                else
                {
                    btnPlus.setEnabled(false);
                    // Uses PRate from the last item lookup, not the text in the rate field.
                    calWholesalerAmount(PRate);
                    saveRow();
                }//else
            }//else if
        }//if

        //  If a  combo box id is selected
        if(source==comboId)
        {
            //	Get the selected item id as an int
            int intid=Integer.parseInt(comboId.getSelectedItem().toString());
            //	Get the item name based on the id slected and put it in rs
            String nameStr="select IId,IName from Shop where IId="+intid+"";
            try
            {
                st=null;rs=null;
                st=con.createStatement();
                rs=st.executeQuery(nameStr);
                rs.next();
                txtItemName.setText(rs.getString(2));
                st.close();
            }
            catch( SQLException sq)
            {
                JOptionPane.showMessageDialog(null,   "Name ERROR" +sq);
            }
			  String rateStr	="SELECT * FROM ItemRate WHERE IId="+intid+"";
            try
            {
                Statement st  =  con.createStatement(  );
                ResultSet rs1=st.executeQuery(rateStr);
                rs1.next(  );
                // Column 2 becomes PRate, the wholesale base; column 3 is shown as the retail
                // rate.
                PRate=rs1.getDouble( 2 );
                txtItemRate.setText( rs1.getString( 3));
            }
            catch( SQLException  se)
            {
                JOptionPane.showMessageDialog(null,    "RATE ERROE :" +se );
            }
            // For Wholesaler (index 1) the shown rate becomes PRate, matching what
            // calWholesalerAmount charges.
            if(custType.getSelectedIndex()==1)
            {
                txtItemRate.setText("");
                txtItemRate.setText(String.valueOf(PRate));
            }
        }//if

        //  If a  customer type combo is choosen
        if(source==custType)
        {
            String pro=custType.getSelectedItem().toString();
            System.out.println(""+pro);
            if(pro.equals("Retailer"))
            {
                System.out.println("I am in Retailer");
                // Applies to the current row only; rows already added keep their values.
                txtItemRate.setText("");
                txtItemRate.setEditable(true);
                txtDiscount.setEditable(true);
                txtDiscount.setText("0");
                txtDiscount.show(true);
                lblDiscount.show(true);
            }//if
            else if(pro.equals("Wholesaler"))
            {
                System.out.println("I am in Wholesaler");
                txtDiscount.setText("0.0");
                txtItemRate.setEditable(false);
                txtDiscount.setEditable(false);
                txtDiscount.show(false);
                lblDiscount.show(false);
            }//else if
        }//if

        if( source==btnSave)
        {
            // Disabled first so a second click cannot insert the same bill again. An enabled Save
            // is what makes Cancel refuse to close.
            btnSave.setEnabled(false);
            btnCancel.setText(" Close ");
			  String ctype = custType.getSelectedItem().toString();
				String cust = txtCName.getText();
			  String caddr = txtCAdd.getText();
			  double tot = totAmount;
			  // Columns in order: bill number, customer type, name, address, day, month, year,
			  // total, user name.
			  String query2="INSERT INTO Bill VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";
            try
            {
                PreparedStatement ps = con.prepareStatement( query2 );
                ps.setInt( 1, BillNo );
                ps.setString( 2, ctype );
                ps.setString( 3, cust );
                ps.setString( 4, caddr );
                ps.setInt( 5, id );
                ps.setInt( 6, im );
                ps.setInt( 7, iy );
                ps.setDouble( 8, tot );
                ps.setString( 9, String.valueOf( MainWindow.userName ) );
                // An insert returns no result set, so execute gives false when it ran.
                boolean bl = ps.execute();
                if( !bl)
                {
					JOptionPane.showMessageDialog(null,   "Record has been saved.");
                }
                else
                {
					JOptionPane.showMessageDialog(null,   "Problem in saving the record" );
                }
            }//try
            catch( SQLException  se )
            {
				// Every SQLException here is reported as already saved.
				JOptionPane.showMessageDialog(null,  " Record already saved.");
            }//catch
        }//if
    }//actionPerformed()

    /**
     * The retail line amount is rate times quantity minus a flat discount. For example, 12.5 x 4 -
     * 5 = 45.0. The discount is an amount, not a percentage. A field that will not parse throws
     * NumberFormatException to the caller.
     */
    public void calAmount()
    {
        double number1=0;
        number1=Double.parseDouble(txtItemRate.getText())*Integer.parseInt(txtQuantity.getText()) - Double.parseDouble(txtDiscount.getText());
        lblAmount.setText(String.valueOf(number1));
        totAmount+=number1;
        txtTotAmount.setText(String.valueOf(totAmount));
    }//calAmount()

    /**
     * x is PRate. Charges 90% of x per unit: x = 20 and quantity 5 give 100 - 10 = 90.0.
     */
    public void calWholesalerAmount(double x)
    {
        double number=0;
        double number1=0;
        //  Fails on a malformed rate, as for retail items
        Double.parseDouble(txtItemRate.getText());
        number1=Integer.parseInt(txtQuantity.getText());
        //  Wholesalers get 10% off the purchase rate
        number=( x*number1) -((x*10/100)*number1);
        lblAmount.setText(String.valueOf(number));
        totAmount+=number;
        txtTotAmount.setText(String.valueOf(totAmount));
    }//calWholesalerAmount()
   
    /**
     * Records the current row: checks stock in TotalShop, lowers it, inserts a BillView line, then
     * opens the next row. Any exception, including a number that will not parse, is swallowed by
     * the outer catch with no message.
     */
    public void saveRow()
    {
	 try
	 {
		int intid=Integer.parseInt(comboId.getSelectedItem().toString()) ;
		String iname=txtItemName.getText().toString();
		int cQty = Integer.parseInt(txtQuantity.getText());
		double rRate = Double.parseDouble( txtItemRate.getText( ) );
		double dis   = Double.parseDouble( txtDiscount.getText( ) );
		// Read back from the label that the amount calculation just set.
		double amt   = Double.parseDouble( lblAmount.getText()  );
		int prevQty = 0 , last = 0;
					System.out.println( "intid  = "+intid );
					System.out.println( "I Name = "+iname );
					System.out.println( "Cur Q  = "+cQty  );
                                        System.out.println( "RRate = "+rRate  );
					System.out.println( "discount = "+dis );
					System.out.println( "Amount = "+amt   );
					try
					{
					String qtySql="SELECT * FROM TotalShop WHERE IId="+intid ;
					Statement stQty=con.createStatement(  );
					ResultSet rsQty=stQty.executeQuery(qtySql);
					rsQty.next(  );
					// If this lookup fails, prevQty stays 0 and any positive quantity is refused
					// below.
					prevQty = rsQty.getInt(2);
					}
					catch( SQLException sq)
					{
						JOptionPane.showMessageDialog(null,   " Update 1 "+sq);
					}
					System.out.println( "Prev Q = "+prevQty );
					// A refused sale takes the amount already added back off the total and
					// re-enables btnPlus for another try.
					if( prevQty < cQty )
					{
						JOptionPane.showMessageDialog(null,  " You can not sale this product.\n\n Avalilable Min. Quantity is "+prevQty );
						btnPlus.setEnabled( true );
						totAmount-=amt;
						txtTotAmount.setText(String.valueOf(totAmount));
					}
					else
					{
					  	// Stock of 1 to 10 before the sale only adds a warning; the update matches
					  	// the else branch. For example, 8 in stock less 3 sold writes 5.
					  	if( prevQty > 0 && prevQty <= 10 )
					   	{
							JOptionPane.showMessageDialog(null,  " Quantity is less than the Minimum Quantity Level. " );
							if( prevQty == 0 )
							{
								JOptionPane.showMessageDialog(null,  " You can not sale this product.\n\n Avalilable Min. Quantity is "+prevQty );
								btnPlus.setEnabled( true );
							}
							else
							{
								int Qty = prevQty - cQty;
                        					try
                        					{
									Statement stup = con.createStatement();
									String updatesqls="Update TotalShop set TotQuantity="+Qty+" Where IId="+intid+"" ;
                                                                        int intup = stup.executeUpdate( updatesqls );
                                                                        System.out.println( intup );
								}
								catch( SQLException  se )
								{
									System.out.println( se );
								}
							}
						}//if
						else
						{
							// For example, 50 in stock less 3 sold writes 47.
							int Qty = prevQty - cQty;
						try
						{
								Statement stup = null;
								stup = con.createStatement();
								String updatesqls ="UPDATE TotalShop SET TotQuantity="+Qty+" WHERE IId="+intid+"" ;
								int intup = stup.executeUpdate( updatesqls );
								System.out.println( intup );
							}
							catch( SQLException  se )
							{
								System.out.println( se );
							}
						}//else
					try
					{
						String sqlRow="INSERT INTO BillView VALUES(?, ?, ?, ?, ?, ?, ?)";
						PreparedStatement ps = con.prepareStatement( sqlRow );
						// Line columns in order: bill number, item id, name, quantity, rate,
						// discount, amount.
						ps.setInt( 1, BillNo );
						ps.setInt( 2, intid );
						ps.setString( 3, iname );
						ps.setInt( 4, cQty );
						ps.setDouble( 5, rRate );
						ps.setDouble( 6, dis );
						ps.setDouble( 7, amt );
						boolean bl = ps.execute(   );
						if( !bl)
						   	JOptionPane.showMessageDialog(null,  " Record Added. "  );
						else 	
							JOptionPane.showMessageDialog(null,  " Problem in producing bill. "  );
					}
					catch( SQLException  se )
					{
						JOptionPane.showMessageDialog(null,  " Insert 2 "+se  );
					}
					// The next row opens whether or not the insert succeeded. addCompo swaps con
					// for a new connection, so the commit and close below act on that one.
					addCompo(40);
					con.commit(  );
					con.close(   );		
				}//else
			}//try
	 		catch( Exception  e ){	}
	}//saveRow()
	
	/**
	 * Empty bodies satisfy FocusListener; focus changes need no handling.
	 */
	public void focusGained( FocusEvent fe){}
    public void focusLost( FocusEvent fe){}
}//class BIll
