/*
 * Shows a small internal window that looks up one product by its numeric id. It fills read-only
 * fields with the product's name, its purchase and retail rates, and its stock in the shop and in
 * four godowns. The constructor builds and shows the whole form, and all three buttons send their
 * clicks to the single actionPerformed method. Each click first opens a fresh ODBC connection and
 * statement in the shared fields con and st, then runs the branch for the clicked button, and
 * closes the connection at the end. A search runs seven single-row queries keyed by the typed id,
 * each in its own try block, so a missing row affects only its own field.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Acts as the action listener of btnSearch, btnClear and btnCancel, so actionPerformed tells them
 * apart by comparing the event source with each button.
 */
class Search extends JInternalFrame
                    implements ActionListener
{
        private JLabel lblId, lblName, lblSQuantity, lblG1Quantity,lblG2Quantity,lblG3Quantity,lblG4Quantity, lblLastPurchase, lblPRate, lblRRate;
        /**
         * txtId is the only field the user can type into; every other field is written only by a
         * search and emptied by Clear.
         */
        private JTextField txtId, txtName, txtSQuantity,txtG1Quantity, txtG2Quantity, txtG3Quantity,txtG4Quantity, txtLastPurchase, txtPRate, txtRRate;
         private JPanel panSearch;
         private JButton btnSearch;
         /**
          * con and st are replaced on every button click, and st runs each query of a search one
          * after another.
          */
         private Connection con = null;
         private Statement st = null, st1 = null, st2 = null, st3 = null, st4= null, st5 = null;
         
         JButton btnClear = new JButton(" Clear ");
        JButton btnCancel = new JButton(" Cancel ");
         
	  Search()
     	{
          	// The arguments are the title, then resizable false, closable true, maximizable false
          	// and iconifiable true, so the window keeps the fixed 400 by 440 size that the
          	// absolute positions below are laid out for.
          	super(" Search Items ", false, true, false, true);
          	setSize(400, 440);

           lblId = new JLabel("Product Id ");
           lblId.setBounds(15,20,125,25);
           txtId = new JTextField();
           // Bounds are x, y, width and height inside panSearch; labels start at x 15 and fields
           // at x 175, with rows mostly 35 pixels apart, such as 20, 55 and 90.
           txtId.setBounds(175,20,50,25);
           txtId.setHorizontalAlignment(JTextField.RIGHT);
           txtId.setFont(new Font("Arial", 5, 14));
           txtId.setBackground(Color.lightGray);
           
           // Only digits, backspace and space may be typed into the id field
           txtId.addKeyListener(new KeyAdapter()
           {
                    public void keyTyped(KeyEvent ke)
                     {
                      int key = ke.getKeyChar();
                      if (!Character.isDigit(key)&& key != '\b'&& key != ' ')                                       
                       {
   	                    // Consuming the event stops the character from reaching the field, so
   	                    // typing a letter such as 'a' inserts nothing and the beep is the only
   	                    // feedback.
   	                    getToolkit().beep();
		        ke.consume();
		       }
                     }
            });

			// The icon is loaded from a relative file path, which is resolved against the working
			// directory; the button carries no text.
			btnSearch=new JButton(new ImageIcon("Images/Search.gif"));
			btnSearch.setBounds(275,20,25,25);
			btnSearch.addActionListener(this);

           lblName = new JLabel("Product Name ");
           lblName.setBounds(15,55,125,25);
           txtName = new JTextField();
           txtName.setBounds(175,55,125,25);
           // Read-only, so the user cannot edit a looked-up value; only actionPerformed writes to
           // it.
           txtName.setEditable(false);
           txtName.setFont(new Font("Arial", Font.BOLD, 12));
           txtName.setBackground(Color.lightGray);

           lblPRate = new JLabel("Purchase Rate");
           lblPRate.setBounds(15,90,125,25);
           txtPRate = new JTextField();
           txtPRate.setBounds(175,90,125,25);
           txtPRate.setEditable(false);
          txtPRate.setBackground(Color.lightGray);
          
           lblRRate = new JLabel("Retail Rate");
           lblRRate.setBounds(15,125,130,25);
           txtRRate = new JTextField();
           txtRRate.setBounds(175,125,125,25);
           txtRRate.setEditable(false);
           txtRRate.setFont(new Font("Arial", Font.BOLD, 12));
           txtRRate.setBackground(Color.lightGray);
           
          
           
          
         
           lblSQuantity= new JLabel("Shop Stock");
           lblSQuantity.setBounds(15,165,125,25);
           txtSQuantity = new JTextField();
           txtSQuantity.setBounds(175,165,125,25);
           txtSQuantity.setEditable(false);
          txtSQuantity.setBackground(Color.lightGray);
          
          lblG1Quantity= new JLabel("Godown1 Stock");
           lblG1Quantity.setBounds(15,200,125,25);
           txtG1Quantity = new JTextField();
           txtG1Quantity.setBounds(175,200,125,25);
           txtG1Quantity.setEditable(false);
          txtG1Quantity.setBackground(Color.lightGray);
          
          lblG2Quantity= new JLabel("Godown2 Stock");
           lblG2Quantity.setBounds(15,235,125,25);
           txtG2Quantity = new JTextField();
           txtG2Quantity.setBounds(175,235,125,25);
           txtG2Quantity.setEditable(false);
          txtG2Quantity.setBackground(Color.lightGray);
          
          lblG3Quantity= new JLabel("Godown3 Stock");
           lblG3Quantity.setBounds(15,270,125,25);
           txtG3Quantity = new JTextField();
           txtG3Quantity.setBounds(175,270,125,25);
           txtG3Quantity.setEditable(false);
          txtG3Quantity.setBackground(Color.lightGray);
          
          lblG4Quantity= new JLabel("Godown4 Stock");
           lblG4Quantity.setBounds(15,305,125,25);
           txtG4Quantity = new JTextField();
           txtG4Quantity.setBounds(175,305,125,25);
           txtG4Quantity.setEditable(false);
          txtG4Quantity.setBackground(Color.lightGray);
          



          
           
          
         panSearch= new JPanel();
         // With no layout manager, the setBounds calls above decide where each component sits; a
         // layout manager would override them.
         panSearch.setLayout(null);
                       
         panSearch.add(lblId);
         panSearch.add(txtId);
         panSearch.add(btnSearch);
         panSearch.add(lblName);
         panSearch.add(txtName);
         panSearch.add(lblPRate);
         panSearch.add(txtPRate);
         panSearch.add(lblRRate);
         panSearch.add(txtRRate);
        panSearch.add(lblSQuantity);
        panSearch.add(txtSQuantity);
        panSearch.add(lblG1Quantity);
        panSearch.add(txtG1Quantity);
        panSearch.add(lblG2Quantity);
        panSearch.add(txtG2Quantity);
        panSearch.add(lblG3Quantity);
        panSearch.add(txtG3Quantity);
        panSearch.add(lblG4Quantity);
        panSearch.add(txtG4Quantity);
         panSearch.setBackground(Color.GRAY);

         TitledBorder Search =new TitledBorder(" Search Product Details by ID ");
         panSearch.setBorder(Search);
         // The content pane of a JInternalFrame uses BorderLayout, so "Center" gives the form all
         // the space left over by the button bar placed at "South".
         getContentPane().add(panSearch,"Center");

      
        JPanel panOthers = new JPanel();
        panOthers.setLayout(new FlowLayout());// TOOL BAR
        panOthers.setBorder(new TitledBorder(""));

        btnClear.addActionListener(this);
		btnCancel.addActionListener(this);
		
		
         
               
        panOthers.add(btnClear);
		panOthers.add(btnCancel);
              
        panOthers.setBackground(Color.darkGray);
        getContentPane().add(panOthers,"South");

                
        // The window is made visible from the constructor, so creating a Search displays it at
        // once.
        setVisible(true);
        }

//=================================================================================================        
         public void actionPerformed(ActionEvent ae)
        {
          // The source is kept so that the branches below can tell which of the three buttons was
          // pressed.
          Object source = ae.getSource();
	      
	      
          try
           {
            // Loads the JDBC-ODBC bridge driver by class name so that DriverManager can resolve
            // the jdbc:odbc URL; the data source name and the empty user and password are fixed.
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
		    con=DriverManager.getConnection("jdbc:odbc:Music","","");
            st = con.createStatement();
           }
          catch(ClassNotFoundException e)
           {
            // Either failure shows a dialog and returns before any button is handled, so Cancel
            // and Clear also do nothing while the database cannot be reached.
            JOptionPane.showMessageDialog(null,  " Databse driver not found.");
	    return;
           }
     
         catch(SQLException e)
          {
      	    JOptionPane.showMessageDialog(null,  " Unable to Connect to Database."); 
	    return;
          }



	 /*****************************for cancel button*******************/

          if(source==btnCancel)
           {
             // dispose closes the window, but the method carries on and still closes the
             // connection at the end.
             dispose();
           }
           
           
          if(source==btnClear)
           {
             // Empties the id and all eight result fields, so the next search starts from a blank
             // form.
             txtId.setText("");
             txtName.setText("");
             txtPRate.setText("");
             txtRRate.setText("");
             txtSQuantity.setText("");
             txtG1Quantity.setText("");
             txtG2Quantity.setText("");
             txtG3Quantity.setText("");
             txtG4Quantity.setText("");



             
           }
         if(source==btnSearch)
        {
               String sqlItem, sqlShop, sqlRate, sqlGodown1, sqlGodown2, sqlGodown3, sqlGodown4;
               sqlItem = sqlShop = sqlRate = sqlGodown1 = sqlGodown2 = sqlGodown3 = sqlGodown4 = "";

               // The id is parsed once and spliced as a number into every query below; for
               // example, typing 42 gives WHERE IId=42.
               int itemId = Integer.parseInt(txtId.getText());

//For Item Database 
               
                sqlItem = "SELECT * FROM Item WHERE IId="+itemId+"";
                try
                 {
                       ResultSet rs = st.executeQuery(sqlItem);
                      
                         // Moves to the first matching row; when no row matches, reading column 2
                         // raises SQLException and the catch reports the id as unknown.
                         rs.next();
                         txtName.setText(rs.getString(2));
                 }
                catch(SQLException e1)
                 {
                      // The lookups below still run after this message, so the rate and stock
                      // fields are refreshed even for an id missing from Item.
                      JOptionPane.showMessageDialog(null, " Product Id is not found in Master Databse.");
                 }           
                 
                 
//For ItemRate Database

               sqlRate = "SELECT IId,PRate,RRate FROM ItemRate Where IId="+itemId+"";
                 
                    try
                  {
                       ResultSet rs = st.executeQuery(sqlRate);
                      
                       
                         rs.next();
                          // Both rates are read as floats and shown with String.valueOf, so a
                          // stored 12.5 shows as 12.5 and a stored 10 shows as 10.0.
                          txtPRate.setText(String.valueOf(rs.getFloat(2)));
                             txtRRate.setText(String.valueOf(rs.getFloat(3)));
                          
                  }
                catch(SQLException e2)
                {
                      // When the id has no ItemRate row, both rate fields show Not Purchased
                      // instead of numbers.
                      txtPRate.setText(" Not Purchased ");
                            txtRRate.setText(" Not Purchased ");
                    }

                
//For Total Shop Database

               sqlShop = "SELECT IId,TotQuantity FROM TotalShop WHERE IId="+itemId+"";

                  try
                        {
                            // The same pattern is used for the shop and each godown: the second
                            // column, TotQuantity, of the first matching row is shown as text, or
                            // Not Available when the id has no row.
                            ResultSet rs = st.executeQuery(sqlShop);
                            rs.next();
                
                             txtSQuantity.setText(rs.getString(2));
                
                        }
                    catch(SQLException e1)
                        {
                         txtSQuantity.setText(" Not Available ");
                        }

//For Total Godown1 Database

               sqlGodown1 = "SELECT IId,TotQuantity FROM TotalGodown1 WHERE IId="+itemId+"";
               try
              {
              // Godown1 total, read from TotalGodown1.
              ResultSet rs = st.executeQuery(sqlGodown1);
              rs.next();
                
              txtG1Quantity.setText(rs.getString(2));
                
              }
            catch(SQLException e4)
             {
                  txtG1Quantity.setText(" Not Available ");
             }


//For Total Godown2 Database

               sqlGodown2 = "SELECT IId,TotQuantity FROM TotalGodown2 WHERE IId="+itemId+"";
               try
              {
              // Godown2 total, read from TotalGodown2.
              ResultSet rs = st.executeQuery(sqlGodown2);
              rs.next();
                
              txtG2Quantity.setText(rs.getString(2));
                
              }
            catch(SQLException e5)
             {
                  txtG2Quantity.setText(" Not Available ");
             }
//For Total Godown3 Database

               sqlGodown3 = "SELECT IId,TotQuantity FROM TotalGodown3 WHERE IId="+itemId+"";
               try
              {
              // Godown3 total, read from TotalGodown3.
              ResultSet rs = st.executeQuery(sqlGodown3);
              rs.next();
                
              txtG3Quantity.setText(rs.getString(2));
                
              }
            catch(SQLException e6)
             {
                  txtG3Quantity.setText(" Not Available ");
             }
//For Total Godown4 Database

               sqlGodown4 = "SELECT IId,TotQuantity FROM TotalGodown4 WHERE IId="+itemId+"";
               try
              {
              // Godown4 total, read from TotalGodown4.
              ResultSet rs = st.executeQuery(sqlGodown4);
              rs.next();
                
              txtG4Quantity.setText(rs.getString(2));
                
              }
            catch(SQLException e7)
             {
                  txtG4Quantity.setText(" Not Available ");
             }








        }
          // Runs after every branch, Cancel included, and closes the connection opened at the top;
          // any error while closing is ignored.
          try { con.close(); } catch(SQLException e) {}
        //END MYACTION PERFORMED  
        }
 }
