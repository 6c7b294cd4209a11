/*
 * Collects a numeric member id and a password in an internal frame and, on Save, inserts them as
 * one row of the Members table through the ODBC data source Music. actionPerformed checks the id
 * and then the password for blankness, reporting the first missing one and moving focus to it.
 * Only when both are present does it open a connection, insert, clear the fields and close the
 * connection. Cancel disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class AddMember extends JInternalFrame implements ActionListener
{
	private  JPanel panMember=new JPanel(),
					panBtn=new JPanel();
   private  JTextField txtMemberId;
   private  JPasswordField txtPassword;
   private  JLabel lblMemberId,
					lblPassword;
   private  JButton btnOk,
					btnCancel;
   Connection con;
   AddMember()
   {
      // Arguments after the title: not resizable, closable, not maximizable, iconifiable.
      super("Creat New User",false,true,false,true);
	  setSize(350,200);

      lblMemberId	    =	new JLabel(" Member Id ");
      lblMemberId.setForeground(Color.BLACK);
      lblMemberId.setBounds(15,40,100,25);

	  lblPassword =   new JLabel(" Password ");
      lblPassword.setForeground(Color.BLACK);
      lblPassword.setBounds(15,80,100,25);

      txtMemberId   	=  new JTextField();
	  txtMemberId.setHorizontalAlignment(SwingConstants.RIGHT);
	  txtMemberId.setBounds(150,40,100,25);
	  txtMemberId.setBackground(Color.lightGray);

	  txtPassword     =  new JPasswordField();
	  txtPassword.setBounds(150,80,100,25);
      txtPassword.setBackground(Color.lightGray);

      // A null layout makes the setBounds calls place the labels and fields, in two rows at y 40
      // and y 80.
      panMember.setLayout(null);
      panMember.add(lblMemberId);
      panMember.add(txtMemberId);
      panMember.add(lblPassword);
      panMember.add(txtPassword);
	  panMember.setBackground(Color.GRAY);
      panMember.setBorder(new TitledBorder(" New User Detail "));

      btnOk	 =	new JButton(" Save ");
	  // Both buttons share this listener, and actionPerformed tells them apart by the event's
	  // source.
	  btnOk.addActionListener(this);

      btnCancel	=	new JButton(" Cancel ");
	  btnCancel.addActionListener(this);

      panBtn.setLayout(new FlowLayout( FlowLayout.CENTER,5,5));
      panBtn.add(btnOk);
      panBtn.add(btnCancel);
	  panBtn.setBackground(Color.darkGray);
      panBtn.setBorder(new TitledBorder(""));

      getContentPane().add(panMember,BorderLayout.CENTER);
      getContentPane().add(panBtn,BorderLayout.SOUTH);

      show(true);
   }
   public void actionPerformed(ActionEvent ae)
   {
	  Object src=ae.getSource();
	  String password=new String(txtPassword.getPassword());
	  if(src==btnOk)
	  {
    // The id is checked before the password, so with both blank only the id message shows; either
    // message leaves the frame open for another try.
    if(txtMemberId.getText().equals(""))
	  {
      	JOptionPane.showMessageDialog(this,"Member Id not Provided.");
		txtMemberId.requestFocus();
	  }else if(password.equals(""))
	        {
           	JOptionPane.showMessageDialog(this,"Password not Provided.");
		    txtPassword.requestFocus();
	        }
	        else
             {
         try
         {
	        // A missing driver or a failed connection shows a message and returns before any
	        // insert, so the typed values stay in the fields.
	        Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            con = DriverManager.getConnection("jdbc:odbc:Music","","");
         }
         catch(ClassNotFoundException cnf)
         { JOptionPane.showMessageDialog(null," Databse driver not found.");return;}
         catch(SQLException se)
         { JOptionPane.showMessageDialog(null,"Unable to Connect to Database."); return;}
             try
             {
             // With no column list the two parameters fill the table's columns in order, id then
             // password, as the row 7|pw7 read back in LoginTest shows.
             PreparedStatement query=con.prepareStatement("INSERT INTO Members VALUES(?, ?)");
             // Text that is not an integer, such as 7a, throws NumberFormatException here; the
             // catch below shows its message and the fields stay as typed.
             query.setInt(1,Integer.parseInt(txtMemberId.getText()));
             query.setString(2,password);
             query.execute();
             JOptionPane.showMessageDialog(this,"Record has been Saved.");
             txtMemberId.setText("");
             txtPassword.setText("");
             query.close();
             con.close();
             }catch(Exception ex)
           {
		   // Concatenating with an empty string shows the text null when the exception has no
		   // message.
		   JOptionPane.showMessageDialog(this,""+ex.getMessage());
           }
	  }
	  }
	if(src==btnCancel)
	dispose();
   }
}
