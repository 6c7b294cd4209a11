import java.awt.Color;
import java.awt.FlowLayout;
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

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class PurchaseEntry extends JInternalFrame implements ActionListener,FocusListener
{
	private JPanel panPurchase;
	private JLabel lblItemId,lblItemName,lblItemPRate,lblItemRRate,lblVendor,lblQuantity,lblMoveTo,lblDate,lblMinStock,lblPrevStock,dispDate,lblTemp;
	private int id,selectedItemId=0;
	int im,iy;
	private String s[] = new String[100];
	private String itemName;
	private JTextField txtItemName,txtItemPRate,txtItemRRate,txtVendor,txtQuantity,txtDate,txtMinStock,txtPrevStock;
	private JComboBox comboItemId,comboMoveTo;
	JButton btnSave,btnClear,btnCancel;

	private Statement st=null;
	private Connection con=null;
	ResultSet rs=null;

	//Other Variables......
	private int FOUND=0,FOUND1=0;
	private int totQuantity=0,prevQuantity=0;

	PurchaseEntry()
	{
		super("Purchase Entry",false,true,false,true);
		setSize(310,410);

		lblTemp = new JLabel("------------------------------------------------------------------");
		lblTemp.setBounds(15,32,300,10);
		
		try{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con=DriverManager.getConnection("jdbc:odbc:Music","","");
			st=con.createStatement();
		}catch(ClassNotFoundException ce2){
			JOptionPane.showMessageDialog(null," Databse driver not found.");
			System.exit(0);
		}catch(SQLException se2){
			JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
			System.exit(0);}

		lblDate= new JLabel(" Date ");
		lblDate.setBounds(175,15,85,25);
		lblDate.setForeground(Color.BLACK);

		GregorianCalendar cal = new GregorianCalendar();
		id=cal.get(Calendar.DATE);
		im=cal.get(Calendar.MONTH)+1;
		iy=cal.get(Calendar.YEAR);
		dispDate=new JLabel();

		dispDate.setBounds(215,15,100,25);
		String str=id+"/"+im+"/"+iy;
		dispDate.setText(str);

		lblItemId=new JLabel(" Select Item ");
		lblItemId.setBounds(15,50,120,25);

		comboItemId=new JComboBox();
		comboItemId.setBounds(150,50,120,25);
		comboItemId.setBackground(Color.lightGray);
		comboItemId.setEditable(true);
	
		try
		{
			int arrcount=0,x=0;
			rs=st.executeQuery("Select * from Item");
			while(rs.next())
			{
				if(arrcount==s.length)
					s=Arrays.copyOf(s,arrcount+100);
				s[arrcount]=rs.getString(1);
				arrcount +=1;
			}
			for( x=0; x<arrcount; x++)	
			{
				comboItemId.addItem(s[x]);
			}
		
		comboItemId.setSelectedItem(s[0]);
		System.out.println(""+s[0]);
		comboItemId.addActionListener(this);
		rs.close();
		}catch(SQLException se){
		JOptionPane.showMessageDialog(null,"Error in excution of query.");}

		lblItemName = new JLabel(" Item Name ");
		lblItemName.setBounds(15,80,120,25);

		txtItemName = new JTextField();
		txtItemName.setEditable(false);
		txtItemName.setBounds(150,80,120,25);
		txtItemName.setBackground(Color.lightGray);

		lblMoveTo=new JLabel(" Move to ");
		lblMoveTo.setBounds(15,110,120,25);

		comboMoveTo=new JComboBox();
		comboMoveTo.addItem("Shop");
		comboMoveTo.addItem("Godown1");
		comboMoveTo.addItem("Godown2");
		comboMoveTo.addItem("Godown3");
		comboMoveTo.addItem("Godown4");

		comboMoveTo.setBounds(150,110,120,25);
		comboMoveTo.setBackground(Color.lightGray);
		comboMoveTo.addActionListener(this);
		comboMoveTo.setSelectedItem(1);

		lblItemPRate=new JLabel(" Purchase Rate ");
		lblItemPRate.setBounds(15,140,120,25);

		txtItemPRate=new JTextField();
		txtItemPRate.setBounds(150,140,120,25);
		txtItemPRate.setBackground(Color.lightGray);
		txtItemPRate.setToolTipText("Enter the Purchase Rate here.");
		txtItemPRate.setHorizontalAlignment(JTextField.RIGHT);
		txtItemPRate.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ob)
			{	
				char c=ob.getKeyChar();
				if(!(Character.isDigit(c) || c=='.'))
				{	getToolkit().beep();
					ob.consume();
				}					 
			}
		});

		lblItemRRate=new JLabel(" Ratail Rate ");
		lblItemRRate.setBounds(15,170,185,25);

		txtItemRRate=new JTextField();
		txtItemRRate.setBounds(150,170,120,25);
		txtItemRRate.setBackground(Color.lightGray);
		txtItemRRate.setToolTipText("Enter the Retail Rate here.");
		txtItemRRate.setHorizontalAlignment(JTextField.RIGHT);
		txtItemRRate.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ob)
			{	
				char c=ob.getKeyChar();
				if(!(Character.isDigit(c) || c=='.'))
				{	getToolkit().beep();
					ob.consume();
				}					 
			}
		});

		lblVendor=new JLabel(" Vendor Name");
		lblVendor.setBounds(15,200,120,25);

		txtVendor=new JTextField();
		txtVendor.setBounds(150,200,120,25);
		txtVendor.setBackground(Color.lightGray);
		txtVendor.setToolTipText("Enter the Vendor/Dealer Name here.");
		txtVendor.requestFocus();
		txtVendor.addKeyListener(new KeyAdapter()
		{
			public void keyTyped(KeyEvent ob)
			{	
				char c=ob.getKeyChar();
				if(!(Character.isLetter(c) || c=='\u0008' || c==' '))
				{	getToolkit().beep();
					ob.consume();
				}					 
			}
		});
		lblQuantity=new JLabel(" Quantity ");
		lblQuantity.setBounds(15,230,120,25);

		txtQuantity=new JTextField();
		txtQuantity.setBounds(150,230,120,25);
		txtQuantity.setBackground(Color.lightGray);
		txtQuantity.setToolTipText("Enter Quantity to purchase items.");
		txtQuantity.setHorizontalAlignment(JTextField.RIGHT);
		txtQuantity.addKeyListener(new KeyAdapter()
		{
			public void  keyTyped(KeyEvent ob)
			{	
				char c=ob.getKeyChar();
				if(!(Character.isDigit(c) || c=='\u0008'))
				{	getToolkit().beep(); ob.consume(); }			 
			}
		});

		lblMinStock=new JLabel(" Min Stock Level ");
		lblMinStock.setBounds(15,260,120,25);

		txtMinStock=new JTextField();
		txtMinStock.setBounds(150,260,120,25);
		txtMinStock.setBackground(Color.lightGray);
		txtMinStock.setHorizontalAlignment(JTextField.RIGHT);
		txtMinStock.addKeyListener(new KeyAdapter()
		{
			public void  keyTyped(KeyEvent ob)
			{	
				char c=ob.getKeyChar();
				if(!(Character.isDigit(c) || c=='\u0008'))
				{	getToolkit().beep(); ob.consume(); }			 
			}
		});

		lblPrevStock=new JLabel(" Perv. Stock ");
		lblPrevStock.setBounds(15,290,120,25);
		lblPrevStock.setForeground(Color.RED);
		txtPrevStock=new JTextField();
		txtPrevStock.setBounds(150,290,120,25);
		txtPrevStock.setBackground(Color.lightGray);
		txtPrevStock.setEditable(false);
		txtPrevStock.setForeground(Color.RED);

		panPurchase = new JPanel();
		panPurchase.setLayout(null);
		TitledBorder tbr=new TitledBorder(" Purchase Item Entry ");
		panPurchase.setBorder(tbr);
		System.out.println(" No problem ");

		panPurchase.add(lblDate);
		panPurchase.add(dispDate);

		panPurchase.add(lblItemId);
		panPurchase.add(lblTemp);
		panPurchase.add(comboItemId);

		panPurchase.add(lblItemName);
		panPurchase.add(txtItemName);

		panPurchase.add(lblItemPRate);
		panPurchase.add(txtItemPRate);

		panPurchase.add(lblItemRRate);
		panPurchase.add(txtItemRRate);

		panPurchase.add(lblVendor);
		panPurchase.add(txtVendor);
	
		panPurchase.add(lblQuantity);
		panPurchase.add(txtQuantity);

		panPurchase.add(lblMoveTo);
		panPurchase.add(comboMoveTo);

		panPurchase.add(lblMinStock);
		panPurchase.add(txtMinStock);

		panPurchase.add(lblPrevStock);
		panPurchase.add(txtPrevStock);
		
		panPurchase.setBackground(Color.gray);

		btnSave=new JButton(" Save ");
		btnSave.setBounds(20,320,70,25);
		btnSave.addActionListener(this);

		btnClear=new JButton(" Clear ");
		btnClear.setBounds(100,320,70,25);
		btnClear.addActionListener(this);

		btnCancel=new JButton(" Cancel ");
		btnCancel.setBounds(190,320,80,25);
		btnCancel.addActionListener(this);

		JPanel panButton=new JPanel(new FlowLayout());
		panButton.setBackground(Color.darkGray);
		panButton.add(btnSave);
		panButton.add(btnClear);
		panButton.add(btnCancel);
		panButton.setBorder( new TitledBorder("") );
		getContentPane().add(panPurchase,"Center");
		getContentPane().add(panButton,"South");
		//Load the name and stock of the item shown first
		if(comboItemId.getItemCount()>0)
			comboItemId.setSelectedIndex(0);
		setVisible(true);
	}//Constructor ends

	public void actionPerformed(ActionEvent ae)
	{
		Object sour=ae.getSource();
		
		//Initialise the database here.............................START.......................................//
		
		try
		{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con.close();
			con=DriverManager.getConnection("jdbc:odbc:Music","","");
			st=con.createStatement();
		}catch(ClassNotFoundException ce2){
		JOptionPane.showMessageDialog(null," Databse driver not found.");
		return;
		}catch(SQLException se2){
		JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
		return;}

		//Initialise the database here.............................OVER.......................................//

		if(sour==comboItemId)
		{
			System.out.println(" Combo Selected ");

			selectedItemId=Integer.parseInt(comboItemId.getSelectedItem().toString());
			System.out.println(""+selectedItemId);
			String query1="Select * from Item where IId="+selectedItemId+"";

			//Fetching name from the database.......................START.............................//

			try
			{
				st=null;
				st=con.createStatement();
				System.out.println("Before");
				ResultSet rs=st.executeQuery(query1);
				System.out.println("After");
				rs.next();
				itemName=rs.getString(2);
				txtItemName.setText(itemName);
				st.close();
			}catch(SQLException se){
			JOptionPane.showMessageDialog(null," Error in excution of query."+se.getMessage());}

			//Fetching name from the database.......................OVER.............................//
	
		comboMoveTo.setSelectedIndex(0);	
		 }
		else
		if(sour==btnClear){
			txtItemPRate.setText("");
			txtItemRRate.setText("");
			txtVendor.setText("");
			txtQuantity.setText("");
			txtMinStock.setText("");
		}
		else if(sour==btnCancel){
			dispose();
		}
		else if(sour==btnSave)
			{
			String Godown= comboMoveTo.getSelectedItem().toString();

			//Check for the Purchase Rate.........................//
		
			boolean fg=true;
			if(txtItemPRate.getText().equals(""))
			{
				JOptionPane.showMessageDialog(null," Item's Purchase Rate is not provided. ");
				fg=false;
				txtItemPRate.requestFocus(true);
			}

			//Check for the Retail Rate............................//

			else if(txtItemRRate.getText().equals(""))
			{
				JOptionPane.showMessageDialog(null," Item Retail Rate is not provided. ");
				fg=false;
				txtItemRRate.requestFocus(true);
			}

			//Check for the Vendor Name..............................//

			else if(txtVendor.getText().equals(""))
			{
				JOptionPane.showMessageDialog(null," Vendor is not provided. ");
				fg=false;
				txtVendor.requestFocus(true);
			}

			//Check for the Quantity of Item.......................//

			else if(txtQuantity.getText().equals(""))
			{
				JOptionPane.showMessageDialog(null," Quantity is not provided. ");
				fg=false;
				txtQuantity.requestFocus(true);
			}

			//Check for the Minimum Stock Level...................//

			else if(txtMinStock.getText().equals(""))
			{
				JOptionPane.showMessageDialog(null," Minimum stock level is not provided. ");
				fg=false;
				txtMinStock.requestFocus(true);
			}

			if(fg)
			{
			//Converting all the data into respective data type....//

			double itemPRate=Double.parseDouble(txtItemPRate.getText());
			double itemRRate=Double.parseDouble(txtItemRRate.getText());
			String itemVendor=txtVendor.getText();
			int itemQuantity=Integer.parseInt(txtQuantity.getText());
			int itemMinStock=Integer.parseInt(txtMinStock.getText());
			String itemUser=MainWindow.userName;

			if(itemPRate>itemRRate)
			{
				JOptionPane.showMessageDialog(null," Check Purchase / Retail Rates. ");
			}
			else
			{
				if(Godown.equals("Godown1"))
					{
						System.out.print("Godown1");
						saveShop(selectedItemId,itemName,itemPRate,itemRRate,itemVendor,itemQuantity,Godown,itemMinStock,id,im,iy,itemUser);
					}
					else
					{
						System.out.print("Shop");
						saveShop(selectedItemId,itemName,itemPRate,itemRRate,itemVendor,itemQuantity,Godown,itemMinStock,id,im,iy,itemUser);
					}
			}
			}
		}


		if(sour==comboMoveTo)
		{
			try
			{
				Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
				con.close();
				con=DriverManager.getConnection("jdbc:odbc:Music","","");
				st=null;
				st=con.createStatement();
			}catch(ClassNotFoundException ce2){
				JOptionPane.showMessageDialog(null," Databse driver not found.");
				return;
			}catch(SQLException se2){
				JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
				return;
			}
			txtItemPRate.setText("");
			txtItemRRate.setText("");
			txtPrevStock.setText("");
			String Godown= comboMoveTo.getSelectedItem().toString();
			System.out.print(""+Godown);
			String totalTable;
			int itemId=Integer.parseInt(comboItemId.getSelectedItem().toString());
			totalTable="Total"+Godown;
			
			
			try
			{
				Statement st=con.createStatement();
				boolean q=st.execute("SELECT IId FROM "+totalTable+" WHERE IId="+itemId+"");
				if(q)
				{
					FOUND=1;

					String query="select IId,TotQuantity from "+totalTable+" where IId="+itemId+"";
					try
					{
					Statement st1=con.createStatement();
					ResultSet rs1=st1.executeQuery(query);
					rs1.next();
					prevQuantity=rs1.getInt(2);
					txtPrevStock.setText(""+prevQuantity+"");
					}catch(SQLException se){
					FOUND=0;
					prevQuantity=0;
					JOptionPane.showMessageDialog(null,"  No Stock is available.\n\n  Please Purchase the Item.");}

					try
					{
						Statement st3=con.createStatement();
						ResultSet rs3=st3.executeQuery("SELECT * FROM ItemRate WHERE IId="+itemId+"");
						rs3.next();
						txtItemPRate.setText(String.valueOf(rs3.getFloat(2)));
						txtItemRRate.setText(String.valueOf(rs3.getFloat(3)));
					}catch(SQLException se1){
					FOUND1=0;
					System.out.println("While setting the date."+"  = "+se1);}
				}
				else
				{
					FOUND=0;
					prevQuantity=0;
				}

				boolean p= st.executeQuery("SELECT IId FROM ItemRate WHERE IId="+itemId+"").next();
				if(p)
					FOUND1=1;
				else
					FOUND1=0;
			}catch(SQLException sq){
			FOUND=0;
			prevQuantity=0;}
		}
	}

//Function to save Shop data in DataBase..........................................................

	public void saveShop(int itemId,String itemName,double itemPRate,double itemRRate,String itemVendor,int itemQuantity,String Godown,int itemMinStock,int id,int im,int iy,String itemUser)
	{
		System.out.println("In function godown.\n\n QUANTITY ="+itemQuantity);
		System.out.println("Prev Quantity"+prevQuantity);

			try{
			Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
			con.close();
			con=DriverManager.getConnection("jdbc:odbc:Music","","");
			st=con.createStatement();
			}catch(ClassNotFoundException ce2){
			JOptionPane.showMessageDialog(null," Databse driver not found.");
			return;
			}catch(SQLException se2){
			JOptionPane.showMessageDialog(null," Unable to Connect to Database.");
			return;
			}

			//Code for saving total quantity in database.............................START.............................//

			totQuantity=itemQuantity+prevQuantity;
			prevQuantity=0;
		
			String totalTable;
			totalTable="Total"+Godown;
			totQuantity+=prevQuantity;
			System.out.println(totalTable+"\n\n\t\tTotal Quantity = "+totQuantity);
			
			if(FOUND==1)
			{
				try
				{
					//Updating Stock in the database....
					System.out.println("\n\n\t.............. IN UPDATE ...........");
					String USTOCK="UPDATE "+totalTable+" SET TotQuantity="+totQuantity+" WHERE IId="+itemId+"";
					Statement st4=null;
					st4=con.createStatement();
					st4.executeUpdate(USTOCK);
					System.out.println(prevQuantity);
					System.out.println(totQuantity);
					System.out.println("Update Successfully");
					
				}catch(SQLException se){
				JOptionPane.showMessageDialog(null,"Error while Updating data. "+se);}
			}
			else if(FOUND==0)
			{
				//Inserting stock in the database......
				System.out.println("\n\n\t.............. IN INSERT ...........");
				totQuantity=itemQuantity;
				String query1="INSERT INTO "+totalTable+" VALUES("+itemId+","+totQuantity+")";
				System.out.println(totalTable);
			 	try
				{		
					Statement st5=null;
					st5=con.createStatement();
					st5.execute(query1);
					
					totQuantity+=prevQuantity;
					System.out.println(prevQuantity);
					System.out.println(totQuantity);
					System.out.println("Inserted Successfully");
					
				}catch(SQLException se){
				JOptionPane.showMessageDialog(null,"Error while inserting data. "+se);}
			}

		if(FOUND1==1)
		{
			//Update PRate and RRate of the Item.......
				try
				{
					String UPRATE="UPDATE ItemRate SET PRate="+itemPRate+" WHERE IId="+itemId+"";
					con.createStatement().executeUpdate(UPRATE);
					System.out.println("After prate update");

					String URRATE="UPDATE ItemRate SET RRate="+itemRRate+" WHERE IId="+itemId+"";
					con.createStatement().executeUpdate(URRATE);
					System.out.println("After rrate update");
					System.out.println("Update RATE SUCCESSFULLY");
				}catch(SQLException se){
				JOptionPane.showMessageDialog(null,"Update RATE ERROR . "+se);}
		}
		else if(FOUND1==0)
		{
			//Insert PRate and RRate of the Item.......
			try
			{		
				String INSERTRATE="INSERT INTO ItemRate VALUES("+itemId+","+itemPRate+","+itemRRate+")";
				Statement st6=null;
				st6=con.createStatement();
				st6.execute(INSERTRATE);
				System.out.println("Insert RATE Successfully");
			}catch(SQLException e1){
			JOptionPane.showMessageDialog(null,"Insert RATE ERROR . "+e1);}
		}
		//Code ended here

		System.out.println("After databse loading");
		System.out.println(itemId+" "+this.itemName+" "+itemPRate+" "+itemRRate+" "+itemVendor+" "+itemQuantity+" "+Godown+" "+itemMinStock+" "+id+" "+" "+im+" "+iy+" "+itemUser);

			String query="INSERT INTO "+Godown+" VALUES("+itemId+",?,?,"+itemQuantity+",?,"+itemMinStock+","+id+","+im+","+iy+",?,"+(totQuantity-itemQuantity)+")";
		try
		{
			st=null;
			PreparedStatement pst=con.prepareStatement(query);
			st=pst;
			pst.setString(1,itemName);
			pst.setString(2,itemVendor);
			pst.setString(3,Godown);
			pst.setString(4,itemUser);
			boolean status=pst.execute();
			System.out.println("TOTAL RECORD INDERTED :"+status);
			if(status==false)
			{
				JOptionPane.showMessageDialog(this,"Record has been saved.");
				con.commit();
				txtItemPRate.setText("");
				txtItemRRate.setText("");
				txtVendor.setText("");
				txtQuantity.setText("");
				txtMinStock.setText("");
				//the location now holds the new total, and the item its rates
				FOUND=1;
				FOUND1=1;
				prevQuantity=totQuantity;
				txtPrevStock.setText(""+prevQuantity);
			}
			else
				JOptionPane.showMessageDialog(this,"Problem while Saving the Record.");
			st.close();
			con.commit();
			con.close();
		}catch(SQLException sq2){
		System.out.println(sq2);
		JOptionPane.showMessageDialog(null," "+sq2);}
	}

	public void focusGained(FocusEvent fe)
		{}
	public void focusLost(FocusEvent fe)
		{}
}//Class ends
