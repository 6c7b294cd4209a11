/*
 * Swing internal frame that collects an item id and name and inserts them as a row in the Item
 * table of the ODBC data source "Music". Leaving the id field runs a lookup on that id; if a row
 * already has it, the form is cleared and a warning is shown. Save opens its own connection
 * through `st`, checks that both fields are filled, runs a parameterized insert and then closes
 * the connection. Cancel disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class AddItem extends JInternalFrame implements ActionListener, FocusListener
{
	private  JPanel panItem=new JPanel(),
					panBtn=new JPanel();
   private  JTextField txtItemName,
					txtItemId;
   private  JLabel lblItemName,
					lblItemId;
   private  JButton btnOk,
					btnCancel;
   ResultSet rs;
   Connection con;
   Statement st=null;
   /**
    * Last id parsed in focusLost, used in the duplicate lookup and in its warning text.
    */
   int id;
   AddItem()
   {
      // Arguments are title, resizable (false), closable (true), maximizable (false) and
      // iconifiable (true).
      super("Add New Item",false,true,false,true);
	  setSize(350,200);

      lblItemId	    =	new JLabel(" Item Id ");
      lblItemId.setForeground(Color.BLACK);
      lblItemId.setBounds(15,40,100,25);

	  lblItemName =   new JLabel(" Item Name ");
      lblItemName.setForeground(Color.BLACK);
      lblItemName.setBounds(15,80,100,25);
	        
      txtItemId   	=  new JTextField();
	  txtItemId.setHorizontalAlignment(SwingConstants.RIGHT);
	  txtItemId.setBounds(150,40,100,25);
	  txtItemId.setBackground(Color.lightGray);
	  // Only the id field has this listener, so focusLost runs just when focus leaves the id
	  // field.
	  txtItemId.addFocusListener(this);
	  
	  txtItemName     =  new JTextField();
	  txtItemName.setBounds(150,80,100,25);
      txtItemName.setBackground(Color.lightGray);
	  
      // With no layout manager, the setBounds calls above decide where the labels and fields sit.
      panItem.setLayout(null);
      panItem.add(lblItemId);
      panItem.add(txtItemId);
      panItem.add(lblItemName);
      panItem.add(txtItemName);
	  panItem.setBackground(Color.GRAY);
      TitledBorder border=new TitledBorder(" New Item Detail ");
      panItem.setBorder(border);
      
      btnOk	 =	new JButton(" Save ");
	  btnOk.addActionListener(this);
      btnOk.setBounds(25,60,35,30);
      
      btnCancel	=	new JButton(" Cancel ");
	  btnCancel.addActionListener(this);
      btnCancel.setBounds(25,60,90,30);

      panBtn.setLayout(new FlowLayout( FlowLayout.CENTER,5,5));
      panBtn.add(btnOk);
      panBtn.add(btnCancel);
	  panBtn.setBackground(Color.darkGray);
      TitledBorder border1=new TitledBorder("");
      panBtn.setBorder(border1);
      
      getContentPane().add(panItem,BorderLayout.CENTER);
      getContentPane().add(panBtn,BorderLayout.SOUTH);
      

      show(true);
   }
   public void actionPerformed(ActionEvent ae)
   {
	  Object src=ae.getSource();
	  if(src==btnOk)
	  {
           /* create a Statement class to execute the SQL statement */
         try
         {
		    /* Load the JDBC-Driver */

	        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
	        /* Connect to Data Source named 'Music' with username '' and password '' */
  	        String database="jdbc:odbc:Music";
            // The connection is reached later only through st.getConnection(), both for the
            // prepared insert and for the final close.
            st = DriverManager.getConnection(database,"","").createStatement();
         }
         catch(ClassNotFoundException cnf)
         { JOptionPane.showMessageDialog(null," Databse driver not found.");return;}
         catch(SQLException se)
         { JOptionPane.showMessageDialog(null,"Unable to Connect to Database."); return;}
       
       System.out.println(" hi Ok clicked");

    // An empty field stops the save with a message and moves focus to that field; no insert is
    // tried.
    if(txtItemId.getText().equals(""))
	  {
      	JOptionPane.showMessageDialog(this,"Item Id not Provided.");
		txtItemId.requestFocus(); 
	  }else if(txtItemName.getText().equals(""))
	        {
           	JOptionPane.showMessageDialog(this,"Item Name not Provided.");
		    txtItemName.requestFocus();
	        }
	        else
             {
             try
             {
            System.out.println("bd");
	   // A non-numeric id throws NumberFormatException here, and the catch below shows its message
	   // instead of saving.
	   int nid=Integer.parseInt(txtItemId.getText());
             PreparedStatement query=st.getConnection().prepareStatement("INSERT INTO Item VALUES(?, ?)");
             query.setInt(1,nid);
             query.setString(2,txtItemName.getText());

      System.out.println("Before update");
      // execute returns false when the statement yields an update count instead of a result set,
      // so false is taken to mean the insert ran.
      boolean result = query.execute();
      System.out.println("After update");
      if (result == false)
      {
         JOptionPane.showMessageDialog(this,"Record has been Saved.");
           txtClear();
      }
      else
	  {
         JOptionPane.showMessageDialog(this,"Problem while Saving the Record.");
      }
      query.close();
      /* Close Statement */
      st.close();
	
             }catch(Exception ex)
           {
		   JOptionPane.showMessageDialog(this,""+ex.getMessage());
           }
		  
  	         
	  }
		 			 
	  
	  // Runs after every Save click that got a connection, whether or not the fields passed
	  // validation.
	  try { st.getConnection().close(); } catch(SQLException se) {}
	  }
	 
	if(src==btnCancel)
	dispose();
	
   }// end of actionPerformed(-)
 
   public void focusGained(FocusEvent fe){}
   
   
  public void focusLost(FocusEvent fe)
    {
	        if(!txtItemId.getText().equals(""))
        {
		// The id is parsed before the try, so only SQL errors are handled in this method.
		id=Integer.parseInt(txtItemId.getText());
		boolean valid=false;
        int count=0;
		try
		{
		Statement stat=null;

		con=DriverManager.getConnection("jdbc:odbc:Music","","");
		stat=con.createStatement();
		// id is an int, so the concatenated text is always a plain number, such as "select * from
		// Item where IId =7".
		ResultSet rss=stat.executeQuery("select * from Item where IId ="+id);
		        // Example: typing 7 when a row with IId 7 exists clears both fields and shows "7
		        // is already assigned."
		        if(rss.next() && rss.getLong("IId")==id)
				{
				valid=true;
				txtClear();
				JOptionPane.showMessageDialog(this,id+" is already assigned.");
				}
		// Any SQLException is ignored, so a failed lookup leaves the typed id in place with no
		// message.
		con.close();
		}catch(SQLException ee){}
		   }//end of inner if
 
    }//end of method focusLost(-)
	/**
	 * Called after a successful save and after a duplicate id is found, so that the next entry
	 * starts at the id field.
	 */
	private void txtClear()
	{ txtItemId.setText("");
		          txtItemName.setText("");
				  txtItemId.requestFocus();
			}
   
}// end of class AddItem
