/*
 * Checks the Login window for an administrator and for a member created through AddMember, and
 * what each sees in the MainWindow that opens.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class LoginTest extends GuiTest
{
	@Test
	void administratorLogsIn()
	{
		Login login = new Login();
		type(login, "txtUser", "");
		// A blank user name is refused with a message.
		click(login, "btnOk");
		assertEquals(List.of("Provide Username to Logon."), messages);

		type(login, "txtUser", "Admin");
		click(login, "btnOk");
		MainWindow mw = window(MainWindow.class);
		assertEquals("Musical Accounting Software System", mw.getTitle());
		assertTrue(((JLabel) field(mw, "lbWelcome")).getText().startsWith("Welcome  Administrator "));
		// After a good login the Login window is disposed.
		assertFalse(login.isDisplayable());
	}

	@Test
	void memberCreatedByAdministratorLogsIn() throws Exception
	{
		MainWindow admin = new MainWindow(1, 1);
		click(admin, "makeUser");
		AddMember add = frame(admin, AddMember.class);
		type(add, "txtPassword", "pw7");
		click(add, "btnOk");
		type(add, "txtMemberId", "7");
		click(add, "btnOk");
		assertEquals(List.of("Member Id not Provided.", "Record has been Saved."), messages);
		assertEquals(List.of("7|pw7"), rows("SELECT * FROM Members"));
		onEdt(admin::dispose);

		messages.clear();
		Login login = new Login();
		// After rmem, a wrong password for member 7 gives Invalid Password and the right one opens
		// the main window.
		click(login, "rmem");
		type(login, "txtUser", "7");
		type(login, "txtPass", "pw6");
		click(login, "btnOk");
		assertEquals(List.of("Invalid Password."), messages);

		type(login, "txtUser", "7");
		type(login, "txtPass", "pw7");
		click(login, "btnOk");
		MainWindow mw = window(MainWindow.class);
		assertTrue(((JLabel) field(mw, "lbWelcome")).getText().startsWith("Welcome 7 "));
		// A member's window disables creating users and adding purchases.
		assertFalse(((JMenuItem) field(mw, "makeUser")).isEnabled());
		assertFalse(((JMenuItem) field(mw, "addPurchase")).isEnabled());
	}
}
