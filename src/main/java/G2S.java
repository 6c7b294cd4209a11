/*
 * Builds a 700×600 internal frame for moving items from godown to shop: a title, today's date and
 * a row of column headings on one null-layout panel, followed by twelve TransferPanel rows added
 * to that same panel. Each row receives the panel and the name passed to the constructor, plus a
 * vertical offset. The frame is made visible before the rows are built, so they are added to a
 * panel that is already on screen.
 */
import java.awt.Color;
import java.awt.Font;
import java.util.GregorianCalendar;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class G2S extends JInternalFrame
{
	public JPanel pan;
	private JLabel lbl, lblItem, lblName, lblFrom, lblTo, lblQuantity, lblDate, dispDate, lblAQuantity;
	/**
	 * Day of month, 1-based month and year, read once when the frame is built.
	 */
	int id,im, iy;
	private int y = 40;
	public int RUN = 1;
	G2S(String name)
	{
		super("Transfer Item",false,true,false,true);
		setSize(700,600);
		lblDate = new JLabel(" Date ");
		lblDate.setFont(new Font("Arial",5, 15));
		lblDate.setBounds(525,15,55,25);
		lblDate.setForeground(Color.BLACK);
		GregorianCalendar gc = new GregorianCalendar();
		id = gc.get(GregorianCalendar.DAY_OF_MONTH);
		im = gc.get(GregorianCalendar.MONTH);
		// GregorianCalendar counts months from 0, so adding 1 gives 1 to 12: month index 2 is
		// shown as 3.
		im = im + 1;
		iy = gc.get(GregorianCalendar.YEAR);
		dispDate = new JLabel();
		dispDate.setFont(new Font("Arial",5, 15));
		dispDate.setBounds(580,15,100,25);
		// Shown day first, e.g. day 7 with month index 2 becomes "7 / 3 / " followed by the year.
		String creatDate = id + " / " + im + " / " + iy;
		dispDate.setText(creatDate);
		dispDate.setForeground(Color.blue);
		lbl = new JLabel(" From Godown to Shop ");
		lbl.setBounds(5,5,200,30);
		lbl.setFont(new Font("Arial",5, 15));
		lblItem = new JLabel(" Item Id ");
		lblItem.setBounds(15,40,75,25);
		lblName = new JLabel(" Name ");
		lblName.setBounds(90,40,75,25);
		lblFrom = new JLabel(" From Loc. ");
		lblFrom.setBounds(210,40,75,25);
		lblTo = new JLabel(" To Loc. ");
		lblTo.setBounds(300,40,75,25);
		lblAQuantity = new JLabel(" Available Quantity ");
		lblAQuantity.setBounds(390,40,75,25);
		lblQuantity = new JLabel(" Quantity ");
		lblQuantity.setBounds(480,40,75,25);
		pan = new JPanel();
		pan.setLayout(null);
		pan.setBackground(Color.GRAY);
		TitledBorder tb = new TitledBorder(" Transfer Item Screen");
		pan.setBorder(tb);
		pan.add(lblDate);
		pan.add(dispDate);
		pan.add(lbl);
		pan.add(lblItem);
		pan.add(lblName);
		pan.add(lblQuantity);
		pan.add(lblAQuantity);
		pan.add(lblFrom);
		pan.add(lblTo);
		getContentPane().add(pan,"Center");
		setVisible(true);
		// Make Panel
		TransferPanel trp[] = new TransferPanel[12];
		// Offsets rise by 40 from 0 to 440, so row k gets 40·k, matching the 40-pixel spacing of
		// the heading row.
		trp[0] = new TransferPanel(pan, name, 0);
		trp[1] = new TransferPanel(pan, name, 40);
		trp[2] = new TransferPanel(pan, name, 80);
		trp[3] = new TransferPanel(pan, name, 120);
		trp[4] = new TransferPanel(pan, name, 160);
		trp[5] = new TransferPanel(pan, name, 200);
		trp[6] = new TransferPanel(pan, name, 240);
		trp[7] = new TransferPanel(pan, name, 280);
		trp[8] = new TransferPanel(pan, name, 320);
		trp[9] = new TransferPanel(pan, name, 360);
		trp[10] = new TransferPanel(pan, name, 400);
		trp[11] = new TransferPanel(pan, name, 440);
		
	}
}
