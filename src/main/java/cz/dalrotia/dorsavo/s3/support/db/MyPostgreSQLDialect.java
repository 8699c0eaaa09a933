/*
 * Extends the PostgreSQL Hibernate dialect so that JDBC REAL maps to double and BIGINT maps to
 * long; FLOAT keeps its base mapping.
 */
package cz.dalrotia.dorsavo.s3.support.db;

import java.sql.Types;

import org.hibernate.Hibernate;
import org.hibernate.dialect.PostgreSQLDialect;

public class MyPostgreSQLDialect extends PostgreSQLDialect {

    public MyPostgreSQLDialect () {
        super();
        registerHibernateType(Types.REAL, Hibernate.DOUBLE.getName());
        registerHibernateType(Types.BIGINT, Hibernate.LONG.getName());
    }
}
