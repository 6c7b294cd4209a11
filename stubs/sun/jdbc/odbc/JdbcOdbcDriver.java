/*
 * Stand-in for the JDBC-ODBC bridge sun.jdbc.odbc.JdbcOdbcDriver, which left the JDK after Java 7.
 * It is not the bridge: it takes "jdbc:odbc:<name>" and hands the connection to UCanAccess on the
 * Access file <name>.accdb in the folder given by the system property odbc.dir (default: the
 * working directory). A file that does not exist yet is created and given the tables of the
 * classpath resource <name>.sql.
 */
package sun.jdbc.odbc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver
{
	private static final String PREFIX = "jdbc:odbc:";

	static
	{
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public synchronized Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		String name = url.substring(PREFIX.length());
		File file = new File(System.getProperty("odbc.dir", "."), name + ".accdb");
		if (file.exists())
			return DriverManager.getConnection("jdbc:ucanaccess://" + file.getAbsolutePath());
		Connection con = DriverManager.getConnection("jdbc:ucanaccess://" + file.getAbsolutePath() + ";newdatabaseversion=V2010");
		try (InputStream in = JdbcOdbcDriver.class.getResourceAsStream("/" + name + ".sql");
				Statement st = con.createStatement()) {
			if (in == null)
				throw new SQLException("No schema " + name + ".sql for data source " + name);
			for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";"))
				if (!sql.isBlank())
					st.execute(sql);
		} catch (IOException e) {
			throw new SQLException(e);
		}
		return con;
	}

	public boolean acceptsURL(String url)
	{
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion()
	{
		return 1;
	}

	public int getMinorVersion()
	{
		return 0;
	}

	public boolean jdbcCompliant()
	{
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
