/*
 * Entry point: shows a splash window, then a login frame that checks credentials and opens
 * MainWindow. The constructor waits for the splash, applies a look and feel, opens a static ODBC
 * connection and lays out username and password fields, Administrator/Member radio buttons and a
 * date and time bar. The radio buttons set fl, which the Login handler reads: mode 1 compares the
 * input with fixed values, and mode 2 looks the user up by numeric id in the Members table. On
 * success MainWindow gets the mode and the user's id, and this frame is disposed.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.NetworkInterface;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class Login extends JFrame implements ActionListener
{
	public Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	public Toolkit t = Toolkit.getDefaultToolkit();
	/**
	 * Login mode: 1 for Administrator (the default, matching the preselected radio button) and 2
	 * for Member; only the radio buttons change it.
	 */
	private int fl = 1;
	private JPanel pLog = new JPanel();
	private JPanel panBottom,panTop;
	private JLabel lbUser, lbPass;
	private JTextField txtUser;
	private JPasswordField txtPass;
	private JButton btnOk,btnCancel;
	private JRadioButton radm,rmem;
	/**
	 * Static, so every Login instance shares one connection; only the member lookup uses it.
	 */
	private static Connection con;
	public String user;
	FrmSplash FormSplash = new FrmSplash();
	/**
	 * The splash runs on its own thread so that loadSplashScreen can poll whether it is showing.
	 */
	Thread ThFormSplash = new Thread(FormSplash);
	Login()
	{
		super(" Billing System : Login Window ");
		// make splash
		loadSplashScreen();
		// The splash is disposed as soon as it has appeared, so it stays up only for the polling
		// wait.
		FormSplash.dispose();
		
		// the interface is never looked up, so this always ends in the catch
		try
		{
			NetworkInterface mac = null;
			byte[] bmac = mac.getHardwareAddress();
			String smac = bmac.toString();
			System.out.print("" + smac);
 		}
		catch (Exception e){
			System.out.print("\n" + e);
		}
		
		// The look and feel is set after the frame exists, so updateComponentTreeUI applies it to
		// this frame; on failure the trace is printed and the default look stays.
		String lafname = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
        try 
        {
        	UIManager.setLookAndFeel(lafname);
        	SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception e) {
        	e.printStackTrace();
        }
          
		setIconImage(getToolkit().getImage("Images/Home.gif"));
		setSize(350,300);
		setResizable(false);
		addWindowListener
			(
				new WindowAdapter() 
				{
					public void windowClosing(WindowEvent e) {
						setVisible(false);
						dispose();
						// Closing the login window ends the whole program.
						System.exit(0);
					}
				}
			);
		try {
			Class.forName( "sun.jdbc.odbc.JdbcOdbcDriver" );
			con = DriverManager.getConnection( "jdbc:odbc:Music", "", "" );
		} catch(ClassNotFoundException e) {
				JOptionPane.showMessageDialog(null," Databse driver not found.");
				System.exit(0);
		} catch(SQLException e) {
				JOptionPane.showMessageDialog(null,"Unable to Connect to Database.");
				System.exit(0);
		} 
		// Centred using the size set above: 350×300 on a 1920×1080 screen gives (785, 390).
		setLocation(d.width/2 - getWidth()/2, d.height/2 - getHeight()/2);
		
		pLog.setLayout(null);
		pLog.setBackground(Color.GRAY);
		// Make Radio Buttons
		radm = new JRadioButton("Administrator");
		radm.setBounds(45,150,120,25);
		radm.setBackground(Color.GRAY);
		radm.addActionListener(this);
		rmem = new JRadioButton("Member");
		rmem.setBackground(Color.GRAY);
		rmem.setBounds(180,150,120,25);
		rmem.addActionListener(this);
		radm.setSelected(true);
		ButtonGroup bg = new ButtonGroup();
		bg.add(radm);
		bg.add(rmem);
		
		lbUser = new JLabel("Username:");
		lbUser.setForeground(Color.black);
		lbUser.setBounds(35,50,75,25);
		lbPass = new JLabel("Password:");
		lbPass.setForeground(Color.BLACK);
		lbPass.setBounds(35,100,75,25);
		txtUser = new JTextField();
		txtUser.setBounds(125,50,150,25);
		txtUser.setBackground(Color.LIGHT_GRAY);
		txtPass = new JPasswordField();
		txtPass.setBounds(125,100,150,25);
		txtPass.setBackground(Color.LIGHT_GRAY);

		// Prefilled with the pair the Administrator branch accepts, so pressing Login in the
		// default mode succeeds at once.
		txtUser.setText("Admin");
		txtPass.setText("admin");
		btnOk = new JButton("   Login   ");
		btnOk.setBounds(60,60,100,25);
		btnOk.addActionListener(this);
		btnCancel = new JButton("Cancel");
		btnCancel.setBounds(160,60,100,25);
		btnCancel.addActionListener(this);

		pLog.add(radm);
		pLog.add(rmem);
		pLog.add(lbUser);
		pLog.add(lbPass);
		pLog.add(txtUser);
		pLog.add(txtPass);
		JPanel paNorth1 = new JPanel(new FlowLayout());
		paNorth1.setBackground(Color.darkGray);
		paNorth1.add(btnOk);
		paNorth1.add(btnCancel);
		JPanel paNorth = new JPanel(new FlowLayout());
		paNorth.setBackground(Color.darkGray);
		GregorianCalendar gc = new GregorianCalendar();
		int id = gc.get(GregorianCalendar.DAY_OF_MONTH);
		int im = gc.get(GregorianCalendar.MONTH);
		im = im + 1;
		int iy = gc.get(GregorianCalendar.YEAR);
		String creatD = " " + id + " / " + im + " / " + iy + ".";
		// Minutes are zero-padded and hours are not: 9 hours and 5 minutes shows as 9:05.
		JLabel msgDate = new JLabel(" Date :" + creatD + "     Time : " + gc.getTime().getHours() + ":" + String.format("%02d", gc.getTime().getMinutes()));
		msgDate.setForeground(Color.WHITE);
		paNorth.add(msgDate);
		TitledBorder tb = new TitledBorder("");
		paNorth.setBorder(tb);
		TitledBorder tb1 = new TitledBorder(" Authentication Screen ");
		pLog.setBorder(tb1);
		tb = new TitledBorder("");
		paNorth1.setBorder(tb);
		getContentPane().add(paNorth,"North");
		getContentPane().add(pLog,"Center");
		getContentPane().add(paNorth1,"South");
		setVisible(true);
	}

	public void actionPerformed(ActionEvent ae)
	{
		Object o = ae.getSource();
		if(o == btnOk)
		{
			t.beep();
			String pwdstr = new String(txtPass.getPassword());
			if(txtUser.getText().equals(""))
			{
				JOptionPane.showMessageDialog(this,"Provide Username to Logon.");
				txtUser.requestFocus();
			}
			else if(pwdstr.equals(""))
			{
				
				txtPass.requestFocus();
				JOptionPane.showMessageDialog(null,"Provide Password to Logon.");
			}
			else
			{
				// flag becomes 1 only after a member matches, so the catch below shows its message
				// only when no match was made.
				int flag = 0;
				if (fl == 1)
				{
					if (txtUser.getText().equals("Admin") && pwdstr.equals("admin"))
					{
							// This local shadows the field; MainWindow gets mode 1 and id 1 for
							// the administrator.
							int fl = 1;
							this.setVisible(false);
							this.dispose();
							MainWindow mw = new MainWindow(fl, 1);
					} 
					else
						JOptionPane.showMessageDialog(this,"Invalid Password.");
				}
				else {
					// tab is set only for mode 2, the only other value fl takes.
					String tab = null;
					t.beep();
					String query = null;
					ResultSet rs = null;
					if (fl == 2)
						tab = "Members";
					try
					{
						// The username must parse as an int: non-numeric text throws here, and an
						// unknown id makes rs.next false so getString throws; both reach the catch
						// and its message.
						query = "SELECT * FROM " + tab + " WHERE id = " + Integer.parseInt(txtUser.getText());
						Statement st = con.createStatement();
						rs = st.executeQuery(query);
						rs.next();
						user = rs.getString("id");
						String pwd = rs.getString("Password");
						// The typed text is compared with the id column as text, and the password
						// must match exactly.
						if(txtUser.getText().equals(user) && pwdstr.equals(pwd))
						{
							flag = 1;
							MainWindow mw;
							int id = Integer.parseInt(txtUser.getText());
							mw = new MainWindow(fl, id);
							this.setVisible(false);
							this.dispose();
						} else {
							flag = 0;
							JOptionPane.showMessageDialog(this,"Invalid Password.");
							txtUser.setText("");
							txtPass.setText("");
							txtUser.requestFocus();
						}
					} catch(Exception e) {
						if (flag == 0)
						{
							JOptionPane.showMessageDialog(this,"Incorrect excep Information Provided.");
							txtUser.setText("");
							txtPass.setText("");
							txtUser.requestFocus();
						}
					}
				}
			}
		}
		else if(o == btnCancel) {
			this.setVisible(false);
			this.dispose();
			System.exit(0);
		}
		else if(o == radm) {
			fl =1;
		} else if(o == rmem) {
			fl =2;
		}
	}
	public static void main( String args[] ) {		
		Login a=new Login();
    }
    
    /**
     * Blocks the constructor until the splash shows, sleeping in 1.5-second steps, so the wait is
     * zero or a multiple of 1.5 s; an interrupt just repeats the check.
     */
    protected void loadSplashScreen() {
		ThFormSplash.start();
		while (!FormSplash.isShowing()) {
			try {
				Thread.sleep(1500);
			}
			catch (InterruptedException ie) { }
		}
	}

}
