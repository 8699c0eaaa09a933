/*
 * Extends the Oracle 9 Hibernate dialect so that JDBC REAL and FLOAT columns read as Hibernate
 * double, and BIGINT columns read as long.
 */
package cz.dalrotia.dorsavo.s3.support.db;

import java.sql.Types;

import org.hibernate.Hibernate;
import org.hibernate.dialect.Oracle9Dialect;

public class MyOracleSQLDialect extends Oracle9Dialect {
    public MyOracleSQLDialect () {
        super();
        registerHibernateType(Types.REAL, Hibernate.DOUBLE.getName());
        registerHibernateType(Types.FLOAT, Hibernate.DOUBLE.getName());
        registerHibernateType(Types.BIGINT, Hibernate.LONG.getName());
    }
}
