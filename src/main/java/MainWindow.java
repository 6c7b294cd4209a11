/*
 * Builds and runs the main window of a Swing accounting program: a frame with a toolbar, a desktop
 * pane that holds internal frames, a status bar, a menu bar and a right-click popup menu. The
 * constructor registers this object as the one ActionListener for every menu item and toolbar
 * button. actionPerformed then compares the event source with the stored fields and opens the
 * matching child frame on the desktop. Before opening most child frames it calls openChildWindow,
 * which brings forward an open frame with the same title instead of adding a second one. Two
 * listing actions open a database connection into the shared con field, copy rows into an object
 * array, pass a JTable to a display class and close the connection; the getPRate, getRRate and
 * getQuantity helpers query over that same open connection.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * The frame is also the event handler for everything it creates. Each clickable component is kept
 * in a field so that actionPerformed can recognise the source by reference rather than by label
 * text.
 */
public class MainWindow extends JFrame implements ActionListener
{
        //========Creating Desktop Pane instance=============

            private JDesktopPane desktop = new JDesktopPane();

        //===============  Menubar ================
            private JMenuBar    bar;
            /**
             * Top-level menus are kept as fields so the constructor can fill and attach them.
             * Their mnemonics let Alt plus the letter open a menu from the keyboard.
             */
            private JMenu       menuItem, menuSale, menuPurchase, menuStock, menuTransfer, menuSearch, menuOpt, menuWin, menuHelp, menuTheme;
            /**
             * Menu bar items are fields because actionPerformed tells them apart by comparing
             * references. A new item only works if it is stored here, gets
             * addActionListener(this), and has a matching condition in actionPerformed.
             */
            private JMenuItem   addItem, delItem, viewAll , end, addPurchase, delPurchase, setPer, sale, saleDel, viewSale, viewStock, Transfer, change,
                                IdSearch,NameSearch, makeUser, addMem, close, closeAll, keyHelp, about, Motif, WindowXP, Metal, TransferDetail;
        //============== Right Menu Popup =================
            private JPopupMenu      popMenu = new JPopupMenu();
            /**
             * Submenus of the right-click popup. They mirror the menu bar groups, but each one is
             * a separate component instance.
             */
            private JMenu           popItem, popPurchase, popStock, popSale, popTransfer, popSearch ;
            /**
             * Popup items are distinct objects from their menu bar twins. For that reason
             * actionPerformed tests both in one condition, for example viewAll together with
             * popViewAll, so that either one opens the same frame.
             */
            private JMenuItem       Item, popViewAll, pSale, pDel, Delete, piPurItem, piPurDelItem, piViewStock, pTransfer, popViewSale, popPercent, popIdSearch, popNameSearch, popTransferDetail;
                                    
         //===================  ToolBar =======================
            private JToolBar    toolBar;
            /**
             * Toolbar buttons are handled by the same actionPerformed. Each one is grouped there
             * with the menu items that perform the same action.
             */
            private JButton     btnNewItem, btnSale,btnPurchaseItem, btnStock, btnChange, btnTransfer, btnSearch, btnHelp, btnKey;
        //===========Variables Declaration and assignment====================
            private Connection  con = null;
            /**
             * The status bar panel is created in the field initialiser; the constructor later
             * gives it a BorderLayout and two labels.
             */
            private JPanel      statusBar = new JPanel();
            /**
             * lbStatus shows the program title on the left of the status bar, and lbWelcome shows
             * the user and date on the right.
             */
            private JLabel      lbStatus, lbWelcome;

        //=========== Date Variable =====
            private Date                currDate = new Date();
            /**
             * The pattern gives a two-digit day, the full month name and a four-digit year. Month
             * names come from the default locale, so the welcome text follows the machine's
             * language settings.
             */
            private SimpleDateFormat    dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            /**
             * Formatted once while the field initialisers run, before the constructor body. The
             * welcome label therefore keeps the start-up date for as long as the window stays
             * open.
             */
            private String          todayText = dateFormat.format(currDate);
            private Statement st;
            /**
             * Static, so it is shared across instances and readable from other classes without a
             * reference to this frame. The constructor sets it from its arguments just before
             * building the welcome label that displays it.
             */
            public static String userName;


    //============ MAIN METHOD ===========================
            public static void main(String s[])
            {
                // The arguments (1, 1) choose an administrator session. The constructor makes the
                // frame visible itself, so main needs no further calls.
                new MainWindow(1,1);
            }

        //==========CONSTRUCTOR FOR MainWindow==============
            
            public MainWindow(int intData, int intStatus)
            {
            //========JFrame Properties==============
                    super("Musical Accounting Software System");
                    // The image path is resolved against the working directory of the process, not
                    // the class path. The Images folder must therefore sit where the program is
                    // started, or the frame shows no custom icon.
                    setIconImage(getToolkit().getImage("Images/Warehouse.png"));
                    // The size must be set before the centring below, because that calculation
                    // reads getWidth and getHeight.
                    setSize(800,600);
                    // Centres the frame on the screen. On a 1366 by 768 screen, the position is
                    // ((1366 - 800) / 2, (768 - 600) / 2) = (283, 84).
                    setLocation(
                        (Toolkit.getDefaultToolkit().getScreenSize().width -
                        this.getWidth())/2 ,
                        (Toolkit.getDefaultToolkit().getScreenSize().height -
                        this.getHeight())/2
                        );

                //asks for confirmation before the application exits
                addWindowListener(new WindowAdapter()
                                      {
                                          // windowClosing listeners run before JFrame applies its
                                          // default close operation. This lets quitApp switch that
                                          // operation to do-nothing when the user declines, so the
                                          // frame stays on screen.
                                          public void windowClosing(WindowEvent e)
                                          {
                                              
                                              // Routes the title-bar close button through the same
                                              // confirmation as the Quit System menu item.
                                              quitApp();
                                          }
                                      }
                            );

                //=================  Menubar instance for the Jframe ===============

                    bar = new JMenuBar();
                    // setJMenuBar places the bar above the content pane, outside the BorderLayout
                    // regions used later for the toolbar, desktop and status bar.
                    setJMenuBar(bar);

                    bar.setBorderPainted(true);
                    bar.setBackground(Color.GRAY);
                    TitledBorder bord = new TitledBorder("");
                    // Gives the menu bar a titled border; the same border style is used for the
                    // toolbar further down.
                    bar.setBorder(bord);


                        //==============Menu Object ===========

                            menuItem = new JMenu (" Item ");
                            menuItem.setMnemonic(KeyEvent.VK_I);

                            menuSale = new JMenu(" Sale ");
                            menuSale.setMnemonic(KeyEvent.VK_B);
                            menuSale.setBackground(Color.LIGHT_GRAY);

                            menuPurchase = new JMenu(" Purchase ");
                            menuPurchase.setMnemonic(KeyEvent.VK_P);
                            
                            menuStock = new JMenu(" Stock ");
                            menuStock.setMnemonic(KeyEvent.VK_S);
                            menuStock.setBackground(Color.LIGHT_GRAY);

                            menuTransfer = new JMenu(" Transfer ");
                            menuTransfer.setMnemonic(KeyEvent.VK_T);

                            menuSearch = new JMenu(" Search ");
                            menuSearch.setMnemonic(KeyEvent.VK_S);
                            menuSearch.setBackground(Color.LIGHT_GRAY);
                                    
                            menuOpt = new JMenu(" Options ");
                            menuOpt.setMnemonic(KeyEvent.VK_O);

                            menuWin = new JMenu("Admin");
                            menuWin.setMnemonic(KeyEvent.VK_A);
                                    menuWin.setBackground(Color.LIGHT_GRAY);

                            menuTheme = new JMenu("Themes");
                            menuTheme.setMnemonic(KeyEvent.VK_T);

                            menuHelp = new JMenu("Help");
                            menuHelp.setMnemonic(KeyEvent.VK_H);
                            menuHelp.setBackground(Color.LIGHT_GRAY);

                            //=============== JMenuItem ===================

                                    addItem = new JMenuItem (" Add New Item");
                                    // The accelerator fires the item with Ctrl held even while its
                                    // menu is closed, while the mnemonic only works once the menu
                                    // is open. Both reach actionPerformed through the listener
                                    // added on the next line.
                                    addItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
                                    addItem.setMnemonic(KeyEvent.VK_N);
                                    addItem.addActionListener (this);
                                    addItem.setBackground(Color.LIGHT_GRAY);

                                    delItem = new JMenuItem (" Delete Item");
                                    delItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.CTRL_MASK));
                                    delItem.setMnemonic (KeyEvent.VK_D);
                                    delItem.addActionListener (this);
                                    delItem.setBackground(Color.LIGHT_GRAY);

                                    viewAll = new JMenuItem (" View All");
                                    viewAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
                                    viewAll.setMnemonic (KeyEvent.VK_V);
                                    viewAll.addActionListener (this);
                                    viewAll.setBackground (Color.LIGHT_GRAY);

                                    // Leads to quitApp through actionPerformed, so quitting from
                                    // the menu asks for the same confirmation as closing the
                                    // window.
                                    end = new JMenuItem("Quit System ?");
                                    end.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, ActionEvent.CTRL_MASK));
                                    end.setMnemonic(KeyEvent.VK_Q);
                                    end.addActionListener (this);
                                    end.setBackground(Color.LIGHT_GRAY);

                                    sale = new JMenuItem(" Create Bill ");
                                    sale.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
                                    sale.setMnemonic (KeyEvent.VK_B);
                                    sale.addActionListener (this);
                                    sale.setBackground (Color.LIGHT_GRAY);

                                    // Has no accelerator. In actionPerformed it is routed to the
                                    // same bill listing as View Sale.
                                    saleDel = new JMenuItem(" Delete Bill ");
                                    saleDel.addActionListener (this);
                                    saleDel.setBackground (Color.LIGHT_GRAY);

                                    viewSale = new JMenuItem(" View Sale ");
                                    viewSale.addActionListener (this);
                                    viewSale.setBackground (Color.LIGHT_GRAY);

                                    addPurchase = new JMenuItem(" Add Purchase Entry ");
                                    addPurchase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK));
                                    addPurchase.setMnemonic (KeyEvent.VK_P);
                                    addPurchase.addActionListener (this);
                                    addPurchase.setBackground (Color.LIGHT_GRAY);

                                    delPurchase = new JMenuItem(" Delete Purchase Entry ");
                                    delPurchase.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
                                    delPurchase.setMnemonic (KeyEvent.VK_R);
                                    delPurchase.addActionListener (this);
                                    delPurchase.setBackground (Color.LIGHT_GRAY);

                                    // Opens the percentage frame. That branch does not check for
                                    // an already open frame.
                                    setPer = new JMenuItem(" Set Percentage ");
                                    setPer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,ActionEvent.CTRL_MASK));
                                    setPer.setMnemonic (KeyEvent.VK_S);
                                    setPer.addActionListener (this);
                                    setPer.setBackground (Color.LIGHT_GRAY);

                                    viewStock = new JMenuItem(" In Shop ");
                                    viewStock.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
                                    viewStock.setMnemonic (KeyEvent.VK_V);
                                    viewStock.addActionListener (this);
                                    viewStock.setBackground (Color.LIGHT_GRAY);

                                    Transfer = new JMenuItem(" Transfer Stock ");
                                    Transfer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK));
                                    Transfer.setMnemonic (KeyEvent.VK_T);
                                    Transfer.addActionListener (this);
                                    Transfer.setBackground (Color.LIGHT_GRAY);

                                    // Opens the transfer report. Its branch checks for an open
                                    // frame titled Transfer Detail Report before creating a new
                                    // one.
                                    TransferDetail = new JMenuItem(" Transfer Report ");
                                    TransferDetail.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
                                    TransferDetail.setMnemonic (KeyEvent.VK_R);
                                    TransferDetail.addActionListener (this);
                                    TransferDetail.setBackground (Color.LIGHT_GRAY);

                                    IdSearch = new JMenuItem("By Id");
                                    IdSearch.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I,ActionEvent.CTRL_MASK));
                                    IdSearch.setMnemonic(KeyEvent.VK_I);
                                    IdSearch.addActionListener (this);
                                    IdSearch.setBackground (Color.LIGHT_GRAY);
                                    
                                    NameSearch = new JMenuItem("By Name");
                                    NameSearch.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));
                                    NameSearch.setMnemonic(KeyEvent.VK_N);
                                    NameSearch.addActionListener (this);
                                    NameSearch.setBackground (Color.LIGHT_GRAY);
                                    
                                    // Opens a colour chooser for the desktop background.
                                    // Cancelling the chooser resets the background to light grey.
                                    change = new JMenuItem("Change Background Color");
                                    change.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B,ActionEvent.CTRL_MASK));
                                    change.setMnemonic(KeyEvent.VK_C);
                                    change.addActionListener (this);
                                    change.setBackground(Color.LIGHT_GRAY);

                                    // Closes only the desktop's currently selected internal frame.
                                    // Nothing happens when no frame is selected.
                                    close = new JMenuItem("Close Active Window");
                                    close.setMnemonic(KeyEvent.VK_A);
                                    close.addActionListener (this);
                                    close.setBackground(Color.LIGHT_GRAY);

                                    closeAll = new JMenuItem("Close All Windows...");
                                    closeAll.setMnemonic(KeyEvent.VK_W);
                                    closeAll.addActionListener (this);
                                    closeAll.setBackground(Color.LIGHT_GRAY);
                                    
                                    // One of the actions switched off in a restricted session,
                                    // together with its toolbar and popup counterparts where they
                                    // exist.
                                    makeUser = new JMenuItem("Create User");
                                    makeUser.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
                                    makeUser.setMnemonic(KeyEvent.VK_U);
                                    makeUser.addActionListener(this);
                                    makeUser.setBackground(Color.LIGHT_GRAY);
                                    
                                    keyHelp = new JMenuItem("Shortcut Keys...");
                                    keyHelp.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_K, ActionEvent.CTRL_MASK));
                                    keyHelp.setMnemonic(KeyEvent.VK_K);
                                    keyHelp.addActionListener (this);
                                    keyHelp.setBackground(Color.LIGHT_GRAY);

                                
                                    about = new JMenuItem("About System");
                                    about.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
                                    about.setMnemonic (KeyEvent.VK_X);
                                    about.addActionListener (this);
                                    about.setBackground(Color.LIGHT_GRAY);

                                    // The three theme items are matched in actionPerformed to a
                                    // look-and-feel class name. The item labelled Bristel selects
                                    // the Metal look and feel.
                                    Motif = new JMenuItem("Motif");
                                    Motif.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.CTRL_MASK));
                                    Motif.setMnemonic (KeyEvent.VK_M);
                                    Motif.addActionListener (this);
                                    Motif.setBackground(Color.LIGHT_GRAY);

                                    WindowXP = new JMenuItem("Windows XP");
                                    WindowXP.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK));
                                    WindowXP.setMnemonic (KeyEvent.VK_W);
                                    WindowXP.addActionListener (this);
                                    WindowXP.setBackground(Color.LIGHT_GRAY);

                                    Metal = new JMenuItem("Bristel");
                                    Metal.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.CTRL_MASK));
                                    Metal.setMnemonic (KeyEvent.VK_B);
                                    Metal.addActionListener (this);
                                    Metal.setBackground(Color.LIGHT_GRAY);

                                    //================ Adding Item to their corresponding Menu=========
                                    
                                    menuItem.add(addItem);
                                    menuItem.addSeparator();
                                    menuItem.add(delItem);
                                    menuItem.addSeparator();
                                    menuItem.add(viewAll);
                                    menuItem.addSeparator();
                                    menuItem.add(end);

                                    menuSale.add(sale);
                                    menuSale.addSeparator();
                                    menuSale.add(saleDel);
                                    menuSale.addSeparator();
                                    menuSale.add(viewSale);

                                    menuPurchase.add(addPurchase);
                                    menuPurchase.addSeparator();
                                    menuPurchase.add(delPurchase);
                                    menuPurchase.addSeparator();
                                    menuPurchase.add(setPer);

                                    menuStock.add(viewStock);
                                    menuStock.addSeparator();

                                    menuTransfer.add(Transfer);
                                    menuTransfer.addSeparator();
                                    menuTransfer.add(TransferDetail);
                                    
                                    menuSearch.add(IdSearch);
                                    menuSearch.addSeparator();
                                    menuSearch.add(NameSearch);
                                                                    
                                    menuOpt.add(change);
                                    menuOpt.addSeparator();
                                    menuOpt.add(close);
                                    menuOpt.addSeparator();
                                    menuOpt.add(closeAll);
                                    
                                    menuWin.add(makeUser);
                                    
                                    menuTheme.add(Motif);
                                    menuTheme.add(WindowXP);
                                    menuTheme.add(Metal);
                                    
                                    menuHelp.add(keyHelp);
                                    menuHelp.addSeparator();
                                    menuHelp.add(about);
                                    

                                    //   ===========================Adding Menu Item to Menubar============
                                    
                                    bar.add(menuItem);
                                    bar.add(menuSale);
                                    bar.add(menuPurchase);
                                    bar.add(menuStock);
                                    bar.add(menuTransfer);
                                    bar.add(menuSearch);
                                    bar.add(menuOpt);
                                    bar.add(menuWin);
                                    bar.add(menuTheme);
                                    bar.add(menuHelp);

                                   
                                   //==============================Right Popup Menu===========================
                                    
                                    popItem = new JMenu(" Item ");

                                    Item = new JMenuItem(" Add Item");
                                    Item.addActionListener(this);

                                    Delete = new JMenuItem("Delete Item");
                                    Delete.addActionListener(this);

                                    popViewAll = new JMenuItem("View All");
                                    popViewAll.addActionListener(this);

                                    popSale = new JMenu(" Sale ");

                                        pSale = new JMenuItem(" Create Bill ");
                                        pSale.addActionListener(this);
                                        
                                        pDel = new JMenuItem(" Delete Bill ");
                                        pDel.addActionListener(this);

                                        popViewSale = new JMenuItem(" View Sale ");
                                        popViewSale.addActionListener(this);

                                    popPurchase = new JMenu(" Purchase ");

                                        piPurItem = new JMenuItem(" Purchase Item Entry ");
                                        piPurItem.addActionListener(this);
                                        
                                        piPurDelItem = new JMenuItem(" Delete Purchase Entry ");
                                        piPurDelItem.addActionListener(this);

                                        popPercent = new JMenuItem(" Set Percentage ");
                                        popPercent.addActionListener(this);

                                    popStock = new JMenu(" Stock ");
                                    
                                        piViewStock = new JMenuItem(" In Godown");
                                        piViewStock.addActionListener(this);

                                        piViewStock = new JMenuItem(" In Shop");
                                        piViewStock.addActionListener(this);

                                    popTransfer = new JMenu(" Transfer ");
                                                                                
                                        pTransfer = new JMenuItem(" Transfer Stock");
                                        pTransfer.addActionListener(this);

                                        popTransferDetail = new JMenuItem(" Transfer Detail Report");
                                        popTransferDetail.addActionListener(this);                                        
                                    
                                    popSearch = new JMenu(" Search ");

                                    popIdSearch = new JMenuItem(" By Item Id");
                                    popIdSearch.addActionListener(this);

                                    popNameSearch = new JMenuItem(" By Item Name");
                                    popNameSearch.addActionListener(this);

                                    //========================Add PopUp to their corresponding Popup Menu======================
                                    
                                    popItem.add(Item);
                                    popItem.addSeparator();
                                    popItem.add(Delete);
                                    popItem.addSeparator();
                                    popItem.add(popViewAll);

                                    popSale.add(pSale);
                                    popSale.addSeparator();
                                    popSale.add(pDel);
                                    popSale.addSeparator();
                                    popSale.add(popViewSale);

                                    popPurchase.add(piPurItem);
                                    popPurchase.addSeparator();
                                    popPurchase.add(piPurDelItem);
                                    popPurchase.addSeparator();
                                    popPurchase.add(popPercent);

                                    popStock.add(piViewStock);
                                    popStock.addSeparator();
                                    popStock.add(piViewStock);

                                    popTransfer.add(pTransfer);
                                    popTransfer.addSeparator();
                                    popTransfer.add(popTransferDetail);

                                    popSearch.add(popIdSearch);
                                    popSearch.addSeparator();
                                    popSearch.add(popNameSearch);
                                    
                                    // The popup's top level has one submenu per group, each
                                    // separated by a divider; popMenu itself is shown by the mouse
                                    // listener below.
                                    popMenu.add(popItem);
                                    popMenu.addSeparator();
                                    popMenu.add(popSale);
                                    popMenu.addSeparator();
                                    popMenu.add(popPurchase);
                                    popMenu.addSeparator();
                                    popMenu.add(popStock);
                                    popMenu.addSeparator();
                                    popMenu.add(popTransfer);
                                    popMenu.addSeparator();
                                    popMenu.add(popSearch);
                                    
                            // The listener is attached to the frame itself. Both press and release
                            // are checked because isPopupTrigger is true on press on some
                            // platforms and on release on others, so checking only one would leave
                            // the popup unusable on some systems.
                            this.addMouseListener(new MouseAdapter()
                                                        {
                                                                public void mousePressed (MouseEvent me)
                                                                {
                                                                    checkMouseTrigger(me);
                                                                }
                                                                public void mouseReleased (MouseEvent me)
                                                                {
                                                                    checkMouseTrigger(me);
                                                                }

                                                                private void checkMouseTrigger(MouseEvent me)
                                                                {
                                                                    if(me.isPopupTrigger())
                                                                    {
                                                                        // The popup opens at the click position, in
                                                                        // coordinates relative to the component that
                                                                        // received the event.
                                                                        popMenu.show(me.getComponent(), me.getX(), me.getY());
                                                                    }
                                                                }
                                                        }
                                                );
                    //===================Toolbar ==================

                    //===================  Toolbar instance ===================

                        btnNewItem = new JButton(new ImageIcon("Images/NotePad.gif"));
                        btnNewItem.setToolTipText("Add New Item");
                        // The toolbar icons are also loaded from paths relative to the working
                        // directory. A missing file gives a button with no picture rather than an
                        // error at this point.
                        btnNewItem.addActionListener(this);

                        btnSale = new JButton(new ImageIcon("Images/export.gif"));
                        btnSale.setToolTipText(" Creating Bill / Sale ");
                        btnSale.addActionListener(this);
                        
                        btnPurchaseItem = new JButton(new ImageIcon("Images/Info.gif"));
                        btnPurchaseItem.setToolTipText("Purchase Item");
                        btnPurchaseItem.addActionListener(this);

                        btnStock = new JButton(new ImageIcon("Images/Film.gif"));
                        btnStock.setToolTipText(" View Godown Stock");
                        btnStock.addActionListener(this);

                        btnTransfer = new JButton(new ImageIcon("Images/refresh.gif"));
                        btnTransfer.setToolTipText("Transfer/Move items from Godown.");
                        btnTransfer.addActionListener(this);

                        btnSearch = new JButton(new ImageIcon("Images/Search.gif"));
                        btnSearch.setToolTipText("Search Item's by Item ID");
                        btnSearch.addActionListener(this);

                        btnKey = new JButton(new ImageIcon("Images/Keys.gif"));
                        btnKey.setToolTipText("Shortcut Keys of LibrarySystem");
                        btnKey.addActionListener(this);

                        btnHelp = new JButton(new ImageIcon("Images/Help.gif"));
                        btnHelp.setToolTipText(" About ");
                        btnHelp.addActionListener(this);
                        
                        // The toolbar goes in the NORTH region of the content pane, below the menu
                        // bar.
                        toolBar = new JToolBar();
                        TitledBorder toolBord = new TitledBorder("");
                        toolBar.setBorder(toolBord);

                        // Buttons appear from left to right in add order, with a separator gap
                        // between each pair.
                        toolBar.add(btnNewItem);
                            toolBar.addSeparator();
                        toolBar.add(btnSale);
                            toolBar.addSeparator();
                        toolBar.add(btnPurchaseItem);
                            toolBar.addSeparator();
                        toolBar.add(btnStock);
                            toolBar.addSeparator();
                        toolBar.add(btnTransfer);
                            toolBar.addSeparator();
                        toolBar.add(btnSearch);
                            toolBar.addSeparator();
                        toolBar.add(btnKey);
                            toolBar.addSeparator();
                        toolBar.add(btnHelp);

                        toolBar.setBackground(Color.GRAY);

                        // intData 1 starts an administrator session with everything enabled.
                        // intData 2 starts a restricted session with editing actions disabled. Any
                        // other value changes neither userName nor any enabled state.
                        if(intData == 1)
                            userName = " Administrator ";
                        else
                            if(intData == 2)
                            {
                                // In a restricted session the user shown is intStatus converted to
                                // text; for example, intStatus 7 makes the label read "Welcome 7
                                // Today is ...".
                                userName = ""+intStatus;
                                // actionPerformed does no role check of its own. An action must
                                // therefore be disabled on every menu item, popup item and button
                                // that reaches it, because any source left enabled still opens its
                                // frame.
                                btnNewItem.setEnabled(false);
                                addItem.setEnabled(false);
                                Item.setEnabled(false);
                                delItem.setEnabled(false);
                                addPurchase.setEnabled(false);
                                delPurchase.setEnabled(false);
                                btnNewItem.setEnabled(false);
                                btnPurchaseItem.setEnabled(false);
                                // enable(boolean) is the older Component form of setEnabled;
                                // passing true keeps the stock button usable in a restricted
                                // session.
                                btnStock.enable(true);
                                makeUser.setEnabled(false);
                            }
                        //======================= JLabel and Status bar ==========

                        lbStatus = new JLabel(" Musical Accounting Software System", JLabel.CENTER);
                        lbStatus.setForeground(Color.ORANGE);
                            lbStatus.setToolTipText("Program's Title");
                        // Must be built after the role branch above, because the text is fixed at
                        // this point from userName and todayText and is not refreshed later.
                        lbWelcome = new JLabel("Welcome "+ userName + " Today is "+ todayText + " ", SwingConstants.RIGHT);
                        lbWelcome.setForeground(Color.ORANGE);

                        // With BorderLayout, the title label sits at the left edge and the welcome
                        // label at the right edge, and the space between them is left empty.
                        statusBar.setLayout(new BorderLayout());
                        statusBar.setBackground(Color.DARK_GRAY);
                        statusBar.add(lbStatus, BorderLayout.WEST);
                        statusBar.add(lbWelcome, BorderLayout.EAST);

                    //============= Adding All Object to JFrame====================
                        
                        getContentPane().add(toolBar, BorderLayout.NORTH);
                        
                        // The desktop fills the CENTER region, that is, all space between the
                        // toolbar and the status bar. Every child frame opened by actionPerformed
                        // is added to it.
                        getContentPane().add(desktop, BorderLayout.CENTER);

                        getContentPane().add(statusBar, BorderLayout.SOUTH);

            // Shown last, so the frame appears with all parts attached and laid out in one pass
            // instead of changing on screen while it is assembled.
            setVisible(true);
        
    }

        //========================= Method to Quit from Application=========

                    private void quitApp()
                    {
                        // Catches and ignores any exception from the dialog, so a failure here
                        // simply leaves the window open.
                        try
                        {
                            // showConfirmDialog returns YES_OPTION, NO_OPTION, or CLOSED_OPTION
                            // when the dialog is dismissed without a choice.
                            int select = JOptionPane.showConfirmDialog(this, "Do you really want to exit From\n Musical System ?", "Musical System - Exit", JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
                                  if(select == JOptionPane.YES_OPTION)
                                  {
                                                // On yes, the frame is hidden and its resources
                                                // released before System.exit(0) ends the whole JVM,
                                                // including any open child frames.
                                                this.setVisible(false);
                                                this.dispose();
                                                System.exit(0);
                                  }
                                  else
                                  if(select == JOptionPane.NO_OPTION)
                                  {
                                                // On no, the do-nothing close operation stops JFrame
                                                // from hiding the window after this listener
                                                // returns. The setting stays in place, so later
                                                // close attempts also depend on this dialog.
                                                this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                                  }
                        }catch(Exception e)
                        {}
                    }
                //=============================================
                   Object getPRate(int intIdNo)
                    {
                        String str1 = "";
                        Object obj = null;
                        try
                        {
                        //====================table fetch query =======================================
                            str1 = "select IId,PRate from ItemRate where IId="+intIdNo+"";
                            // Uses the shared con field, so the connection must already be open.
                            // The only call site in this class is the View All loop, which runs
                            // while that connection is open.
                            Statement rateSt = con.createStatement();
                            // execute returns true when the first result is a result set, which a
                            // SELECT produces. The same query is then run again with executeQuery
                            // to obtain the rows to read.
                            if(rateSt.execute(str1))
                            {
                                ResultSet rs = rateSt.executeQuery(str1);
                                // The return value of next is not checked. For an id with no
                                // ItemRate row, reading column 2 is expected to raise
                                // SQLException, which the catch below turns into " N/A ".
                                rs.next();
                                //==================cast as Double==================================
                                    double rate = rs.getDouble(2);
                                    // The rate is returned as text, so a stored 120.5 comes back
                                    // as "120.5". The caller concatenates the result into a table
                                    // cell either way.
                                    obj = ""+rate+"";
                            }
                            else
                            {
                                // The not-available marker has leading and trailing spaces and
                                // appears in the table exactly as written.
                                obj = " N/A ";
                            }
                        }catch(SQLException se)
                        {
                            obj = " N/A ";
                        }
                        return obj;
                    }
                    //============================================================
                    
                    Object getQuantity(int intIdNo)
                    {
                        String str1 = "";
                        Object obj = null;
                        try
                        {
                        //====================table fetch query =======================================
                            str1 = "select * from TotalShop where IId="+intIdNo+"";
                            Statement qtySt = con.createStatement();
                            if(qtySt.execute(str1))
                            {
                                ResultSet rs = qtySt.executeQuery(str1);
                                rs.next();
                                //==================read as Int==================================
                                    int rate = rs.getInt(2);
                                    obj = ""+rate+"";
                            }
                            else
                            {
                                obj = " N/A ";
                            }
                        }catch(SQLException se)
                        {
                            obj = " N/A ";
                        }
                        return obj;
                    }
                    //==================================================================

                    Object getRRate(int intIdNo)
                    {
                        String str1 = "";
                        Object obj = null;
                        try
                        {
                        //====================table fetch query =======================================
                            str1 = "select IId,RRate from ItemRate where IId="+intIdNo+"";
                            Statement rateSt = con.createStatement();
                            if(rateSt.execute(str1))
                            {
                                ResultSet rs = rateSt.executeQuery(str1);
                                rs.next();
                                //==================cast as Double==================================
                                    double rate = rs.getDouble(2);
                                    obj = ""+rate+"";
                            }
                            else
                            {
                                obj = " N/A ";
                            }
                        }catch(SQLException se)
                        {
                            obj = " N/A ";
                        }
                        return obj;
                    }
                        //====================================================================
                    public void actionPerformed(ActionEvent ae)
                    {
                        // Checks the source against each group of components in a chain of
                        // independent if blocks. Every component appears in only one condition, so
                        // at most one block does any work. The early returns after openChildWindow
                        // end the method once an existing frame has been brought forward.
                        Object obj = ae.getSource();
                        
                        if (obj == end)
                            quitApp();
                        //================== LAF ============================================

                        if (obj == Motif)
                            {
                                // Switches the look and feel by class name, then refreshes this
                                // frame's component tree so existing components adopt the new UI.
                                // A class that is missing or unsupported on the current platform
                                // makes setLookAndFeel throw; the exception is only printed and
                                // the old look stays.
                                String name = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
                                try
                                {
                                    UIManager.setLookAndFeel(name);
                                    SwingUtilities.updateComponentTreeUI(this);
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            if (obj == WindowXP)
                            {
                                // Same switch as the Motif branch; the Windows look and feel is
                                // normally only supported when running on Windows.
                                String name = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
                                try
                                {
                                    UIManager.setLookAndFeel(name);
                                    SwingUtilities.updateComponentTreeUI(this);
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            if (obj == Metal)
                            {
                                String name = "javax.swing.plaf.metal.MetalLookAndFeel";
                                try
                                {
                                    UIManager.setLookAndFeel(name);
                                    SwingUtilities.updateComponentTreeUI(this);
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                        //================== STOCK TRANSFER ====================

                        if((obj == btnTransfer) || (obj == Transfer) || (obj == pTransfer))
                        {
                            // Unlike most branches, this one does not call openChildWindow first,
                            // so each activation adds another frame to the desktop.
                            System.out.print("Godown to shop Tranfer of item.");

                            G2S itemTransfer = new G2S("Godown1");
                            desktop.add(itemTransfer);
                            // Component.show(true) forwards to JInternalFrame.show, which makes
                            // the frame visible and tries to select it and bring it to the front.
                            itemTransfer.show(true);
                          }

                        //=====================TRANSFER REPORT ==============
                        if((obj == TransferDetail) || (obj == popTransferDetail))
                        {
                            System.out.print("TRANSFER REPORT DETAIL");
                            // The title passed here must match, ignoring case, the title the child
                            // frame gives itself. Otherwise the check never finds the open frame,
                            // and a second copy is added on every click.
                            if( openChildWindow("Transfer Detail Report") == true)
                                return;

                            TransferReport indTransfer = new TransferReport();
                            desktop.add(indTransfer);
                            indTransfer.show(true);
                            }

                        //================= SET Percentage =====================
                        if((obj == setPer) || (obj == popPercent))
                        {
                            System.out.print("I m in percentage");
                            // Like the transfer branch, this one creates a new frame on every
                            // activation without checking for an open one.
                            setPercent per = new setPercent();
                            desktop.add(per);
                            per.show(true);
                        }
                        //=======SALE VIEW ================================

                        if ( obj == viewSale || obj == popViewSale || obj == saleDel || obj == pDel )
                        {
                            // All four sources, both the view items and the delete-bill items,
                            // lead to the same bill listing.
                            viewSale();
                        }
                        //=====================VIEW ALL ========================================

                                if((obj == viewAll) || (obj == popViewAll))
                                {
                                //============= Connection ================================

                                    try
                                        {
                                            // Loading the driver class by name lets it register
                                            // with DriverManager; the connection then goes to the
                                            // data source named Music. The result is stored in the
                                            // shared con field so that getPRate, getRRate and
                                            // getQuantity can use it inside the loop below.
                                            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                                            con = DriverManager.getConnection("jdbc:odbc:Music");
                                        } catch (ClassNotFoundException cnfe)
                                        {
                                            // Either failure shows a message and returns before
                                            // any query runs, so the item listing is not shown.
                                            JOptionPane.showMessageDialog(null, "Driver not Loaded...");
                                            return;
                                        } catch (SQLException sqle)
                                        {
                                            JOptionPane.showMessageDialog(null, "Unable to Connect to Database...");
                                            return;
                                        }
                                        try
                                        {
                                            //======================================View Table Declaration==========================
                                                Object data[][] = new Object[100][5];
                                                Object coloum[] = {"Item Id", "Item Name",  " P. Rate " , " Retail Rate ", " Quantity(Shop)", };
                                                Statement itemSt = con.createStatement();
                                                System.out.println("I m before");
                                                // Reads every item. The loop relies on column 1
                                                // being the integer id and column 2 the name.
                                                ResultSet rs = itemSt.executeQuery("select * from Item");
                                                System.out.println("I m after");

                                                int count = 0;
                                                Statement st1 = con.createStatement();
                                                while (rs.next())
                                                {
                                                        // When count reaches the array length, the array is
                                                        // replaced by the result of TableDisp.grow before
                                                        // writing. Row index count must therefore exist in
                                                        // the returned array.
                                                        if (count == data.length)
                                                                data = TableDisp.grow(data);
                                                        data[count][0] = ""+rs.getInt(1)+"";
                                                        data[count][1] = rs.getString(2);
                                                 
                                                        // The id is stored as text and then parsed back; for
                                                        // example, id 12 becomes "12" and then 12 again, for
                                                        // the three lookups below.
                                                        int x = Integer.parseInt(data[count][0].toString());
                                                        System.out.println("Int ID "+x);
                                                            // Each item row issues three more queries over the
                                                            // same connection, so N items cost 1 + 3N queries;
                                                            // for 40 items, that is 121.
                                                            data[count][2] = ""+this.getPRate(x)+"";
                                                        data[count][3] = ""+this.getRRate(x)+"";
                                                        data[count][4] = ""+this.getQuantity(x)+"";

                                                        count++;
                                                }
                                                System.out.println("after loop");

                                                // JTable built from an array displays every row of
                                                // that array, including unfilled ones past count.
                                                // For example, 40 items in the 100-row array show 60
                                                // blank rows below the data.
                                                JTable ns = new JTable(data, coloum);
                                                int v = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
                                                int h = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
                                                 System.out.println("hai we came here");
                                                JScrollPane jp = new JScrollPane(ns, v, h);

                                                // Receives the table, a 700 by 500 size and a title.
                                                TableDisp td = new TableDisp(ns, 700, 500, "Veiw All Items");
                                                // The cells already hold copied strings, so the
                                                // result set, statement and connection can be closed
                                                // here without affecting what the table shows.
                                                rs.close();
                                                itemSt.close();
                                                con.close();
                                            }
                                                catch (Exception e)
                                                {                                                                                        
                                                    // Any failure while reading, including one from the
                                                    // per-item lookups, ends the listing with a message
                                                    // containing the exception text.
                                                    JOptionPane.showMessageDialog(this, "Some prob Found."+e);
                                                }
                                }
                        //===========================================================================
                                        if( ( obj == addPurchase) || (obj == piPurItem) || (obj == btnPurchaseItem) )
                                        {
                                            // Prevents a second Purchase Entry frame. The same
                                            // title check guards the add-item, delete, search,
                                            // bill, user, stock and help branches below.
                                            if( openChildWindow("Purchase Entry") == true)
                                                    return;
                                                    PurchaseEntry itemPurEntry = new PurchaseEntry();
                                                    desktop.add (itemPurEntry);
                                                    itemPurEntry.show(true);
                                                    itemPurEntry = null;
                                        }
                        //================================================================
                                        if( (obj == delPurchase) || (obj == piPurDelItem) )
                                        {
                                            if( openChildWindow("Delete Purchase Entry") == true)
                                                    return;
                                                    DeletePurchase itemPurDelete = new DeletePurchase();
                                                    desktop.add (itemPurDelete);
                                                    itemPurDelete.show(true);
                                        }
                        //================================================================
                                        if ( (obj == IdSearch) || (obj == popIdSearch) || (obj == btnSearch))
                                        {
                                            if (openChildWindow("Search") == true)
                                                return;

                                            Search itemSearch = new Search();
                                            desktop.add(itemSearch);
                                            itemSearch.show(true);
                                            itemSearch = null;
                                        }
                        //===============================================================

                                                if ( (obj== NameSearch) || (obj == popNameSearch))
                                                {
                                                    // The string is used exactly as written; it must
                                                    // equal, ignoring case, the title the searchName
                                                    // frame sets, or a new frame is added each time.
                                                    if (openChildWindow("Search Ny Name") == true)
                                                        return;

                                                    searchName nsearch = new searchName();
                                                    desktop.add(nsearch);
                                                    nsearch.show(true);

                                                    nsearch = null;
                                                }
                        //===============================================================

                                                if ((obj == delItem) || (obj==Delete))
                                                {
                                                    // The local variable named delItem, declared in the
                                                    // else block below, shadows the field only inside
                                                    // that block. The field comparison in the condition
                                                    // above is therefore unaffected.
                                                    boolean bln = openChildWindow("Delete Item");
                                                    System.out.println(" Delete clicked");
                                                    if (bln == true)
                                                        return;
                                                    else
                                                    {
                                                        System.out.println(" Delete clicked");
                                                        DeleteItem delItem = new DeleteItem();
                                                        desktop.add(delItem);
                                                        // The no-argument JInternalFrame.show makes the
                                                        // frame visible and tries to select it and bring it
                                                        // to the front, like show(true) in the other
                                                        // branches.
                                                        delItem.show();
                                                    }
                                                }
                        //================================================================

                                            if ((obj == pSale) || (obj == sale) || (obj==btnSale))
                                            {
                                                // The bill menu item, the popup item and the toolbar
                                                // button all share this branch and its title check.
                                                boolean bln = openChildWindow("Create Bill");
                                                System.out.println(" Create Bill Clicked");

                                                if(bln == true)
                                                    return;
                                                else
                                                {
                                                    System.out.println(" Create Bill clicked ");
                                                    Bill bill = new Bill();
                                                    desktop.add(bill);
                                                    bill.show();
                                                }
                                            }
                        //================================================================

                                        if ( obj == makeUser)
                                        {
                                            if (openChildWindow("Creat New User")== true)
                                                return;
                                            else
                                            {
                                                // Beeps once, and only when a new user frame is
                                                // about to be created, not when an open one is
                                                // brought forward.
                                                Toolkit.getDefaultToolkit().beep();
                                                AddMember add = new AddMember();
                                                desktop.add(add);
                                                add.show();
                                            }
                                        }
                        //==================================================

                                    if((obj==addItem) || (obj==Item) || (obj == btnNewItem))
                                    {
                                        if( openChildWindow("Add New Item")== true)
                                            return;
                                        AddItem item = new AddItem();
                                        desktop.add(item);
                                        item.show();
                                    }
                        //================================================              

                                    if( (obj==viewStock) || (obj == piViewStock) || (obj == btnStock))
                                    {
                                        // equalsIgnoreCase does not trim, so the leading and
                                        // trailing spaces in this title must match the Stock
                                        // frame's title exactly.
                                        if ( openChildWindow(" Stock Detail in Shop ") == true)
                                            return;
                                        // Receives the text Shop as its argument.
                                        Stock StockView = new Stock("Shop");
                                        desktop.add(StockView);
                                        StockView.show(true);

                                        StockView = null;
                                       }
                        //=================================

                        if (obj==close)
                                        {
                                            // getSelectedFrame returns null when no frame is
                                            // selected. The resulting exception inside the try is
                                            // caught, so nothing happens. A close vetoed by the
                                            // frame is swallowed the same way.
                                            JInternalFrame intFrame = desktop.getSelectedFrame();
                                            try
                                            {
                                                intFrame.setClosed(true);
                                            }catch(Exception pve)
                                            {}
                                        }
                                        if (obj==closeAll)
                                        {
                                            // getAllFrames returns an array snapshot, so closing
                                            // frames during the loop does not shift the indexes.
                                            // Each close has its own try, so one frame refusing to
                                            // close does not stop the rest.
                                            JInternalFrame intFrame[] = desktop.getAllFrames();

                                            for(int i=0; i < intFrame.length; i++ )
                                            {
                                                try
                                                {
                                                    intFrame[i].setClosed(true);
                                                }catch(Exception pve)
                                                {}
                                            }
                                        }
                                        
                                        if (obj==change)
                                        {
                                            Color initialBackground = desktop.getBackground();
                                            // showDialog returns null when the user cancels. In
                                            // that case the desktop is set to light grey rather
                                            // than kept at its current colour.
                                            Color background = JColorChooser.showDialog(this, "Choose Background Color", Color.LIGHT_GRAY);
                                            if (background == null) 
                                                desktop.setBackground(Color.LIGHT_GRAY);
                                             else
                                            {
                                                desktop.setBackground(background);
                                                desktop.repaint();
                                            }
                                        }
                                         // ================================================================

                                          if (( obj == keyHelp) || ( obj == btnKey))
                                          {
                                                // The title checked here must match the title the
                                                // help frame sets, which is given by the first
                                                // constructor argument below.
                                                if( openChildWindow("Music System Keys") == true)
                                                    return;
                                                // The help content path is relative to the working
                                                // directory, like the image paths used elsewhere in
                                                // the frame.
                                                MusicHelp mHelp = new MusicHelp(" Shortcut keys ", "Help/Keys.htm");
                                                desktop.add(mHelp);
                                                mHelp.show();
                                          }
                                        //============================================================

                                         if ( (obj == about) || (obj == btnHelp) )
                                            JOptionPane.showMessageDialog(this, " Musical Biling System. \n\nCreated & Designed By:\n1.Alex Porter \n 2.Jamie Lund \n3.Robin Hale\n\nE-mail me:\n 1) alex.porter@mail.example \n 2) jamie.lund@mail.example \n 3) robin.hale@mail.example", "About System", JOptionPane.PLAIN_MESSAGE);

                    }//end of actionPerformed
                    
                    //================= FULL BILL VIEW =============================================

                                    private void viewSale()
                                    {
                                                    try
                                                        {
                                                            // Opens the connection the same way as View All,
                                                            // again storing it in con, and returns with a
                                                            // message if the driver or the connection fails.
                                                            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                                                            con = DriverManager.getConnection("jdbc:odbc:Music");
                                                        }         
                                                            catch (ClassNotFoundException cnfe)
                                                        {
                                                            JOptionPane.showMessageDialog(null, "Driver not Loaded...");
                                                            return;
                                                        } 
                                                            catch (SQLException sqle)
                                                        {
                                                            JOptionPane.showMessageDialog(null, "Unable to Connect to Database...");
                                                            return;
                                                        }
                                                        try
                                                        {
                                                            //======================================View Table Declaration==========================
                                                                Object data[][] = new Object[100][8];
                                                                Object coloum[] = {"Bill", "Cust. Type", "Cust. Name", "Cust. Address", " Date ", " Month ", " Year ", " Total Amount" };
                                                                Statement billSt = con.createStatement();
                                                                System.out.println("I m before");
                                                                // Relies on the column order of Bill: column 1 an
                                                                // int, columns 2 to 4 text, columns 5 to 7 ints and
                                                                // column 8 a float.
                                                                ResultSet rs = billSt.executeQuery("SELECT * FROM Bill");
                                                                System.out.println("I m after");

                                                                int count = 0;
                                                                while (rs.next())
                                                                {
                                                                        // Grows the array through TableDisp.grow when it is
                                                                        // full, so bill counts above 100 keep filling rows.
                                                                        if (count == data.length)
                                                                                data = TableDisp.grow(data);
                                                                        data[count][0] = ""+rs.getInt(1)+"";
                                                                        data[count][1] = rs.getString(2);
                                                                        data[count][2] = rs.getString(3);
                                                                        data[count][3] = rs.getString(4);
                                                                        data[count][4] = ""+rs.getInt(5)+"";
                                                                        data[count][5] = ""+rs.getInt(6)+"";
                                                                        data[count][6] = ""+rs.getInt(7)+"";
                                                                        // The float total becomes text, so a stored 1499.5
                                                                        // shows as "1499.5".
                                                                        data[count][7] = ""+rs.getFloat(8)+"";

                                                                        count++;
                                                                }
                                                                System.out.println("after loop");

                                                                JTable ns = new JTable(data, coloum);
                                                                int v = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
                                                                int h = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
                                                                 System.out.println("hai we came here");
                                                                JScrollPane jp = new JScrollPane(ns, v, h);

                                                                // Receives the table, an 800 by 600 size and a
                                                                // title. As in View All, unfilled rows of the array
                                                                // appear as blank table rows.
                                                                ViewBill vbill = new ViewBill(ns, 800,600, "Veiw All Customer's Bill Detail");
                                                                
                                                                // Closing after the cells are filled is possible
                                                                // because the table holds copied values, not a live
                                                                // result set.
                                                                rs.close();
                                                                billSt.close();
                                                                con.close();
                                                            }
                                                                catch (Exception e)
                                                                {                                                                                        
                                                                    // Any failure reading bills shows only the exception
                                                                    // text in a message dialog.
                                                                    JOptionPane.showMessageDialog(this, ""+e);
                                                                }
                                    }
                    //====================================================
    //===================================================================
                                        
                    private boolean openChildWindow(String toFind)
                    {
                        // Returns true when a frame with the given title is already on the
                        // desktop; callers then return instead of creating a second one.
                        boolean blnFound = false;
                        JInternalFrame[] intFrame = desktop.getAllFrames();

                        for(int i=0; i < intFrame.length; i++)
                        {
                            // Matching ignores case but not spaces. With frames titled "Search"
                            // and "Add New Item", the call with "add new item" shows the second
                            // frame and returns true.
                            if( intFrame[i].getTitle().equalsIgnoreCase(toFind))
                            {
                                // Only the first match is shown, because the loop stops at the
                                // break. With no frames on the desktop, the loop body never runs
                                // and the method returns false.
                                intFrame[i].show();
                                blnFound = true;
                                break;
                            }
                        }
                        return blnFound;
                    }
    //==================================================================                    
}  //end of class
