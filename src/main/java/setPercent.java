/*
 * A small internal frame that stores a percentage typed by the user as a new row in the Percent
 * table of the ODBC data source "Music". Update opens a fresh connection, inserts the text through
 * a prepared statement, reports the outcome in a dialog and closes the connection. Clear empties
 * the field and Cancel disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Toolkit;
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

public class setPercent  extends JInternalFrame implements ActionListener, FocusListener
{
	
	private JPanel pan = new JPanel();
	private JLabel lblPer;
	private JTextField txtPer;
	private JButton btnSave;
	private JButton btnCancel;
	private JButton btnClear;
	private ResultSet rs = null;
	private Connection con = null;
	private Statement st = null;
	
	setPercent()
	{
		super(" Change Item Rates");
		pan.setLayout(null);
		System.out.print("m in Setting the rates .");
		setSize(300,200);
		
		// Centres the frame on the screen: on a 1920 by 1080 screen the 300 by 200 frame is placed
		// at (810, 440).
		this.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width-this.getWidth())/2,(Toolkit.getDefaultToolkit().getScreenSize().height-this.getHeight())/2);
		
		lblPer= new JLabel(" Set Percentage ");
		lblPer.setBounds(20,25,125,25);
		
		txtPer= new JTextField();
		txtPer.setBounds(150,25,75,25);
		txtPer.requestFocus();
		
		btnSave=new JButton(" Update ");
		btnSave.setBounds(35,75,75,25);
		btnSave.addActionListener(this);
		
		btnClear=new JButton(" Clear ");
		btnClear.setBounds(35,110,75,25);
		btnClear.addActionListener(this);
		 
		btnCancel=new JButton(" Cancel ");
		btnCancel.setBounds(130,75,95,25);
		btnCancel.addActionListener(this);
			
		pan.add(lblPer);
		pan.add(txtPer);
		pan.add(btnSave);
		pan.add(btnClear);
		pan.add(btnCancel);
			
		getContentPane().add(pan,BorderLayout.CENTER);
		
		setVisible(true);
		System.out.println("At last");
	}
	public void actionPerformed(ActionEvent av)
	{
		Object s=av.getSource();
		if(s==btnSave)
		{
			System.out.println("btn save clicked");
			// A new connection is made on every Update click, unlike frames that keep one open.
			try
            	{
                    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                    String url="jdbc:odbc:Music";
                    con=null;
                    con=DriverManager.getConnection(url,"","");
                    st=null;
                    st=con.createStatement();
	        }
	        catch(ClassNotFoundException cn)
	        {
				JOptionPane.showMessageDialog(null," Databse driver not found.");
				// On a driver or connection failure, the dialog is shown and no insert is
				// attempted.
				return;
        	}
			catch(SQLException sq)
			{
				JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
				return;
			}
		// Inserts a single value, so the Percent table must have exactly one column; the field
		// text is passed as a string unchanged.
		String q1="INSERT INTO Percent VALUES(?)";
			try
			{
				System.out.println("BEFORE");
				PreparedStatement ps=con.prepareStatement(q1);
				ps.setString(1,txtPer.getText());
				// Counts as success when at least one row was inserted.
				boolean ok=ps.executeUpdate()>0;
				System.out.println("AFTER");
			  	if(ok)
				{
					JOptionPane.showMessageDialog(null,"Value has been changed");
				}
				else
				{
					
					JOptionPane.showMessageDialog(null,"Problame while saving record.");
				}
				// The statement and connection are closed only when the insert completes without
				// an exception.
				ps.close();
				st.close();
        		con.close();
			}
			catch(SQLException sq)
			{
				JOptionPane.showMessageDialog(null,"Error... While executing query.");
			}
		}
		if(s==btnCancel)
		{	
			dispose();
		}
		if(s==btnClear)
			txtPer.setText("");
	}
	/**
	 * Both focus callbacks do nothing.
	 */
	public void focusGained(FocusEvent arg0){}
	public void focusLost(FocusEvent arg1){}	
}
